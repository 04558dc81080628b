// The app name ScreenContentAction's seasons row (kind 3) uses that no project class holds.
package app.core

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.selsara.app.data.model.SeasonInfo
import kotlinx.coroutines.flow.update

/**
 * One season pill of the seasons row: it shows the season's name (its number when the name is blank), is
 * selected when it is the selected season, and OK selects it, as SeriesDetail's season pills do.
 */
class SeasonTabContent(
    private val seasons: List<SeasonInfo>, private val selectedSeason: Int, private val viewModel: MainViewModel,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = composer.call {
        val season = seasons[index]
        ButtonDefaults.Pill(
            label = season.name.ifBlank { "${season.seasonNumber}" },
            selected = season.seasonNumber == selectedSeason,
            onClick = { viewModel.uiState.update { it.copy(selectedSeasonNumber = season.seasonNumber) } },
        )
    }
}
