/*
 * Builds the localized label for the episode that follows a given one and writes it into the UI
 * state, but only while playback is still on that episode. The series detail is taken from the UI
 * state first, then from the view model's currentSeries, and only then from the repository.
 * Whichever detail is chosen is kept in currentSeries for later calls. If no playlist is active or
 * loading fails, the function returns and the state is left unchanged.
 */
package app.core

import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.model.SeriesEntity
import kotlinx.coroutines.flow.update

/**
 * Resolves the details of [nextEpDbSeries] and sets the episode subtitle on a pending
 * playback request for the given season and episode.
 */
internal suspend fun MainViewModel.EpisodeSubtitleUpdater(
    nextSeason: Int,
    nextEpNumber: Int,
    nextEpDbSeries: SeriesEntity
) {
    val currentState = _uiState.value
    var activeDetail: SeriesDetailData? = currentState.activeSeriesDetail
    // A detail held for a different series is discarded so that the fallbacks below are tried
    // instead.
    if (activeDetail?.series?.uid != nextEpDbSeries.uid) {
        activeDetail = null
    }
    if (activeDetail == null) {
        val internalDetail = currentSeries
        if (internalDetail?.series?.uid == nextEpDbSeries.uid) {
            activeDetail = internalDetail
        }
    }
    if (activeDetail == null) {
        // Neither cached detail matches, so load it from the active playlist
        val playlist: PlaylistEntity = _uiState.value.activePlaylist ?: return
        // Any exception from the load becomes null, so a failed load ends the call without
        // touching the state.
        activeDetail = runCatching { repository.loadSeriesDetails(playlist, nextEpDbSeries) }.getOrNull() ?: return
    }
    currentSeries = activeDetail

    // The pair holds the following episode, or null, and whether it starts a new season. A null
    // episode leaves subLabel null, so the stored label is set to null.
    val nextEpisodePair = MainViewModel.findNextEpisode(activeDetail, nextSeason, nextEpNumber)
    val nextEp = nextEpisodePair.first as EpisodeItem?
    val isNextSeason = nextEpisodePair.second as Boolean
    val str = LocaleProvider.forLanguageCode(_uiState.value.settings.appLanguage)
    var subLabel: String? = null
    if (nextEp != null) {
        // With a next episode of season 2, episode 5, the result is the localized prefix followed
        // by " • S02E05".
        val format = (if (isNextSeason) str.nextSeason else str.nextEpisode) + " • S%02dE%02d"
        subLabel = String.format(format, nextEp.seasonNumber, nextEp.episodeNumber)
    }

    // Playback may have moved on while the detail loaded, so a label computed for an older request
    // is dropped.
    _uiState.update { state ->
        val request = state.activePlayback
        if (request != null && request.seriesId == nextEpDbSeries.seriesId &&
            request.seasonNumber == nextSeason && request.episodeNumber == nextEpNumber) {
            state.copy(
                nextSeriesEpisodeLabel = subLabel
            )
        } else {
            state
        }
    }
}
