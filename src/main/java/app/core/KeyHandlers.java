package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyInputModifierKt;

import kotlin.jvm.functions.Function1;

/** Key event modifiers for Java callers. */
public final class KeyHandlers {
    private KeyHandlers() {
    }

    public static Modifier onPreviewKey(Modifier modifier, Function1 onPreviewKeyEvent) {
        return KeyInputModifierKt.onPreviewKeyEvent(modifier, onPreviewKeyEvent);
    }
}
