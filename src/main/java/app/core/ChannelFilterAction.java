package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "All Channels" pill of the live category sheet (SettingsContentLambda kind 0): loads every
 * channel of the active playlist with the current live filter, then runs the sheet's onClick.
 * Kind 1 is its "Favorites" pill (ComposeBlock case 2): the same with the favourite channels.
 */
public final class ChannelFilterAction implements Function0<Unit> {
    private final Function0 onClick;
    private final MainViewModel viewModel;
    private final int kind;

    public ChannelFilterAction(Function0 onClick, MainViewModel viewModel, int kind) {
        this.onClick = onClick;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        SelsaRaUiState state = (SelsaRaUiState) viewModel.uiState.getValue();
        if (state.activePlaylist != null) {
            viewModel.selectCategory(state.activePlaylist.getId(), kind == 1 ? "FAVORITES" : "ALL", state.liveFilterQuery);
        }
        onClick.invoke();
        return Unit.INSTANCE;
    }
}
