/*
 * Composable content for one lazy-list playlist item. It looks up the playlist at the given
 * position and shows it as a Pill. The pill is marked selected when the selected channel belongs
 * to that playlist, and is marked locked from the playlist. The click handler is remembered across
 * recompositions and rebuilt when the view model, playlist, visible channels, UI state or index
 * changes. Its change bits decide whether the body runs or the group is skipped.
 */
package app.core;

import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.PlaylistEntity;

import java.util.List;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class PlaylistRowContent implements ComposableFunction {
    public final int index;
    public final MutableState onDismiss;
    public final List playlists;
    public final LiveChannelEntity selectedChannel;
    public final SelsaRaUiState uiState;
    public final List visibleChannels;
    public final MainViewModel viewModel;

    public PlaylistRowContent(List playlists, LiveChannelEntity selectedChannel, MainViewModel viewModel, List visibleChannels, SelsaRaUiState uiState, int index, MutableState onDismiss) {
        this.playlists = playlists;
        this.selectedChannel = selectedChannel;
        this.viewModel = viewModel;
        this.visibleChannels = visibleChannels;
        this.uiState = uiState;
        this.index = index;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        LazyItemScope itemScope = (LazyItemScope) obj;
        int position = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // When the caller gives no change state for itemScope (bits 6 are zero), the composer is
        // asked and 4 (changed) or 2 (same) is ored in.
        if ((changed & 6) == 0) {
            dirty = (((ComposerImpl) composer).changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same for position within mask 48: 32 if changed, 16 if not.
        if ((changed & 48) == 0) {
            dirty |= ((ComposerImpl) composer).changed(position) ? 32 : 16;
        }
        boolean isSelected = true;
        // Mask 147 covers bits 1, 2, 16 and 128. The body may be skipped only when they read
        // exactly 146. For example, dirty 18 still runs, while 146 does not.
        boolean shouldRun = (dirty & 147) != 146;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(shouldRun, dirty & 1)) {
            // The position must be a valid index into playlists.
            PlaylistEntity playlist = (PlaylistEntity) this.playlists.get(position);
            composerImpl.startReplaceGroup(-1060201521);
            LiveChannelEntity liveChannelEntity = this.selectedChannel;
            // A null selected channel, or one from another playlist id, leaves the pill
            // unselected.
            if (liveChannelEntity == null || liveChannelEntity.getPlaylistId() != playlist.getId()) {
                isSelected = false;
            }
            String name = playlist.getName();
            boolean locked = playlist.isLocked();
            // Uses | instead of || so every changed call runs on each pass, keeping the composer's
            // recorded comparisons in a fixed order.
            boolean invalid = composerImpl.changedInstance(this.viewModel) | composerImpl.changed(playlist) | composerImpl.changedInstance(this.visibleChannels) | composerImpl.changedInstance(this.uiState) | composerImpl.changed(this.index);
            Object remembered = composerImpl.rememberedValue();
            // Builds a new handler on the first composition, when nothing is remembered yet, or
            // when any input differs.
            if (invalid || remembered == ComposerEmpty.EMPTY) {
                PlaylistClickHandler playlistClickHandler = new PlaylistClickHandler(this.viewModel, playlist, this.index, this.visibleChannels, this.uiState, this.onDismiss);
                composerImpl.updateRememberedValue(playlistClickHandler);
                remembered = playlistClickHandler;
            }
            PillControls.Pill(name, isSelected, (Function0) remembered, null, null, null, null, locked, false, null, 0.0F, composerImpl, 0, 0, 1912);
            composerImpl.endReplaceGroup();
        } else {
            // Skipped bodies keep their earlier output by jumping to the end of the group.
            composerImpl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }
}
