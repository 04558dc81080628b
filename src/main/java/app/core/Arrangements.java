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
}
