// Names the home's hero files (AnimatedPosterContent, RecommendationsCoroutine) read: the entry's
// images, the image-loading flag, the palette as colours, the spot report and the UI state's parts.
package app.core

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.repository.ForYouRecommendationsResult
import com.selsara.app.data.repository.IptvRepository
import com.selsara.app.data.repository.computeForYouRecommendations

/** The hero's image: the backdrop, then the poster when the backdrop is missing or fails. */
val RankedEntry.imageUrl: String get() = backdropUrl ?: ""

val RankedEntry.fallbackImageUrl: String get() = posterUrl ?: ""

/** Whether cards load their images (CommonComposables.LocalImagesEnabled). */
val LocalImageLoadingEnabled: ProvidableCompositionLocal<Boolean> get() = CommonComposables.LocalImagesEnabled

/** The active palette's colours the hero's backdrop gradient runs through. */
class HomePaletteColors(val background: Color, val accent: Color, val surface: Color)

fun appPalette(): HomePaletteColors = AppColors.scheme().let {
    HomePaletteColors(Color(it.background.toULong()), Color(it.accent.toULong()), Color(it.surface.toULong()))
}

/** Reports the spot shown to onSelect while images load and its image is being tried. */
@Suppress("RedundantSuspendModifier")
suspend fun reportSpot(enabled: Boolean, onSelect: (RankedEntry) -> Unit, url: String, entry: RankedEntry, failed: State<Boolean>) {
    if (enabled && url.isNotEmpty() && !failed.value) onSelect(entry)
}

/** The user's controls keyed "<TYPE>_<id>" and the player settings, as the recommendations read them. */
val SelsaRaUiState.mediaLibrary: Map<String, UserMediaControlEntity> get() = userMediaControls

val SelsaRaUiState.playerSettings: PlayerSettings get() = settings

/** For You with the controls before the settings (RecommendationsCoroutine's order). */
suspend fun IptvRepository.computeForYouRecommendations(
    playlistId: Long, controls: Map<String, UserMediaControlEntity>, settings: PlayerSettings,
): ForYouRecommendationsResult = computeForYouRecommendations(playlistId, settings, controls)
