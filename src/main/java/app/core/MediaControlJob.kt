package app.core

import com.selsara.app.data.model.UserMediaControlEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Opens an entry of the settings list of hidden and locked items (SwitchTask kind 2) that stands
 * for one title: kind 0 plays the live channel, 1 opens the movie, 2 the series. An entry whose
 * title is no longer in the playlist opens nothing.
 */
class MediaControlJob(
    private val viewModel: MainViewModel,
    private val playlistId: Long,
    private val entity: UserMediaControlEntity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.repository
        when (kind) {
            0 -> viewModel.playLiveChannel(repository.getLiveChannelByStreamId(playlistId, entity.targetId) ?: return, false)
            1 -> viewModel.loadMovieDetails(repository.getMovieByStreamId(playlistId, entity.targetId) ?: return)
            else -> viewModel.loadSeriesDetail(repository.getSeriesBySeriesId(playlistId, entity.targetId) ?: return)
        }
    }
}
