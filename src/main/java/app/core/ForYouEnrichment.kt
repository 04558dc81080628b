package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Waits, then loads recommendations and top-rated lists for targetPlaylistId, merges them into
 * uiState and requests enrichment for entries lacking TMDB data or a poster.
 */
internal suspend fun CoroutineScope.forYouEnrichment(
    delayMillis: Long,
    viewModel: PairingViewModel,
    targetPlaylistId: Long
) {
    val uiState = viewModel.uiState
    delay(delayMillis)
    if (uiState.value.isSyncing) return
    val current = uiState.value
    val playlistId = current.activePlaylist?.id ?: return
    // Stops if no playlist is active or the active one is no longer the target once the delay
    // ends.
    if (playlistId != targetPlaylistId) return

    // Both tasks start before either await, so the two lookups can overlap.
    val recTask = async { viewModel.repository.getForYouRecommendations(playlistId, current.activePlaylist) }
    val imdbTask = async { viewModel.repository.getEnrichedTopRated(playlistId) }
    val rec = recTask.await()
    val imdb = imdbTask.await()
    val latest = uiState.value
    // Discards the results if the active playlist changed while they were loading.
    if (latest.activePlaylist?.id != playlistId) return
    uiState.update {
        // A null result or null list keeps the existing field value instead of clearing it.
        it.copy(
            forYouMovies = rec?.movies ?: it.forYouMovies,
            forYouMoviesSubtitle = rec?.moviesMatchSubtitle ?: it.forYouMoviesSubtitle,
            forYouSeries = rec?.series ?: it.forYouSeries,
            forYouSeriesSubtitle = rec?.seriesMatchSubtitle ?: it.forYouSeriesSubtitle,
            imdbTopMovies = imdb?.movies ?: it.imdbTopMovies,
            imdbTopSeries = imdb?.series ?: it.imdbTopSeries,
        )
    }

    // Rechecked because a sync may have started during the loads.
    if (uiState.value.isSyncing) return
    // Enrich entries that are not yet TMDB-enriched or still lack a poster.
    (imdb?.movies ?: emptyList()).forEach {
        if (!it.tmdbEnriched || it.posterUrl.isBlank()) viewModel.enrichMovie(it)
    }
    (imdb?.series ?: emptyList()).forEach {
        if (!it.tmdbEnriched || it.posterUrl.isBlank()) viewModel.enrichSeries(it)
    }
    (rec?.movies?.take(6) ?: emptyList()).forEach {
        // Only the first six recommendations per kind are enriched, while every top-rated entry
        // is.
        if (!it.tmdbEnriched || it.posterUrl.isBlank()) viewModel.enrichMovie(it)
    }
    (rec?.series?.take(6) ?: emptyList()).forEach {
        if (!it.tmdbEnriched || it.posterUrl.isBlank()) viewModel.enrichSeries(it)
    }
}
