/*
 * Value wrapper for a VerticalBias. equals takes an identity shortcut, then compares the wrapped
 * alignments through Checks.areEqual. hashCode uses the raw bit pattern of the bias float, and
 * toString labels the value as vertical.
 */
package app.core;

public final class VerticalCrossAxisAlignment {
    public final VerticalBias alignment;

    public VerticalCrossAxisAlignment(VerticalBias verticalBias) {
        this.alignment = verticalBias;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerticalCrossAxisAlignment)) {
            return false;
        }
        return Checks.areEqual(this.alignment, ((VerticalCrossAxisAlignment) other).alignment);
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.alignment.bias);
    }

    public final String toString() {
        return "VerticalCrossAxisAlignment(vertical=" + this.alignment + ')';
    }
}
