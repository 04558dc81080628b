package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart blocks of AndroidViewHost (kind 0) and AndroidViewHostContent (kind 1). */
public final class InteropRestarter implements Function2 {
    final androidx.compose.ui.Modifier modifier;
    final ComposableContent content;
    final int changed;
    final int kind;

    InteropRestarter(androidx.compose.ui.Modifier modifier, ComposableContent content, int changed, int kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        if (kind == 0) {
            CinemaUiUtils.AndroidViewHost(modifier, content, (androidx.compose.runtime.Composer) composer, flags);
        } else {
            CinemaUiUtils.AndroidViewHostContent(modifier, content, (androidx.compose.runtime.Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}

