/*
 * Wraps a long that holds a width in its upper 32 bits and a height in its lower 32 bits, and
 * formats it as "width x height". equals compares the raw long, and hashCode folds its two halves.
 */
package app.core;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean sizesEqual(long v1, long packedValue) {
        return v1 == packedValue;
    }

    public static String formatSize(long packedValue) {
        // For example, 0x0000078000000438 gives width 1920 and height 1080, formatted as "1920 x
        // 1080". Each half becomes a signed int, so a half whose top bit is set prints as a
        // negative number.
        int width = (int) (packedValue >> 32);
        int height = (int) (packedValue & 4294967295L);
        return width + " x " + height;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof PackedSize) && this.packedValue == ((PackedSize) other).packedValue;
    }

    @Override
    public final int hashCode() {
        // XORs the upper half into the lower half, the same fold Long.hashCode uses.
        return (int) (packedValue ^ (packedValue >>> 32));
    }

    @Override
    public final String toString() {
        return formatSize(packedValue);
    }
}
