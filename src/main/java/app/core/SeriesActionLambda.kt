/*
 * Runs one of three series actions chosen by action: 0 lists the language variants of the series
 * that the media controls do not hide, 1 opens the series, and any other value toggles its
 * favorite flag. Opening reuses action 0 through a fresh instance and then shows either a variant
 * chooser or the detail. Toggling updates the repository and mirrors the flip into the open
 * detail.
 */
package app.core

import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.repository.findSeriesLanguageVariants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull

internal class SeriesActionLambda(
    private val viewModel: PairingViewModel,
    private val series: SeriesEntity,
    private val action: Int,
) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return when (action) {
            // Language variants of the series that are not hidden by the media controls
            0 -> viewModel.repository.findSeriesLanguageVariants(series).filter {
                !viewModel.uiState.value.isTargetHidden(MediaControlTargetType.SERIES, it.seriesId)
            }
            1 -> {
                openSeries()
                Unit
            }
            else -> {
                toggleFavorite()
                Unit
            }
        }
    }

    private suspend fun openSeries() {
        // A lookup slower than 900 ms, or a null result, counts as no variants, so the series
        // detail opens directly.
        @Suppress("UNCHECKED_CAST")
        val variants = withTimeoutOrNull(900L) {
            SeriesActionLambda(viewModel, series, 0)(this) as List<SeriesEntity>?
        } ?: emptyList()

        if (variants.size > 1) {
            // Several language variants: let the user choose one
            viewModel.uiState.update { old ->
                var title = series.cleanTitle
                if (title.isBlank()) {
                    title = series.name
                }
                old.copy(languageVariantModalState = LanguageVariantModalState(title, variants))
            }
        } else {
            viewModel.selectSeriesDetail(series)
        }
    }

    private suspend fun toggleFavorite() {
        viewModel.repository.toggleSeriesFavorite(series)
        viewModel.uiState.update { old ->
            val detail = old.seriesDetail
            // Only a detail showing this uid is flipped, from its own current isFavorite, while
            // any other state passes through unchanged.
            if (detail?.series?.uid == series.uid) {
                old.copy(
                    seriesDetail = detail!!.copy(
                        series = detail.series.copy(isFavorite = !detail.series.isFavorite)
                    )
                )
            } else {
                old
            }
        }
        viewModel.scheduleRefresh(1600L)
    }
}
