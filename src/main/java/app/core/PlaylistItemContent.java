package app.core;

import com.selsara.app.data.model.PlaylistEntity;

import java.util.List;

import app.core.og0;
import app.core.qj1;
import app.core.wg0;
import app.core.wv4;
import app.core.xw1;

/**
 * Lazy item body for one playlist row: name, lock icon, current marker and click handler.
 */
public final class PlaylistItemContent implements ComposableFunction {
    public final List playlists;
    public final long currentPlaylistId;
    public final int selectedIndex;
    public final Callback accentColor;
    public final CoroutineScopeProvider presenter;
    public final SelsaRaUiState callbacks;

    public PlaylistItemContent(
            List playlists,
            long currentPlaylistId,
            int selectedIndex,
            Callback accentColor,
            CoroutineScopeProvider presenter,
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
        ItemScope itemScope = (ItemScope) scope;
        int index = ((Number) rawIndex).intValue();
        og0 composer = (og0) composerObj;
        int changed = ((Number) rawChanged).intValue();

        // When the caller's bits for scope (mask 6) or index (mask 0x30) are unset, they are
        // filled with 4 or 2 from impl.f, and 32 or 16 from impl.d.
        int flags = changed;
        if ((changed & 6) == 0) {
            flags |= ((wg0) composer).f(itemScope) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            flags |= ((wg0) composer).d(index) ? 32 : 16;
        }

        // When T returns false the whole body is skipped via W and nothing below runs.
        if (((wg0) composer).T(flags & 1, (flags & 0x93) != 146)) {
            // Throws IndexOutOfBoundsException if index is outside the playlist list.
            PlaylistEntity playlist = (PlaylistEntity) playlists.get(index);
            wg0 impl = (wg0) composer;
            impl.c0(565105367);

            String name = playlist.getName();
            xw1 icon = playlist.isLocked()
                    ? CoroutineLauncher.lockedIcon()
                    : IconSet.unlockedIcon();
            // Current is matched by id, while selection is matched by index, so the two can fall
            // on different rows.
            boolean isCurrent = playlist.getId() == currentPlaylistId;

            int selected = selectedIndex;
            ChainableModifier base = ModifierCompanion.INSTANCE;
            // Only the selected index gets the accent modifier attached.
            ChainableModifier modifier = index == selected ? ListUtils.attach(base, accentColor) : base;

            CoroutineScopeProvider scopeProvider = presenter;
            boolean presenterChanged = impl.h(scopeProvider);
            SelsaRaUiState uiState = callbacks;
            // The click handler is rebuilt when presenter, ui state or playlist check true, or
            // nothing is stored yet; otherwise the stored instance is reused across
            // recompositions.
            boolean shouldUpdate = presenterChanged | impl.h(uiState) | impl.f(playlist);
            Object nextValue = impl.Q();
            if (shouldUpdate || nextValue == ComposerEmpty.value) {
                nextValue = new MediaControlTask(playlist, scopeProvider, uiState, 3);
                impl.m0(nextValue);
            }

            qj1.h(
                    name,
                    isCurrent,
                    (ClickHandler) nextValue,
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
            // Closes the group opened by c0 above; the two must stay paired.
            impl.p(false);
        } else {
            ((wg0) composer).W();
        }
        return wv4.a;
    }
}
