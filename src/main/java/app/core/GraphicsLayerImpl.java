/*
 * Mutable set of layer properties. Every setter writes only when the new value differs and then
 * ORs its own bit into changedFlags, so whoever reads the layer can tell which properties moved
 * since the flags were last cleared. reset brings every property back to its default and finally
 * zeroes changedFlags. The density and unit-conversion methods forward to the held density or to
 * helper functions.
 */
package app.core;

public final class GraphicsLayerImpl implements DensityScope {
    public float alpha;
    public long ambientShadowColor;
    public float cameraDistance;
    /**
     * Bits: 1 scaleX, 2 scaleY, 4 alpha, 8 translationX, 16 translationY, 32 shadow elevation, 64
     * ambient color, 128 spot color, 256 rotationZ, 2048 camera distance, 4096 transform origin,
     * 8192 shape, 16384 clip, 524288 compositing strategy.
     */
    public int changedFlags;
    public boolean clip;
    public int compositingStrategy;
    public DensityScope density;
    public LayoutDirection layoutDirection;
    public FutureUtils renderEffect;
    public float rotationZUnused;
    public float scaleX;
    public float scaleY;
    public float shadowElevationUnused;
    public Shape shape;
    public long spotShadowColor;
    public long tint;
    public float translationX;
    public float translationY;
    public long transformOrigin;

    public GraphicsLayerImpl() {
        long j = ColorDefaults.UNSPECIFIED;
        this.ambientShadowColor = j;
        this.spotShadowColor = j;
        // This default must match what reset writes back, or a fresh layer and a reset layer would
        // differ.
        this.cameraDistance = 8.0f;
        long j2 = TransformOrigin.Center;
        this.transformOrigin = j2;
        this.shape = RectangleShape.INSTANCE;
        // The same tint constant that reset restores, so the two must stay in step.
        long j3 = 9205357640488583168L;
        this.tint = j3;
        this.density = ComposeDefaults.defaultDensity();
        this.layoutDirection = LayoutDirection.Ltr;
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.alpha = 1.0f;
        // The default compositing strategy; reset compares against and restores this same value.
        this.compositingStrategy = 3;
    }

    /**
     * Goes through the setters, so flags get set along the way, but the last step zeroes
     * changedFlags, leaving no change bits after a reset even when values did change.
     */
    public final void reset() {
        setScaleX(1.0f);
        setScaleY(1.0f);
        setAlpha(1.0f);
        setTranslationX(0.0f);
        setTranslationY(0.0f);
        setShadowElevation(0.0f);
        long j = ColorDefaults.UNSPECIFIED;
        setAmbientShadowColor(j);
        setSpotShadowColor(j);
        setRotationZ(0.0f);
        setCameraDistance(8.0f);
        setTransformOrigin(TransformOrigin.Center);
        setShape(RectangleShape.INSTANCE);
        setClip(false);
        // Compositing strategy has no setter here, so reset flags and restores it directly.
        if (this.compositingStrategy != 3) {
            this.changedFlags |= 524288;
            this.compositingStrategy = 3;
        }
        long j2 = 9205357640488583168L;
        this.tint = j2;
        this.renderEffect = null;
        // Wipes every bit set above by the setters and the strategy check.
        this.changedFlags = 0;
    }

    public final void setAlpha(float f) {
        // Float ==, so NaN never equals itself and always counts as a change, while 0.0f and -0.0f
        // count as equal and do not.
        if (this.alpha == f) {
            return;
        }
        this.changedFlags |= 4;
        this.alpha = f;
    }

    public final void setAmbientShadowColor(long j) {
        if (ColorUtils.colorEquals(this.ambientShadowColor, j)) {
            return;
        }
        this.changedFlags |= 64;
        this.ambientShadowColor = j;
    }

    public final void setCameraDistance(float f) {
        if (this.cameraDistance == f) {
            return;
        }
        this.changedFlags |= 2048;
        this.cameraDistance = f;
    }

    public final void setClip(boolean z) {
        if (this.clip != z) {
            this.changedFlags |= 16384;
            this.clip = z;
        }
    }

    public final void setRotationZ(float f) {
        if (this.rotationZUnused == f) {
            return;
        }
        this.changedFlags |= 256;
        this.rotationZUnused = f;
    }

    public final void setScaleX(float f) {
        if (this.scaleX == f) {
            return;
        }
        this.changedFlags |= 1;
        this.scaleX = f;
    }

    public final void setScaleY(float f) {
        if (this.scaleY == f) {
            return;
        }
        this.changedFlags |= 2;
        this.scaleY = f;
    }

    public final void setShadowElevation(float f) {
        if (this.shadowElevationUnused == f) {
            return;
        }
        this.changedFlags |= 32;
        this.shadowElevationUnused = f;
    }

    public final void setShape(Shape shape) {
        // Compared with equals in a null-safe way, so an equal but distinct Shape instance sets no
        // flag.
        if (Intrinsics.areEqual(this.shape, shape)) {
            return;
        }
        this.changedFlags |= 8192;
        this.shape = shape;
    }

    public final void setSpotShadowColor(long j) {
        if (ColorUtils.colorEquals(this.spotShadowColor, j)) {
            return;
        }
        this.changedFlags |= 128;
        this.spotShadowColor = j;
    }

    public final void setTransformOrigin(long j) {
        if (TransformOrigin.originEquals(this.transformOrigin, j)) {
            return;
        }
        this.changedFlags |= 4096;
        this.transformOrigin = j;
    }

    public final void setTranslationX(float f) {
        if (this.translationX == f) {
            return;
        }
        this.changedFlags |= 8;
        this.translationX = f;
    }

    public final void setTranslationY(float f) {
        if (this.translationY == f) {
            return;
        }
        this.changedFlags |= 16;
        this.translationY = f;
    }

    @Override
    public final float getDensity() {
        return this.density.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.density.getFontScale();
    }

    @Override
    public final int roundToPx(float f) {
        // Rounding is delegated to a helper that is given this layer as its density source.
        return ComposeRecompose.roundPx(f, this);
    }

    @Override
    public final long toDpSize(float f) {
        // Divides by density through toSp first, then hands the result to a packing helper.
        return ComposeRecompose.packDpSize(toSp(f), this);
    }

    @Override
    public final long toDpSizeFromPx(long j) {
        return ComposeRecompose.dpSizePx(j, this);
    }

    @Override
    public final float toDp(int i) {
        // Pixels to dp: 300 px at density 2.0 gives 150.
        return i / getDensity();
    }

    @Override
    public final float toPx(float f) {
        // dp to pixels: 10 at density 2.0 gives 20 px.
        return getDensity() * f;
    }

    @Override
    public final long toPxSize(long j) {
        return ComposeRecompose.pxSizeImpl(j, this);
    }

    @Override
    public final float toSp(float f) {
        // Divides by density only; font scale plays no part here.
        return f / getDensity();
    }

    @Override
    public final float toSpFromPx(long j) {
        return ComposeRecompose.spFromPxImpl(j, this);
    }

    @Override
    public final float toDpFromPx(long j) {
        return ComposeRecompose.dpFromPxImpl(j, this);
    }
}
