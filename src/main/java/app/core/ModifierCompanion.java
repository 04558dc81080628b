package app.core;

import androidx.compose.ui.Modifier;

/** androidx.compose.ui.Modifier.Companion, the empty modifier, under the names its callers use. */
public final class ModifierCompanion {
    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Modifier EMPTY = INSTANCE;
    public static final Modifier instance = INSTANCE;
    public static final Modifier DEFAULT = INSTANCE;
    public static final Modifier empty = INSTANCE;
    public static final Modifier NONE = INSTANCE;
    public static final Modifier defaultModifier = INSTANCE;
    public static final Modifier companion = INSTANCE;
    public static final Modifier base = INSTANCE;

    private ModifierCompanion() {
    }
}
