/*
 * Four error-correction levels, each with a two-bit code stored in bits.
 */
package app.core;

public enum ErrorCorrectionLevel {
    L(1),
    M(0),
    Q(3),
    H(2);

    public final int bits;

    /**
     * Indexed by code, e.g. FOR_BITS[3] is Q because Q has bits 3.
     */
    public static final ErrorCorrectionLevel[] FOR_BITS = {M, L, H, Q};

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

}
