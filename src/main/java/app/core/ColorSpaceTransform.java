/*
 * Converts packed colors between two RGB spaces. The constructor combines the XYZ matrices of both
 * spaces into one nine-element adaptationMatrix. When their white points differ, it first adapts
 * each white point other than d50 with the default adaptation matrix. transform then runs each
 * channel through the source eotf, multiplies by that matrix and applies the target oetf, keeping
 * alpha.
 */
package app.core;

public final class ColorSpaceTransform extends ColorConverter {
    public final float[] adaptationMatrix;
    public final RgbSpace source;
    public final RgbSpace target;

    public ColorSpaceTransform(RgbSpace source2, RgbSpace target2) {
        super(target2, source2, target2, null);
        this.source = source2;
        this.target = target2;
        float[] identity = AdaptationMethods.defaultMethod.matrix;

        ReferenceWhite sourceWp = source2.whitePoint;
        float[] sourceXyzD50 = source2.toXyz;
        ReferenceWhite targetWp = target2.whitePoint;
        float[] targetXyzD50 = target2.fromXyz;

        float[] adaptation;
        // When e63.o holds for the two white points, no white-point adaptation is done and the
        // matrix is built from target fromXyz and source toXyz alone.
        if (e63.o(sourceWp, targetWp)) {
            adaptation = e63.W(targetXyzD50, sourceXyzD50);
        } else {
            float[] sourceWpXyz = sourceWp.toXyz();
            float[] targetWpXyz = targetWp.toXyz();
            ReferenceWhite d50 = StandardWhites.d50;
            // Only white points other than D50 are adapted to D50 first
            float[] sourceXyzD50Result = !e63.o(sourceWp, d50)
                    ? e63.W(e63.l(identity, sourceWpXyz, new float[]{0.964212f, 1.0f, 0.825188f}), sourceXyzD50)
                    : sourceXyzD50;

            float[] xyzD50ToTarget = !e63.o(targetWp, d50)
                    ? e63.O(e63.W(e63.l(identity, targetWpXyz, new float[]{0.964212f, 1.0f, 0.825188f}), target2.toXyz))
                    : targetXyzD50;

            adaptation = e63.W(xyzD50ToTarget, sourceXyzD50Result);
        }
        this.adaptationMatrix = adaptation;
    }

    @Override
    public final long transform(long color) {
        float r = Color2.red(color);
        float g = Color2.green(color);
        float b = Color2.blue(color);
        float a = Color2.alpha(color);

        TransferCurve sourceEotf = source.eotf;
        float er = (float)sourceEotf.apply(r);
        float eg = (float)sourceEotf.apply(g);
        float eb = (float)sourceEotf.apply(b);

        float[] m = adaptationMatrix;
        // adaptationMatrix is read column-major: output channel i uses m[i], m[i+3] and m[i+6], so
        // it must hold at least nine floats.
        float dx = m[3] * eg + m[0] * er + m[6] * eb;
        float dy = m[4] * eg + m[1] * er + m[7] * eb;
        float dz = m[5] * eg + m[2] * er + m[8] * eb;

        TransferCurve targetOetf = target.oetf;
        float nr = (float)targetOetf.apply(dx);
        float ng = (float)targetOetf.apply(dy);
        float nb = (float)targetOetf.apply(dz);

        return ColorUtils.colorOf(nr, ng, nb, a, target);
    }
}
