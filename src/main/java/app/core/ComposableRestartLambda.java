package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The restart block of a screen composable; kind 6 (the only one built) is SearchResultsKt.renderSearchResults.
 */
public final class ComposableRestartLambda implements Function2 {
    public final SelsaRaUiState state;
    public final MainViewModel actions;
    public final Modifier modifier;
    public final int changed;
    public final int kind;

    public ComposableRestartLambda(SelsaRaUiState state, MainViewModel actions, Modifier modifier, int changed, int kind) {
        this.state = state;
        this.actions = actions;
        this.modifier = modifier;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        if (kind != 6) {
            throw new IllegalStateException("ComposableRestartLambda kind " + kind);
        }
        SearchResultsKt.renderSearchResults(state, actions, modifier, (Composer) composer,
                SystemBarsController.updateFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
