package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import kotlin.jvm.functions.Function1;

/** R8's merged holder of UI statics under the name its Java callers use; members by the library call they stand for. */
public final class ActivityContext {
    private ActivityContext() {
    }

    /** Modifier.onKeyEvent(handler): the handler returns true when it consumed the key. */
    public static Modifier attachModifier(Modifier modifier, Function1 handler) {
        return KeyInputModifierKt.onKeyEvent(modifier, handler);
    }

    /** The cached Icons.Rounded.CastConnected the cast screen builds on first use. */
    public static androidx.compose.ui.graphics.vector.ImageVector castConnectedIcon;
}
