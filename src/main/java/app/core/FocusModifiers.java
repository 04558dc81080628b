package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusPropertiesKt;
import kotlin.jvm.functions.Function1;

/** Modifier.focusProperties(scope) under the holder name its callers use. */
public final class FocusModifiers {
    private FocusModifiers() {
    }

    @SuppressWarnings("unchecked")
    public static Modifier focusProperties(Modifier modifier, Function1 scope) {
        return FocusPropertiesKt.focusProperties(modifier, scope);
    }
}
