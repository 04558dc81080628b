/*
 * Runs repository enrichment for a movie or a series entity while holding the view model's
 * repositoryGate, and returns without enriching when the UI state asks to skip.
 */
package app.core

import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity

suspend inline fun loadMovieDetails(viewModel: PairingViewModel, entity: VodMovieEntity) {
    val repositoryGate = viewModel.repositoryGate
    repositoryGate.lock()
    try {
        // The flag is read after locking, so this early return still passes through finally and
        // releases the gate.
        if (viewModel.uiState.value.skipEnrichment) return
        // runCatching stops any enrichment failure from reaching the caller.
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
