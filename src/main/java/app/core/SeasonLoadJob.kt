package app.core

import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.repository.enrichSeasonEpisodes
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * The season choice of the series detail (SwitchTask kind 7), started once the season is stored:
 * the season's episodes get their TMDB metadata, and the detail shows them while that series is
 * still the open one. A failed fetch leaves the detail as it is.
 */
class SeasonLoadJob(
    private val viewModel: MainViewModel,
    private val seriesDetail: SeriesDetailData,
    private val seasonNumber: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val enriched = runCatching { enrichSeasonEpisodes(seriesDetail, seasonNumber, viewModel.repository) }
            .getOrNull() ?: return
        viewModel.uiState.update {
            if (it.activeSeriesDetail?.series == seriesDetail.series) it.copy(activeSeriesDetail = enriched) else it
        }
    }
}
