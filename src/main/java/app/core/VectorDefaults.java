package app.core;

/** androidx.compose.ui.graphics.vector.VectorKt's DefaultFillType (PathFillType.NonZero, value 0) for Java callers. */
public final class VectorDefaults {
    public static final int defaultFillType = 0;

    private VectorDefaults() {
    }

    /** The default path fill type (PathFillType.NonZero, 0), under the name the player overlay reads. */
    public static final int fillType = defaultFillType;
}
