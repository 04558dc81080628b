package app.core;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda of SettingsUi.mediaControlItem (kind 7): composes it again with the captured arguments. */
public final class SelectorRestart implements Function2<Composer, Integer, Unit> {
    private final SettingsTab current;
    private final SelsaRaUiState state;
    private final MainViewModel actions;
    private final LazyListState mediaSelector;
    private final FocusRequester onChanged;
    private final int changed;
    private final int kind;

    public SelectorRestart(SettingsTab current, SelsaRaUiState state, MainViewModel actions, LazyListState mediaSelector,
            FocusRequester onChanged, int changed, int kind) {
        this.current = current;
        this.state = state;
        this.actions = actions;
        this.mediaSelector = mediaSelector;
        this.onChanged = onChanged;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        SettingsUi.mediaControlItem(current, state, actions, mediaSelector, onChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
