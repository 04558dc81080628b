/*
 * Moves series playback one episode forward or back: kind 0 plays the next episode, and any other
 * kind plays the previous one or seeks to the start. Both paths resolve the series detail from the
 * view model's currentSeries, then from the UI state's active detail, each matched on seriesId.
 * Only if neither matches is the detail fetched and loaded from the repository, and that result is
 * cached in currentSeries.
 */
package app.core

import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.PlaybackRequest

class SeriesPlaybackLoader(
    private val kind: Int,
    private val viewModel: MainViewModel,
    private val request: PlaybackRequest,
) {
    /**
     * Returns null if the series is not found or no playlist is active, since loading details
     * needs the active playlist even though the lookup can fall back to request.playlistId. It
     * also returns null if loading details throws.
     */
    private suspend fun fetchSeries() =
        viewModel.repository.getSeriesBySeriesId(
            viewModel.uiState.value.activePlaylist?.id ?: request.playlistId,
            request.seriesId,
        )?.let { series ->
            viewModel.uiState.value.activePlaylist?.let { playlist ->
                runCatching { viewModel.repository.loadSeriesDetails(playlist, series) }.getOrNull()
            }
        }?.also { viewModel.currentSeries = it }

    suspend operator fun invoke() {
        if (kind == 0) {
            val detail = viewModel.currentSeries
                ?.takeIf { it.series.seriesId == request.seriesId }
                ?: viewModel.uiState.value.activeSeriesDetail
                    ?.takeIf { it.series.seriesId == request.seriesId }
                ?: fetchSeries()
            // Nothing happens when there is no detail or no next episode.
            detail?.let {
                (MainViewModel.findNextEpisode(it, request.seasonNumber, request.episodeNumber).first as EpisodeItem?)?.let { nextEpisode ->
                    viewModel.updatePlayerSettings()
                    viewModel.playEpisode(it.series, nextEpisode, false)
                }
            }
            return
        }

        val detail = viewModel.currentSeries
            ?.takeIf { it.series.seriesId == request.seriesId }
            ?: viewModel.uiState.value.activeSeriesDetail
                ?.takeIf { it.series.seriesId == request.seriesId }
            ?: fetchSeries()

        val previousEpisode = detail?.let {
            // Takes the highest-numbered episode below the current one in the same season. Failing
            // that, it takes the highest episode of the nearest earlier season above 0. For
            // example, season 2 episode 1 falls back to the last episode of season 1, and season 0
            // is never chosen.
            it.episodesBySeason[request.seasonNumber]
                ?.sortedBy(EpisodeItem::episodeNumber)
                ?.lastOrNull { episode -> episode.episodeNumber < request.episodeNumber }
                ?: it.episodesBySeason.keys
                    .filter { season -> season < request.seasonNumber && season > 0 }
                    .sortedByDescending { season -> season }
                    .firstNotNullOfOrNull { season ->
                        it.episodesBySeason[season]?.maxByOrNull(EpisodeItem::episodeNumber)
                    }
        }

        if (detail != null && previousEpisode != null) {
            viewModel.updatePlayerSettings()
            viewModel.playEpisode(detail.series, previousEpisode, false)
        } else {
            // With no previous episode, the current one restarts from the beginning.
            viewModel.player.seekTo(0L)
        }
    }
}
