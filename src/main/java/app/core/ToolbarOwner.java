package app.core;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** R8-merged statics under one name; each member hands on to the library call its Java callers need. */
public final class ToolbarOwner {
    private ToolbarOwner() {
    }

    /** androidx.activity.compose.BackHandler(enabled, onBack). */
    public static void backHandler(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}
