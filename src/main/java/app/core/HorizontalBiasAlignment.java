/*
 * Places a packed width/height size inside a packed available space using a stored horizontal bias
 * and a vertical bias fixed at -1. That constant -1 is also part of equality, hashing and the text
 * form.
 */
package app.core;

public final class HorizontalBiasAlignment implements AlignmentStrategy {
    public final float horizontalBias;

    public HorizontalBiasAlignment(float horizontalBias) {
        this.horizontalBias = horizontalBias;
    }

    @Override // app.core.AlignmentStrategy
    public final long align(long size, long space, Direction direction) {
        // Packed (width, height) of the free space: space - size
        long remaining = (((long) (((int) (space >> 32)) - ((int) (size >> 32)))) << 32) | ((((int) (space & 4294967295L)) - ((int) (size & 4294967295L))) & 4294967295L);
        float f = 1;
        // Offset x = round((bias + 1) * freeWidth / 2). With a free width of 100, bias -1 gives 0,
        // bias 0 gives 50 and bias 1 gives 100. A negative free width gives a negative offset.
        int round = Math.round((this.horizontalBias + f) * (((int) (remaining >> 32)) / 2.0f));
        // The vertical factor is (1 + -1) = 0, so y is always 0. The result packs x into the high
        // 32 bits and y into the low 32 bits.
        return (Math.round((f + -1.0f) * (((int) (remaining & 4294967295L)) / 2.0f)) & 4294967295L) | (((long) round) << 32);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof HorizontalBiasAlignment)) {
                return false;
            }
            HorizontalBiasAlignment horizontalBiasAlignment = (HorizontalBiasAlignment) obj;
            if (Float.compare(this.horizontalBias, horizontalBiasAlignment.horizontalBias) != 0 || Float.compare(-1.0f, -1.0f) != 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash combines the fixed -1 vertical bias with the horizontal bias, matching the two
        // values compared in equals.
        return Float.floatToIntBits(-1.0f) + (Float.floatToIntBits(this.horizontalBias) * 31);
    }

    @Override
    public final String toString() {
        return "BiasAbsoluteAlignment(horizontalBias=" + this.horizontalBias + ", verticalBias=-1.0)";
    }
}
