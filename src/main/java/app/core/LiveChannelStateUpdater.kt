package app.core

import com.selsara.app.data.model.LiveChannelEntity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collects the live channel list ChannelListLoader chose for a playlist, category and filter into
 * the state's liveChannels. The loader's job is cancelled when another list is chosen.
 */
class LiveChannelStateUpdater(
    private val playlistId: Long,
    private val query: String,
    private val categoryId: String,
    private val owner: MainViewModel,
) : FlowCollector<List<LiveChannelEntity>> {
    override suspend fun emit(value: List<LiveChannelEntity>) {
        owner.uiState.update { it.copy(liveChannels = value) }
    }
}
