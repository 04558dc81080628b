package app.core;

import androidx.compose.runtime.MutableState;

import com.selsara.app.data.model.PlaylistEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The click of a playlist row in the multi-view slot picker: loads that playlist's channels for the
 * slot (SettingsUi.selectPlaylistForChannel), which keeps the slot's picker open.
 */
public final class PlaylistClickHandler implements Function0<Unit> {
    private final MainViewModel viewModel;
    private final PlaylistEntity playlist;
    private final int index;
    private final List channels;
    private final SelsaRaUiState uiState;
    private final MutableState selectedSlot;

    public PlaylistClickHandler(MainViewModel viewModel, PlaylistEntity playlist, int index, List channels, SelsaRaUiState uiState, MutableState selectedSlot) {
        this.viewModel = viewModel;
        this.playlist = playlist;
        this.index = index;
        this.channels = channels;
        this.uiState = uiState;
        this.selectedSlot = selectedSlot;
    }

    @Override
    public Unit invoke() {
        SettingsUi.selectPlaylistForChannel(channels, uiState, viewModel, selectedSlot, index, playlist.getId());
        return Unit.INSTANCE;
    }
}
