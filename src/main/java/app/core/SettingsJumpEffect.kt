package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * The settings screen's pending-jump effect (SettingsUi.settingsTabContent, keyed on the jump
 * ticket and section): selects the requested tab and moves focus there (selectSettingsTabFromJump).
 */
class SettingsJumpEffect(
    private val state: SelsaRaUiState,
    private val tabs: List<SettingsTab>,
    private val actions: MainViewModel,
    private val contentFocus: FocusRequester,
    private val focusRequesters: List<FocusRequester>,
    private val selected: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        selectSettingsTabFromJump(state, tabs, actions, contentFocus, focusRequesters, selected)
    }
}
