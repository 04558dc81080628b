package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The multi-view picker's "All" category pill: selects the ALL pseudo category of the playlist with the current query. */
public final class PillClickAction implements Function0<Object> {
    public final long playlistId;
    public final MainViewModel viewModel;
    public final SelsaRaUiState state;

    public PillClickAction(long playlistId, MainViewModel viewModel, SelsaRaUiState state) {
        this.playlistId = playlistId;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.viewModel.selectCategory(this.playlistId, "ALL", this.state.multiViewPickerQuery);
        return Unit.INSTANCE;
    }
}
