package app.core;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * One card of a settings tab's list (ScreenLambda3 kind 7), by kind: 0 hidden and locked items with
 * the PIN, 1 app update, 2 playlists, 3 accent colour, 4 home section order, 5 multi-view sources.
 * 7 app language: the language list of ComposeBlock case 9 in a settings card, as the other sections draw
 * theirs. 6 subtitle style: SettingsContentLambda kind 5 (default language, size, background, preview) in a
 * settings card, with the four sizes SettingsContentLambda kind 2 offers.
 */
public final class SettingsCardContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    private final SelsaRaUiState state;
    private final MainViewModel viewModel;
    private final FocusRequester focusRequester;
    private final int kind;

    public SettingsCardContent(SelsaRaUiState state, MainViewModel viewModel, FocusRequester focusRequester, int kind) {
        this.state = state;
        this.viewModel = viewModel;
        this.focusRequester = focusRequester;
        this.kind = kind;
    }

    @Override
    public Unit invoke(LazyItemScope scope, Composer composer, Integer changed) {
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            switch (kind) {
                case 0 -> SettingsUi.hiddenMediaControlsSection(state, viewModel, focusRequester, composer, 0);
                case 1 -> SettingsUi.appUpdateSection(state, viewModel, focusRequester, composer, 0);
                case 2 -> SettingsUi.tvLayoutSection(state, viewModel, focusRequester, composer, 0);
                case 3 -> SettingsUi.accentThemeSection(state, viewModel, focusRequester, composer, 0);
                case 4 -> SettingsUi.homeSectionsSection(state, viewModel, focusRequester, composer, 0);
                case 5 -> SettingsUi.channelFilterSection(state, viewModel, focusRequester, composer, 0);
                case 7 -> SettingsComponents.settingsCard(ModifierUtils.fillMaxWidth(ModifierCompanion.instance, 1.0F), null, 0L, 0L, new ContentPadding(22, 22, 22, 22), 0.0F,
                        UiBuilders.lambda(698475372, new ComposeBlock(composer.consume(LocaleProvider.localAppContext), LanguageResolver.resolve(state.settings.getAppLanguage()),
                        viewModel, focusRequester, 9), composer), composer, 100687878);
                case 6 -> {
                    AppContext strings = (AppContext) composer.consume(LocaleProvider.localAppContext);
                    List sizes = ListUtils.asList(new Pair[]{new Pair(16.0F, strings.small), new Pair(20.0F, strings.medium), new Pair(26.0F, strings.large), new Pair(32.0F, strings.extraLarge)});
                    SettingsComponents.settingsCard(ModifierUtils.fillMaxWidth(ModifierCompanion.instance, 1.0F), null, 0L, 0L, new ContentPadding(22, 22, 22, 22), 0.0F,
                            UiBuilders.lambda(-224069191, new SettingsContentLambda(state.settings, strings, viewModel, focusRequester, sizes, 5), composer), composer, 100687878);
                }
                default -> {
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
