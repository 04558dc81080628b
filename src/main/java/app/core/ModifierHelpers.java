package app.core;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** Compose modifiers and AnimatedVisibility for Java callers (dp given as plain numbers). */
public final class ModifierHelpers {
    private ModifierHelpers() {
    }

    /** padding(horizontal = horizontalDp.dp, vertical = verticalDp.dp). */
    public static Modifier padding(Modifier modifier, float horizontalDp, float verticalDp) {
        return ModifierUtil.padding(modifier, horizontalDp, verticalDp);
    }

    public static Modifier onFocusChanged(Modifier modifier, Function1 onFocusChanged) {
        return FocusChangedModifierKt.onFocusChanged(modifier, onFocusChanged);
    }

    /**
     * ColumnScope.AnimatedVisibility(visible, modifier, enter, exit, label, content): the callers sit in a Column and
     * pass that overload's changed flags (the receiver first, then visible); a null modifier or label takes the default.
     */
    public static void animatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
            String label, Function3 content, Composer composer, int changed, int mask) {
        AnimatedVisibilityKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, visible, modifier != null ? modifier : Modifier.Companion, enter, exit,
                label != null ? label : "AnimatedVisibility", content, composer, changed, 0);
    }
}
