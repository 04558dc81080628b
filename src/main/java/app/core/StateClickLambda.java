package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The playlists header's web button (kind 1): opens the web manager in the browser
 * (MainViewModel.openWebManagerInBrowser). The state is kept as captured and not read.
 */
public final class StateClickLambda implements Function0 {
    public final SelsaRaUiState state;
    public final MainViewModel viewModel;
    public final int kind;

    public StateClickLambda(SelsaRaUiState state, MainViewModel viewModel, int kind) {
        this.state = state;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        this.viewModel.openWebManagerInBrowser();
        return Unit.INSTANCE;
    }
}
