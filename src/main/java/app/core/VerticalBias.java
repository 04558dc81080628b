/*
 * Value type for a vertical alignment bias: align turns the bias into an offset of content within
 * the available space. Equality and hashing both depend only on the float's bit pattern.
 */
package app.core;

public final class VerticalBias  {
    public final float bias;

    public VerticalBias(float f) {
        this.bias = f;
    }

    /**
     * i is the content size and i2 the available size; with i 100 and i2 300, a bias of -1 gives
     * 0, a bias of 0 gives 100 and a bias of 1 gives 200.
     */
    public final int align(int i, int i2) {
        return Math.round((1 + this.bias) * ((i2 - i) / 2.0f));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerticalBias)) {
            return false;
        }
        // Float.compare treats NaN as equal to itself and 0.0 as distinct from -0.0, which matches
        // the floatToIntBits hash below.
        return Float.compare(this.bias, ((VerticalBias) obj).bias) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.bias);
    }

    @Override
    public final String toString() {
        return HashUtils.appendWithSuffix(new StringBuilder("Vertical(bias="), this.bias, ')');
    }
}
