package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The device form factor card of the language tab (ScreenLambda3 kind 7, kind 1 here): the layout
 * mode choice of SettingsExtraCards.FormFactorCard.
 */
public final class FormFactorContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    private final SelsaRaUiState state;
    private final MainViewModel viewModel;
    private final int kind;

    public FormFactorContent(SelsaRaUiState state, MainViewModel viewModel, int kind) {
        this.state = state;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            SettingsExtraCards.FormFactorCard(state, viewModel, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
