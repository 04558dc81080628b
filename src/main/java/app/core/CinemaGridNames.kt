// The names MediaGridItemContent (the catalog grid's poster items and the player's track rows) calls
// that no file declared: the poster card and the poster and track actions, written from their calls.
package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.selsara.app.data.repository.findMovieLanguageVariants
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withTimeoutOrNull
import coil.compose.AsyncImage
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.TrackOption
import com.selsara.app.data.model.VodMovieEntity
import kotlinx.coroutines.launch

object PosterCards {
    /**
     * A movie or series poster in the catalog grid (one a row): a small poster beside its title, and the part watched; the focused one is outlined.
     * OK opens it (onClick), a long press opens its long-press menu (onLongClick). The logo, year,
     * rating, favourite, restricted and pinned marks and the open/details actions are not drawn.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PosterCard(
        title: String, posterUrl: String?, onClick: Function0<*>, modifier: Modifier, logoUrl: String?, year: String?,
        rating: Double, isFavorite: Boolean, isRestricted: Boolean, isPinned: Boolean, progress: Float,
        onOpen: Function0<*>?, onLongClick: Function0<*>?, onDetails: Function0<*>?, composer: Composer, changed: Int, defaults: Int,
    ) = composer.call { Poster(title, posterUrl, onClick, modifier, progress, onLongClick) }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun Poster(title: String, posterUrl: String?, onClick: Function0<*>, modifier: Modifier, progress: Float, onLongClick: Function0<*>?) {
        val shape = RoundedCornerShape(10.dp)
        var focused by remember { mutableStateOf(false) }
        Row(
            modifier.fillMaxWidth().onFocusChanged { focused = it.hasFocus }
                .border(2.dp, if (focused) AppPalette.textPrimary else Color.Transparent, shape).clip(shape).background(Color(0x22FFFFFF))
                .combinedClickable(onLongClick = onLongClick?.let { { it.invoke() } }, onClick = { onClick.invoke() }).padding(6.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically,
        ) {
            AsyncImage(posterUrl, null, Modifier.width(32.dp).height(44.dp).clip(RoundedCornerShape(4.dp)), contentScale = ContentScale.Crop)
            Column(Modifier.weight(1f)) {
                Text(title, color = AppPalette.textPrimary, maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (progress > 0f) LinearProgressIndicator(progress = { progress }, modifier = Modifier.fillMaxWidth())
            }
        }
    }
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
