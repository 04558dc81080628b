package app.core

import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import kotlinx.coroutines.delay

/**
 * Consumes a pending settings jump by selecting the tab with the matching name. An unmatched name
 * is cleared without selecting anything; a blank one returns early and stays set.
 */
suspend inline fun selectSettingsTabFromJump(
    uiState: SelsaRaUiState,
    tabs: List<SettingsTab>,
    viewModel: CoroutineScopeProvider,
    focusHandle: FocusHandle,
    tabFocusHandles: List<FocusHandle>,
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

suspend inline fun loadMovieDetails(viewModel: PairingViewModel, entity: VodMovieEntity) {
    val repositoryGate = viewModel.repositoryGate
    // The gate covers both the skip check and enrichment, so calls run one at a time; finally
    // unlocks on the early return too.
    repositoryGate.lock()
    try {
        if (viewModel.uiState.value.skipEnrichment) return
        // runCatching swallows any failure here, cancellation included.
        runCatching { viewModel.repository.enrichMovieArtworkFast(entity) }
    } finally {
        repositoryGate.unlock()
    }
}

suspend inline fun loadSeriesDetails(viewModel: PairingViewModel, entity: SeriesEntity) {
    val repositoryGate = viewModel.repositoryGate
    repositoryGate.lock()
    try {
        if (viewModel.uiState.value.skipEnrichment) return
        runCatching { viewModel.repository.enrichSeriesIfNeeded(entity) }
    } finally {
        repositoryGate.unlock()
    }
}
