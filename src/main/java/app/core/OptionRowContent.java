package app.core;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The default subtitle language pills of the subtitle card (kind 1): one pill a SubtitleLanguage,
 * labelled with its code, selected when it is the stored choice; a click stores its code.
 */
public final class OptionRowContent implements Function3<FlowRowScope, Composer, Integer, Unit> {
    private final SubtitleLanguage selected;
    private final MainViewModel viewModel;
    private final FocusRequester focusRequester;
    private final int kind;

    public OptionRowContent(SubtitleLanguage selected, MainViewModel viewModel, FocusRequester focusRequester, int kind) {
        this.selected = selected;
        this.viewModel = viewModel;
        this.focusRequester = focusRequester;
        this.kind = kind;
    }

    @Override
    public Unit invoke(FlowRowScope scope, Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            for (SubtitleLanguage language : SubtitleLanguage.getEntries()) {
                String code = language.getCode();
                SettingsComponents.settingsButton(code.toUpperCase(Locale.ROOT), language == selected, () -> {
                    viewModel.setDefaultSubtitleLanguage(code);
                    return Unit.INSTANCE;
                }, null, null, null, null, false, false, null, 0.0F, composer, 0, 0, 2040);
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
