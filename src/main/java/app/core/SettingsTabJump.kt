package app.core

import kotlinx.coroutines.delay

/**
 * Consumes a pending settings jump by selecting the tab with the matching name. An unmatched name
 * is cleared without selecting anything; a blank one returns early and stays set.
 */
suspend inline fun selectSettingsTabFromJump(
    uiState: SelsaRaUiState,
    tabs: List<SettingsTab>,
    viewModel: CoroutineScopeProvider,
    focusHandle: androidx.compose.ui.focus.FocusRequester,
    tabFocusHandles: List<androidx.compose.ui.focus.FocusRequester>,
    selectedSection: QueryContext
) {
    uiState.settingsJumpSection?.let { request ->
        if (request.isBlank()) return
        var targetIdx = -1
        for (index in tabs.indices) {
            if (tabs[index].name == request) {
                targetIdx = index
                break
            }
        }
        if (targetIdx < 0) {
            (viewModel as PairingViewModel).clearSettingsJump()
            return
        }
        val tab = tabs[targetIdx]
        SettingsUi.stability
        selectedSection.value = tab.name
        (viewModel as PairingViewModel).clearSettingsJump()
        // Focus is requested only after the section change and a 75 ms pause.
        delay(75L)
        // If the given handle cannot take focus, focus the selected tab's handle instead
        if (!FocusHandles.request(focusHandle)) FocusHandles.request(tabFocusHandles[targetIdx])
    }
}
