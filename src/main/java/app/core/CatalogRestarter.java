package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart block of the series grid (kind 9) and the movie grid (kind 11): composes it again with the same arguments. */
public final class CatalogRestarter implements Function2 {
    public final SelsaRaUiState state;
    public final MainViewModel actions;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public CatalogRestarter(SelsaRaUiState state, MainViewModel actions, Modifier modifier, int changed, int kind) {
        this.state = state;
        this.actions = actions;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 9) {
            CinemaUiUtils.SeriesGrid(this.state, this.actions, this.modifier, (Composer) composer, flags);
        } else {
            CinemaUiUtils.VodGrid(this.state, this.actions, this.modifier, (Composer) composer, flags);
        }
        return Unit.INSTANCE;
    }
}
