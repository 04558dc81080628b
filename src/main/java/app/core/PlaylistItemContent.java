/*
 * Composable row for one playlist in a lazy list: it reads the playlist at the given index, picks
 * a lock icon, marks the row current when its id matches currentPlaylistId, attaches the focus
 * requester to the row at selectedIndex, and hands a remembered click action to qj1.h. The click
 * action is rebuilt only when its captured inputs change.
 */
package app.core;

import com.selsara.app.data.model.PlaylistEntity;

import java.util.List;

import androidx.compose.runtime.Composer;
import app.core.qj1;
import androidx.compose.runtime.ComposerImpl;
import app.core.wv4;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;

public final class PlaylistItemContent implements ComposableFunction {
    public final List playlists;
    public final long currentPlaylistId;
    public final int selectedIndex;
    public final FocusRequester accentColor;
    public final MainViewModel presenter;
    public final SelsaRaUiState callbacks;

    public PlaylistItemContent(
            List playlists,
            long currentPlaylistId,
            int selectedIndex,
            FocusRequester accentColor,
            MainViewModel presenter,
            SelsaRaUiState callbacks
    ) {
        this.playlists = playlists;
        this.currentPlaylistId = currentPlaylistId;
        this.selectedIndex = selectedIndex;
        this.accentColor = accentColor;
        this.presenter = presenter;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object scope, Object rawIndex, Object composerObj, Object rawChanged) {
        LazyItemScope itemScope = (LazyItemScope) scope;
        int index = ((Number) rawIndex).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Number) rawChanged).intValue();

        // Mask 6 covers itemScope and mask 0x30 covers index; when the caller left a pair at 0 the
        // composer is asked, giving 4 or 32 for changed and 2 or 16 for unchanged.
        int flags = changed;
        if ((changed & 6) == 0) {
            flags |= ((ComposerImpl) composer).changed(itemScope) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            flags |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
        }

        // The first argument is false only when flags & 0x93 equals 146, meaning both inputs
        // reported unchanged (2 and 16) with bit 0x80 set and bit 1 clear; then the composer may
        // skip to the group end.
        if (((ComposerImpl) composer).shouldExecute((flags & 0x93) != 146, flags & 1)) {
            PlaylistEntity playlist = (PlaylistEntity) playlists.get(index);
            ComposerImpl impl = (ComposerImpl) composer;
            impl.startReplaceGroup(565105367);

            String name = playlist.getName();
            ImageVector icon = playlist.isLocked()
                    ? CoroutineLauncher.lockedIcon()
                    : IconSet.unlockedIcon();
            boolean isCurrent = playlist.getId() == currentPlaylistId;

            int selected = selectedIndex;
            Modifier base = ModifierCompanion.INSTANCE;
            // Only the row at selectedIndex gets accentColor, a FocusRequester, attached to its
            // modifier.
            Modifier modifier = index == selected ? ListUtils.attach(base, accentColor) : base;

            MainViewModel scopeProvider = presenter;
            boolean presenterChanged = impl.changedInstance(scopeProvider);
            SelsaRaUiState uiState = callbacks;
            // Non-short-circuit | so every changed call runs on each recomposition, keeping the
            // composer's slot reads in step.
            boolean shouldUpdate = presenterChanged | impl.changedInstance(uiState) | impl.changed(playlist);
            Object nextValue = impl.rememberedValue();
            // ComposerEmpty.value marks a slot with nothing remembered yet, so the first
            // composition always builds the MediaControlTask.
            if (shouldUpdate || nextValue == ComposerEmpty.value) {
                nextValue = new MediaControlTask(playlist, scopeProvider, uiState, 3);
                impl.updateRememberedValue(nextValue);
            }

            qj1.h(
                    name,
                    isCurrent,
                    (Function0) nextValue,
                    modifier,
                    null,
                    icon,
                    null,
                    false,
                    false,
                    null,
                    0.0F,
                    impl,
                    0,
                    0,
                    2000
            );
            impl.endReplaceGroup();
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return wv4.a;
    }
}
