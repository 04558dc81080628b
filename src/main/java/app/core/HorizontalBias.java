/*
 * Turns a bias in the range -1 to 1 into a pixel offset that positions an item of size i inside
 * space i2 along the horizontal axis, with the sign flipped for layouts that are not
 * left-to-right. Equality and hashing both go by the float value.
 */
package app.core;

public final class HorizontalBias {
    public final float bias;

    public HorizontalBias(float f) {
        this.bias = f;
    }

    public final int calculateOffset(int i, int i2, Direction direction) {
        int i3 = i2 - i;
        float f;
        // The bias is mirrored for non left-to-right layouts.
        if (direction != Direction.Ltr) {
            f = this.bias * -1;
        } else {
            f = this.bias;
        }
        // The free space is scaled by (bias+1)/2 and rounded. For example, with i=20 and i2=100
        // the space is 80: bias -1 gives 0, bias 0 gives 40, and bias 1 gives 80. In a
        // right-to-left layout, bias 1 gives 0.
        return Math.round((f + 1) * (i3 / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalBias)) {
            return false;
        }
        HorizontalBias horizontalBias = (HorizontalBias) obj;
        // Float.compare treats every NaN as equal and 0.0 as different from -0.0, which agrees
        // with floatToIntBits in hashCode.
        return Float.compare(this.bias, horizontalBias.bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.bias);
    }

    @Override
    public final String toString() {
        return "Horizontal(bias=" + this.bias + ')';
    }
}
