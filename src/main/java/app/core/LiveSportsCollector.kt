package app.core

import com.selsara.app.data.remote.LiveSportMatchItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Starts one SportMatchReminderLoader per item concurrently, then awaits
 * them in order and keeps the non-null results.
 */
internal class LiveSportsCollector(
    private val items: List<LiveSportMatchItem>,
    private val repository: LiveEventFlow,
    private val viewModel: MainViewModel,
    private val playlistId: Long,
    private val forceRefresh: Boolean
) {
    suspend fun collect(
        scope: CoroutineScope
    ): List<ColorStop2> = items
        .map { item ->
            scope.async {
                SportMatchReminderLoader(repository, item, viewModel, playlistId, forceRefresh).load()
            }
        }
        .mapNotNull { deferred -> deferred.await() }
}
