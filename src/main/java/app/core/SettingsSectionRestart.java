package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.selsara.app.data.model.PlaylistEntity;

/** Restart lambda of the settings section cards of SettingsUi; kind picks the section (0 channel filter, 1 accent theme, 2 home sections, 3 hidden media, 4 app update, 5 TV layout). */
public final class SettingsSectionRestart implements Function2<Composer, Integer, Unit> {
    private final SelsaRaUiState state;
    private final MainViewModel actions;
    private final androidx.compose.ui.focus.FocusRequester onChanged;
    private final int changed;
    private final int kind;

    public SettingsSectionRestart(SelsaRaUiState state, MainViewModel actions, androidx.compose.ui.focus.FocusRequester onChanged, int changed, int kind) {
        this.state = state;
        this.actions = actions;
        this.onChanged = onChanged;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (kind) {
            case 0 -> SettingsUi.channelFilterSection(state, actions, onChanged, composer, flags);
            case 1 -> SettingsUi.accentThemeSection(state, actions, onChanged, composer, flags);
            case 2 -> SettingsUi.homeSectionsSection(state, actions, onChanged, composer, flags);
            case 3 -> SettingsUi.hiddenMediaControlsSection(state, actions, onChanged, composer, flags);
            case 4 -> SettingsUi.appUpdateSection(state, actions, onChanged, composer, flags);
            default -> SettingsUi.tvLayoutSection(state, actions, onChanged, composer, flags);
        }
        return Unit.INSTANCE;
    }
}
