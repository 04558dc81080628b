/*
 * Restart lambda that calls CinemaUiUtils.EpisodesSection again with the arguments captured at
 * construction. It lets the composer recompose just that section. Field names do not match their
 * types: onItemClick holds the list state, and onBgHidden and onBgVisible hold focus requesters.
 * Each one is passed to the same parameter position it came from.
 */
package app.core;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function2 {
    public final LazyListState onItemClick;
    public final Function0 onLongPress;
    public final Modifier modifier;
    public final Function0 onBack;
    public final Function1 onSelect;
    public final Function0 onClose;
    public final FocusRequester onBgVisible;
    public final FocusRequester onBgHidden;
    public final Function3 theme;
    public final SelsaRaUiState uiState;
    public final List episodes;
    /**
     * The caller's change flags, kept so the restart call can build its flags from them.
     */
    private final int changed;

    public ScreenContentLambda(SelsaRaUiState uiState, List episodes, LazyListState onItemClick, Function3 theme, Function0 onBack, Function1 onSelect, Function0 onClose, FocusRequester onBgHidden, FocusRequester onBgVisible, Function0 onLongPress, Modifier modifier, int changed) {
        this.uiState = uiState;
        this.episodes = episodes;
        this.onItemClick = onItemClick;
        this.theme = theme;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onClose = onClose;
        this.onBgHidden = onBgHidden;
        this.onBgVisible = onBgVisible;
        this.onLongPress = onLongPress;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Only the composer is used; the second argument is ignored.
        Composer composer = (Composer) p1;
        // Bit 1 is ored into the stored flags before computeChangedFlags, so the section always
        // gets that bit set on restart.
        CinemaUiUtils.EpisodesSection(this.uiState, this.episodes, this.onItemClick, this.theme, this.onBack, this.onSelect, this.onClose, this.onBgHidden, this.onBgVisible, this.onLongPress, this.modifier, composer, SystemBarsController.computeChangedFlags(this.changed | 1));
        return UnitResult.INSTANCE;
    }
}
