package app.core;

import androidx.compose.ui.Modifier;

/** The empty modifier (Modifier.Companion) under the name the catalog screens start their chains from. */
public final class EmptyModifier {
    private EmptyModifier() {
    }

    public static final Modifier INSTANCE = Modifier.Companion;
}
