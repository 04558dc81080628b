/*
 * Indication factory defined by a bounded flag, a radius and a color. Each createIndication call
 * builds a new TappableState for the given interaction source, with a kind 1 ColorProvider that
 * wraps this spec. Equality compares radius and color through helper functions rather than raw ==.
 */
package app.core;

public final class RippleIndicationSpec implements IndicationFactory {
    public final boolean bounded;
    public final float radius;
    public final long color;

    public RippleIndicationSpec(boolean z, float f, long j) {
        this.bounded = z;
        this.radius = f;
        this.color = j;
    }

    @Override
    public final IndicationInstance createIndication(InteractionSource interactionSource) {
        return new TappableState(interactionSource, this.bounded, this.radius, new ColorProvider(1, this));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RippleIndicationSpec)) {
            return false;
        }
        RippleIndicationSpec rippleIndicationSpec = (RippleIndicationSpec) obj;
        return this.bounded == rippleIndicationSpec.bounded && ConstraintsUtil.sameDistance(this.radius, rippleIndicationSpec.radius) && Color2.sameColor(this.color, rippleIndicationSpec.color);
    }

    @Override
    public final int hashCode() {
        // Starts from 1231 or 1237 for the boolean times 31, folds in the radius with multiplier
        // 961, then adds the color's long hash.
        int iH = ActivityInfo.hashFloat(this.radius, (this.bounded ? 1231 : 1237) * 31, 961);
        int i = Color2.INIT_MARKER;
        return LongHashUtil.hashLong(this.color) + iH;
    }
}
