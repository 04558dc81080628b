package app.core;

import androidx.compose.foundation.layout.Arrangement;

/** Compose foundation arrangements for Java callers (spacing in dp as a plain number). */
public final class Arrangements {
    private Arrangements() {
    }

    public static final Arrangement.Horizontal START = Arrangement.INSTANCE.getStart();

    public static Arrangement.HorizontalOrVertical spacedBy(float spaceDp) {
        return ArrangementKt.spacedBy(spaceDp);
    }

    public static final Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
    public static final Arrangement.HorizontalOrVertical spaceBetween = Arrangement.INSTANCE.getSpaceBetween();
    public static final Arrangement.Vertical top = Arrangement.INSTANCE.getTop();

    public static Arrangement.Horizontal getStart() {
        return start;
    }


    /** Arrangement.Top. */
    public static final Arrangement.Vertical TOP = Arrangement.INSTANCE.getTop();
}
