/*
 * Filters continue-watching episodes, dropping those whose series is locked or hidden, whose
 * episode or series text looks adult, or whose stored series is restricted, then writes the
 * survivors into the UI state and restarts sync with a 260 ms delay.
 */
package app.core

import com.selsara.app.data.model.AdultContentDetector
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.MediaControlTargetType
import kotlinx.coroutines.flow.update

class EpisodeSeriesFilter(
    private val storeRef: PairingViewModel,
    private val initialProfileId: Long,
) {
    suspend fun filter(episodes: List<EpisodeWatchEntity>) {
        val episodesToProcess = episodes
        val localProfileId = initialProfileId
        val filtered = episodesToProcess.filter { episode ->
            val locks = storeRef.uiState.value
            val isSeriesLocked = locks.findUserMediaControl(MediaControlTargetType.SERIES, episode.seriesId)?.isLocked == true
            if (isSeriesLocked) {
                false
            } else if (locks.isTargetHidden(MediaControlTargetType.SERIES, episode.seriesId)) {
                false
            } else if (AdultContentDetector.isAdultText(episode.title, episode.seriesName)) {
                false
            } else {
                // The repository lookup runs only after the cheaper checks pass, and a missing
                // series keeps the episode.
                val entity = storeRef.repository.getSeriesBySeriesId(localProfileId, episode.seriesId)
                val blockedByEntity = entity != null && (locks.isSeriesRestricted(entity) || AdultContentDetector.isAdultText(entity.name, entity.cleanTitle, entity.categoryName, entity.genres))
                !blockedByEntity
            }
        }
        storeRef.uiState.update { state ->
            state.copy(continueWatchingEpisodes = filtered)
        }
        storeRef.restartSync(delayMs = 260)
    }
}
