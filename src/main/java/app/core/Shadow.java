/*
 * Describes a shadow by a color and an offset, each packed in a long, plus a blur radius. The
 * three are compared and hashed field by field.
 */
package app.core;

public final class Shadow {
    /**
     * Shared instance built by the no-argument constructor, with the fixed ARGB color, zero offset
     * and zero blur.
     */
    public static final Shadow DEFAULT = new Shadow();
    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shadow)) {
            return false;
        }
        Shadow shadow = (Shadow) obj;
        if (!Color2.colorEquals(this.color, shadow.color)) {
            return false;
        }
        if (OffsetMath.equalsOffset(this.offset, shadow.offset)) {
            // Blur radii compare with float ==, after color and offset pass their own helper
            // checks.
            return this.blurRadius == shadow.blurRadius;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The color hash comes first, then the offset hash, then the blur radius's raw float bits,
        // with the running value multiplied by 31 before each of the last two is added.
        int colorHash = ULongSupport.hash(this.color) * 31;
        int offsetHash = (OffsetMath.hashOffset(this.offset) + colorHash) * 31;
        return Float.floatToIntBits(this.blurRadius) + offsetHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Shadow(color=");
        FormatHelper.appendValue(this.color, ", offset=", sb);
        sb.append((Object) OffsetMath.toStringOffset(this.offset));
        sb.append(", blurRadius=");
        return HashUtils.appendFloat(sb, this.blurRadius, ')');
    }

    public Shadow() {
        this(ColorUtils.ofArgb(4278190080L), 0L, 0.0f);
    }
}
