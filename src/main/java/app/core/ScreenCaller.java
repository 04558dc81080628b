/*
 * Composable lambda that draws one screen chosen by kind, passing the stored state, view model and
 * modifier along with the composer it receives. The flags it forwards are fixed constants run
 * through SystemBarsController.mergeChangedFlags.
 */
package app.core;

import app.core.wv4;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public final class ScreenCaller implements Function2 {
    public final int kind;

    public final SelsaRaUiState state;
    public final MainViewModel scope;
    public final Modifier modifier;

    public ScreenCaller(SelsaRaUiState uiStateVar, MainViewModel coroutineScopeProviderVar, Modifier chainableModifierVar, int i, int i2) {
        // kind is fixed at construction and read on every invoke.
        this.kind = i2;
        this.state = uiStateVar;
        this.scope = coroutineScopeProviderVar;
        this.modifier = chainableModifierVar;
    }

    @Override
    public final Object invoke(Object composer, Object $changed) {
        int $switch = this.kind;
        Composer composer2 = (Composer) composer;
        ((Integer) $changed).intValue();
        switch ($switch) {
            case 0:
                ComposedKt.Screen(this.state, this.scope, this.modifier, composer2, SystemBarsController.mergeChangedFlags(385));
                break;
            case 1:
                // Kind 1 is the only branch that merges 1 instead of 385.
                ButtonDefaults.INSTANCE.MainContent(this.state, this.scope, this.modifier, composer2, SystemBarsController.mergeChangedFlags(1));
                break;
            case 2:
                HomeComposables.HomeContent(this.state, this.scope, this.modifier, composer2, SystemBarsController.mergeChangedFlags(385));
                break;
            case 3:
                // Kinds 3 and 4 make the same MovieDetailRoute call, and kinds 7 and 8 make the
                // same sectionScreen call, so each of those pairs renders the same way.
                MovieDetailScreenKt.MovieDetailRoute(this.state, this.scope, this.modifier, composer2, SystemBarsController.mergeChangedFlags(385));
                break;
            case 4:
                MovieDetailScreenKt.MovieDetailRoute(this.state, this.scope, this.modifier, composer2, SystemBarsController.mergeChangedFlags(385));
                break;
            case 5:
                Checks.pairingScreen(this.state, this.scope, this.modifier, composer2, SystemBarsController.mergeChangedFlags(385));
                break;
            case 6:
                SearchResultsKt.renderSearchResults(this.state, this.scope, this.modifier, composer2, SystemBarsController.mergeChangedFlags(385));
                break;
            case 7:
                ErrorReporter.sectionScreen(this.state, this.scope, this.modifier, composer2, SystemBarsController.mergeChangedFlags(385));
                break;
            case 8:
                ErrorReporter.sectionScreen(this.state, this.scope, this.modifier, composer2, SystemBarsController.mergeChangedFlags(385));
                break;
            case 9:
                CinemaUiUtils.SeriesGrid(this.state, this.scope, this.modifier, composer2, SystemBarsController.mergeChangedFlags(385));
                break;
            case 10:
                SettingsUi.settingsTabContent(this.state, this.scope, this.modifier, composer2, SystemBarsController.mergeChangedFlags(385));
                break;
            // Every kind outside 0 to 10, including negative values, falls through to here and
            // draws VodGrid.
            default:
                CinemaUiUtils.VodGrid(this.state, this.scope, this.modifier, composer2, SystemBarsController.mergeChangedFlags(385));
                break;
        }
        return wv4.a;
    }
}
