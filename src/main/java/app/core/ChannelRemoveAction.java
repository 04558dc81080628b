package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.PlaylistEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * The playlist row of a multi-view slot card (LazyRow content): one pill per playlist, selected for
 * the playlist of the slot's channel; a click picks that playlist for the slot and opens the channel
 * picker for it.
 */
public final class ChannelRemoveAction implements Function1 {
    public final SelsaRaUiState state;
    public final int slotIndex;
    public final LiveChannelEntity slotChannel;
    public final MainViewModel viewModel;
    public final List slotChannels;
    public final MutableState selectedSlot;

    public ChannelRemoveAction(SelsaRaUiState state, int slotIndex, LiveChannelEntity slotChannel, MainViewModel viewModel,
            List slotChannels, MutableState selectedSlot) {
        this.state = state;
        this.slotIndex = slotIndex;
        this.slotChannel = slotChannel;
        this.viewModel = viewModel;
        this.slotChannels = slotChannels;
        this.selectedSlot = selectedSlot;
    }

    @Override
    public final Object invoke(Object scope) {
        final List playlists = this.state.playlists;
        Function4 item = new Function4() {
            @Override
            public Object invoke(Object itemScope, Object index, Object composerArg, Object changedArg) {
                Composer composer = (Composer) composerArg;
                int changed = ((Integer) changedArg).intValue();
                int dirty = (changed & 0x30) == 0 ? changed | (composer.changed(((Integer) index).intValue()) ? 32 : 16) : changed;
                if (!composer.shouldExecute((dirty & 0x91) != 0x90, dirty & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                final PlaylistEntity playlist = (PlaylistEntity) playlists.get(((Integer) index).intValue());
                Long channelPlaylist = slotChannel != null ? slotChannel.getPlaylistId() : null;
                boolean selected = channelPlaylist != null && channelPlaylist.longValue() == playlist.getId();
                Function0 onClick = () -> {
                    SettingsUi.selectPlaylistForChannel(slotChannels, state, viewModel, selectedSlot, slotIndex, playlist.getId());
                    return Unit.INSTANCE;
                };
                ButtonDefaults.Pill(playlist.getName(), selected, onClick, null, null, null, null, false, true, null, 0.0f,
                        composer, 0, 0, 2040);
                return Unit.INSTANCE;
            }
        };
        ((LazyListScope) scope).items(playlists.size(), null, index -> null,
                (Function4) (Object) ComposableLambdaKt.composableLambdaInstance(-1129454021, true, item));
        return Unit.INSTANCE;
    }
}
