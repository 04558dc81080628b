// Names the player files call and nothing declares (SeekPlaybackJob, TelemetryPoller), written from their callers.
package app.core

import androidx.media3.exoplayer.ExoPlayer
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.StreamTelemetry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** SeekPlaybackJob's name for the standalone player's controller. */
typealias PlaybackController = PlayerController

/** SeekPlaybackJob's names for the controller's player, telemetry and request flows. */
val PlayerController.player: MutableStateFlow<ExoPlayer?> get() = playerState
val PlayerController.telemetry: MutableStateFlow<StreamTelemetry> get() = telemetryState
val PlayerController.playbackRequest: MutableStateFlow<PlaybackRequest?> get() = requestState

/** The telemetry with only the position replaced (SeekPlaybackJob's name for currentPositionMs). */
fun StreamTelemetry.copy(positionMs: Long): StreamTelemetry = copy(currentPositionMs = positionMs)

/** The receiver of SeekPlaybackJob's value job: an owner that takes a value with its current state. */
interface ValueScope {
    val owner: ValueOwner
}

interface ValueOwner {
    val current: Any?
    fun update(current: Any?, value: Long, mode: Int)
}

/** The overlay TelemetryPoller waits on; NONE while no overlay is open. Ordinals 1 to 5 pick its restore target. */
enum class OverlayMode { NONE, HEADERS, DEFAULT, CUSTOM, DYNAMIC, MENU }

/** Runs [action]; false when it threw (a focus request on a node not attached yet). */
fun ClickableModifiers.tryRun(action: () -> Unit): Boolean = runCatching { action() }.isSuccess

/** Closes the cast picker (AppRoot draws it while showMobileCastModal). */
fun MainViewModel.dismissMobileCastModal() = uiState.update { it.copy(showMobileCastModal = false) }
