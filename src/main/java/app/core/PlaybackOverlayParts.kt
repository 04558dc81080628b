// The small lambdas PlaybackOverlayContent creates, written from their captures: the overlay's back action, the
// play adapters of the movie buttons, the logo inside its rounded surface and the focus links of the continue,
// manage-playlists and renew buttons (each button's right/left neighbour, skipping the ones not shown).
package app.core

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.selsara.app.data.model.PlaybackRequest

/** Kind 3, the overlay header's back button: hides the player controls. */
class OverlayActions(
    @JvmField val controller: PlayerController,
    @JvmField val request: PlaybackRequest,
    @JvmField val controlsState: MutableState<Any?>,
    @JvmField val overlayState: MutableState<Any?>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        controlsState.value = false
    }
}

/** The movie buttons' clicks on onPlay(resume): kind 8 resumes, 9 and 10 play from the start. */
class FunctionAdapter(@JvmField val kind: Int, @JvmField val onPlay: Function1<Any?, Any?>) : () -> Unit {
    override fun invoke() {
        onPlay(kind == 8)
    }
}

/** The channel logo inside the header's 44 rounded surface. */
class LogoContent(@JvmField val context: Context, @JvmField val request: PlaybackRequest, @JvmField val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            AsyncImage(
                ImageRequest.Builder(context).data(request.logoUrl).crossfade(true).build(), request.title,
                Modifier.fillMaxSize().padding(6.dp), contentScale = ContentScale.Fit,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}

/** The continue button: right goes to manage playlists when shown, else to renew when shown. */
class ContinueFocusProperties(
    @JvmField val onManagePlaylists: Function0<*>?,
    @JvmField val playlistsFocus: FocusRequester,
    @JvmField val hideRenew: Boolean,
    @JvmField val renewFocus: FocusRequester,
) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.right = when {
            onManagePlaylists != null -> playlistsFocus
            !hideRenew -> renewFocus
            else -> FocusRequester.Default
        }
    }
}

/** The manage playlists button: left goes to continue, right to renew when shown. */
class PlaylistFocusProperties(
    @JvmField val continueFocus: FocusRequester,
    @JvmField val hideRenew: Boolean,
    @JvmField val renewFocus: FocusRequester,
    @JvmField val kind: Int,
) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.left = continueFocus
        properties.right = if (hideRenew) FocusRequester.Default else renewFocus
    }
}

/** The renew button: left goes to manage playlists when shown, else to continue. */
class FocusLinks(
    @JvmField val onManagePlaylists: Function0<*>?,
    @JvmField val playlistsFocus: FocusRequester,
    @JvmField val continueFocus: FocusRequester,
    @JvmField val mask: Int,
    @JvmField val flag: Boolean,
) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) {
        properties.left = if (onManagePlaylists != null) playlistsFocus else continueFocus
    }
}
