// The names MediaGridItemContent (the catalog grid's poster items and the player's track rows) calls
// that no file declared: the poster card and the poster and track actions, written from their calls.
package app.core

import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import com.selsara.app.data.repository.findMovieLanguageVariants
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.TrackOption
import com.selsara.app.data.model.VodMovieEntity
import kotlinx.coroutines.launch

object PosterCards {
    /**
     * A movie or series poster in the catalog grid: the poster card MediaPosterCards.MediaPosterCard draws (the same seventeen
     * arguments in the same order), the year its badge, the restricted flag its lock and the pinned flag its watched mark.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PosterCard(
        title: String, posterUrl: String?, onClick: Function0<*>, modifier: Modifier, logoUrl: String?, year: String?,
        rating: Double, isFavorite: Boolean, isRestricted: Boolean, isPinned: Boolean, progress: Float,
        onOpen: Function0<*>?, onLongClick: Function0<*>?, onDetails: Function0<*>?, composer: Composer, changed: Int, defaults: Int,
    ) = MediaPosterCards.MediaPosterCard(
        title, posterUrl, onClick as Function0<Any?>, modifier, logoUrl, year.orEmpty(), rating, isFavorite, isRestricted, isPinned, progress,
        onOpen as Function0<Any?>?, onLongClick as Function0<Any?>?, onDetails as Function0<Any?>?, composer, changed, defaults,
    )
}

/** The interaction source SeriesCardContent's clickable remembers (MutableInteractionSource's own implementation is internal). */
class MutableInteractions : MutableInteractionSource by MutableInteractionSource()

/** Modifier.indication(interactionSource, indication) of foundation. */
object IndicationModifiers {
    @JvmStatic
    fun indication(modifier: Modifier, interactions: InteractionSource, indication: Indication?): Modifier =
        modifier.indication(interactions, indication)
}

/** A series poster's click (kind 4): the grid keeps the poster's uid, and the series opens through SeriesActionLambda (which offers its language versions when it has several). */
class EntityAction(
    private val series: SeriesEntity, private val viewModel: MainViewModel, private val focusUid: State<*>, private val kind: Int,
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (focusUid as MutableState<Any?>).value = series.uid
        viewModel.viewModelScope.launch { SeriesActionLambda(viewModel, series, 1)(this) }
        return Unit
    }
}

/**
 * A movie poster's click: the grid keeps the poster's uid, and behind the PIN when it is restricted the movie opens as a
 * series does (SeriesActionLambda): its language versions offered when it has several, else its details.
 */
class MovieSelectAction(
    private val movie: VodMovieEntity, private val uiState: SelsaRaUiState, private val viewModel: MainViewModel,
    private val restricted: Boolean, private val title: String, private val focusUid: MutableState<Any?>,
) : () -> Any? {
    override fun invoke(): Any? {
        focusUid.value = movie.uid
        viewModel.runGuarded(restricted, title) { viewModel.viewModelScope.launch { openMovie() } }
        return Unit
    }

    private suspend fun openMovie() {
        // The versions the media controls don't hide, as SeriesActionLambda's action 0 gives a series'.
        val variants = withTimeoutOrNull(900L) {
            viewModel.repository.findMovieLanguageVariants(movie).filter {
                !viewModel.uiState.value.isTargetHidden(com.selsara.app.data.model.MediaControlTargetType.MOVIE, it.streamId)
            }
        }.orEmpty()
        if (variants.size > 1) {
            val name = movie.cleanTitle.ifBlank { movie.name }
            viewModel.uiState.update { it.copy(languageVariantModalState = LanguageVariantModalState(name, variants)) }
        } else {
            viewModel.openMovie(movie)
        }
    }
}

/** A movie poster's card actions, as SeriesActionTask's 17-19 for a series: 19 opens it, 20 its long-press menu, 21 asks for its details. */
class MovieActionTask(private val viewModel: MainViewModel, private val movie: VodMovieEntity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            19 -> viewModel.openMovie(movie)
            20 -> viewModel.updateMovieState(movie)
            else -> viewModel.requestMovieDetails(movie)
        }
        return Unit
    }
}

/** A track row's choice: the player takes the audio track (or, for a subtitle row, the subtitle track); the panel's states stay as they are. */
@Suppress("unused")
class TrackSelectAction(
    private val controller: PlayerController, private val option: TrackOption, private val focusUid: MutableState<Any?>,
    private val tipState: MutableState<Any?>, private val infoState: MutableState<Any?>, private val shownAt: MutableLongState,
) : () -> Any? {
    override fun invoke(): Any? {
        if (option in controller.audioOptionsState.value) controller.selectAudioTrack(option) else controller.selectSubtitleTrack(option)
        return Unit
    }
}
