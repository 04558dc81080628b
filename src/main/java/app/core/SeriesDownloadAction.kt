/*
 * SeriesDownloadAction runs as a suspend lambda. It takes a season's episodes from the view
 * model's cached detail or from the repository, tries up to 60 of them with resolveEpisodeUrl, and
 * reports the success count through viewModel.search. CombineLatestAction merges several flows.
 * One coroutine per flow sends indexed values into a shared channel, and the calling coroutine
 * keeps the latest value per index, calling transform once every flow has emitted. The channel
 * closes when the last collector finishes, and that ends run.
 */
package app.core

import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlin.collections.IndexedValue
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class SeriesDownloadAction(private val viewModel: PairingViewModel, private val season: Int, private val input: PlaylistEntity, private val secondInput: SeriesEntity, private val extra: String) :
    suspend (CoroutineScope) -> Unit {
    /** The form its launcher builds, with the continuation slot of the suspend lambda (always null). */
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: PairingViewModel, season: Int, input: PlaylistEntity, secondInput: SeriesEntity, extra: String, continuation: Any?) :
        this(viewModel, season, input, secondInput, extra)

    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        val cachedDetail = viewModel.uiState.value.activeSeriesDetail
        // The cached detail is reused only when it belongs to the same series uid. Otherwise the
        // repository load runs, and any exception becomes null, which leaves the episode list
        // empty.
        val detail = if (cachedDetail != null && cachedDetail.series.uid == secondInput.uid) {
            cachedDetail
        } else {
            runCatching { viewModel.repository.loadSeriesDetails(input, secondInput) }.getOrNull()
        }
        val episodes = detail?.episodesBySeason?.get(season).orEmpty()

        // Only the first 60 episodes of the season are tried, and each true result from
        // resolveEpisodeUrl counts as one success.
        val selected = episodes.take(60)
        var success = 0
        for (ep in selected) {
            if (PairingViewModel.resolveEpisodeUrl(viewModel, input, secondInput, ep, "Series/$extra/Season $season")) {
                success++
            }
        }

        // The season is zero-padded to two digits under the US locale, e.g. 3 gives "S03"; zero
        // successes produce the fallback text.
        val msg = if (success > 0) {
            "Downloading $success episode(s) • $extra " + String.format(Locale.US, "S%02d", season)
        } else {
            "No downloadable episodes found"
        }
        viewModel.search(msg)
    }
}

/**
 * A sentinel distinct from null, so a flow that emits null still counts as having emitted.
 */
private val UNINITIALIZED = Any()

class CombineLatestAction(
    private val flows: Array<out Flow<Any?>>,
    private val transform: suspend (FlowCollector<Any?>, Array<Any?>) -> Unit,
    private val collector: FlowCollector<Any?>
) {
    suspend fun run(scope: CoroutineScope) {
        val size = flows.size
        // With no flows, nothing is launched and transform is never called.
        if (size == 0) {
            return
        }
        val latestValues = arrayOfNulls<Any?>(size)
        latestValues.fill(UNINITIALIZED, 0, size)
        val resultChannel = Channel<IndexedValue<Any?>>(size)
        // Each collector decrements this when it ends, whether normally or not. The last one
        // closes the channel, which makes receiveCatching below return null and run return.
        val nonClosed = AtomicInteger(size)
        var remainingAbsentValues = size
        for (i in 0 until size) {
            scope.launch {
                try {
                    flows[i].collect { value ->
                        resultChannel.send(IndexedValue(i, value))
                    }
                } finally {
                    if (nonClosed.decrementAndGet() == 0) {
                        resultChannel.close()
                    }
                }
            }
        }
        // Records the round in which each index last received a value, so a round stops when an
        // index repeats.
        val lastReceivedEpoch = ByteArray(size)
        var currentEpoch: Byte = 0
        while (true) {
            ++currentEpoch
            var element = resultChannel.receiveCatching().getOrNull() ?: return
            // Drain buffered values until an index repeats within the same round
            while (true) {
                val index = element.index
                val previous = latestValues[index]
                latestValues[index] = element.value
                if (previous === UNINITIALIZED) {
                    remainingAbsentValues--
                }
                // Example: buffered (0,a), (1,b), (0,c) are taken in one round; c overwrites a,
                // the round ends, and transform sees c and b.
                if (lastReceivedEpoch[index] == currentEpoch) {
                    break
                }
                lastReceivedEpoch[index] = currentEpoch
                element = resultChannel.tryReceive().getOrNull() ?: break
            }
            // Until every flow has emitted, rounds only store values.
            if (remainingAbsentValues == 0) {
                transform(collector, latestValues)
            }
        }
    }
}
