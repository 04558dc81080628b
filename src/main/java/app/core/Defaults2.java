package app.core;

public abstract class Defaults2 {
    /**
     * Assigned in the static block rather than in the declaration, so it is not inlined as a
     * constant. Reading it always runs that block.
     */
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        // reads Color2.DEFAULT_COLOR so that Color2 is initialized first
        int defaultColor = Color2.DEFAULT_COLOR;
    }
}
