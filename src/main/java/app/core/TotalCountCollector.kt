package app.core

import kotlinx.coroutines.flow.update

/**
 * Collects a playlist's total item count into the UI state (IptvSuspendAction cases 12-14):
 * kindIndex 0 is the live count, 1 the VOD count and 2 the series count.
 */
class TotalCountCollector(
    private val viewModel: MainViewModel,
    private val playlistId: Long,
    @Suppress("UNUSED_PARAMETER") state: Any?,
    private val kindIndex: Int,
) : suspend (Int) -> Unit {
    override suspend fun invoke(count: Int) {
        viewModel.uiState.update {
            when (kindIndex) {
                0 -> it.copy(totalLiveCount = count)
                1 -> it.copy(totalVodCount = count)
                else -> it.copy(totalSeriesCount = count)
            }
        }
    }
}
