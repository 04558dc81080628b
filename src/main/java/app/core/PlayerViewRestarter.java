package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restarts CinemaUiUtils.MediaPlayerView with the arguments of the call that composed it. */
public final class PlayerViewRestarter implements Function2 {
    public final MultiViewController manager;
    public final int index;
    public final Modifier modifier;
    public final int changed;

    public PlayerViewRestarter(MultiViewController manager, int index, Modifier modifier, int changed) {
        this.manager = manager;
        this.index = index;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        CinemaUiUtils.MediaPlayerView(manager, index, modifier, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
