package app.core;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "change" pill of a multi-view slot card: picks the slot's playlist (no playlist requested, so
 * the slot channel's playlist, then the active one, then the first) and opens the channel picker for
 * the slot. kind is the compiler's lambda number and takes no part.
 */
public final class ChannelRowCallback implements Function0 {
    public final int slotIndex;
    public final List slotChannels;
    public final SelsaRaUiState state;
    public final MainViewModel viewModel;
    public final MutableState selectedSlot;
    public final int kind;

    public ChannelRowCallback(int slotIndex, List slotChannels, SelsaRaUiState state, MainViewModel viewModel,
            MutableState selectedSlot, int kind) {
        this.slotIndex = slotIndex;
        this.slotChannels = slotChannels;
        this.state = state;
        this.viewModel = viewModel;
        this.selectedSlot = selectedSlot;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SettingsUi.selectPlaylistForChannel(this.slotChannels, this.state, this.viewModel, this.selectedSlot,
                this.slotIndex, 0L);
        return Unit.INSTANCE;
    }
}
