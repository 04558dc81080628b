/*
 * Holds handle size constants, a lookup key, and a helper that shifts the lower of two packed
 * floats.
 */
package app.core;

public abstract class SelectionHandles {
    public static final float handleSize;
    public static final float handleSizeAlias;
    public static final Key handleInfoKey;

    /**
     * Splits the long into two float bit patterns, the high and low 32 bits, subtracts 1 from the
     * low float only, and repacks them. For example, high 2.0 and low 5.0 come back as 2.0 and
     * 4.0.
     */
    public static final long subtractOneFromPacked(long packed) {
        int high = (int)(packed >> 32);
        int low = (int)(packed & 0xffffffffL);
        float highFloat = Float.intBitsToFloat(high);
        float newLow = Float.intBitsToFloat(low) - 1.0F;
        // The mask stops sign extension of the low half from overwriting the high float when the
        // two halves are ORed.
        return (long)Float.floatToRawIntBits(highFloat) << 32 | (long)Float.floatToRawIntBits(newLow) & 4294967295L;
    }

    static {
        handleSize = 25;

        handleSizeAlias = handleSize;

        handleInfoKey = new Key("SelectionHandleInfo");
    }
}
