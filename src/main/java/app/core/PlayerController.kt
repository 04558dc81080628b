package app.core

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.PlayerSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The single media3 player the view model drives (the standalone and live player). The ExoPlayer
 * is built on first use on the main thread and handed to the screens through exoPlayerFlow.
 */
class PlayerController(context: Context) {
    private val appContext: Context = context.applicationContext
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField val exoPlayerFlow: MutableStateFlow<ExoPlayer?> = MutableStateFlow(null)
    /** The last playback error, null while playing fine. */
    @JvmField val errorFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    @JvmField var currentStream: PlaybackRequest? = null
    @JvmField var currentUrl: String = ""
    @JvmField var settings: PlayerSettings = PlayerSettings()
    @JvmField var engineMode: PlayerEngineMode = settings.engineMode
    @JvmField var paused: Boolean = false
    @JvmField var released: Boolean = false
    @JvmField var progressJob: Job? = null

    @JvmField
    val playerListener: Player.Listener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            errorFlow.value = error.message ?: error.errorCodeName
        }
    }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    private fun playerOrCreate(): ExoPlayer = exoPlayerFlow.value ?: ExoPlayer.Builder(appContext).build().also {
        it.addListener(playerListener)
        exoPlayerFlow.value = it
    }

    /** Plays the request's stream from its start position. */
    fun play(request: PlaybackRequest) = onMain {
        if (released) return@onMain
        currentStream = request
        currentUrl = request.streamUrl
        errorFlow.value = null
        paused = false
        val player = playerOrCreate()
        player.setMediaItem(MediaItem.fromUri(Uri.parse(request.streamUrl)), request.startPositionMs)
        player.prepare()
        player.playWhenReady = true
    }

    fun play() = onMain {
        paused = false
        exoPlayerFlow.value?.play()
    }

    fun pause() = onMain {
        paused = true
        exoPlayerFlow.value?.pause()
    }

    fun togglePlayPause() = onMain {
        val player = exoPlayerFlow.value ?: return@onMain
        if (player.isPlaying) pause() else play()
    }

    fun seekTo(positionMs: Long) = onMain {
        exoPlayerFlow.value?.seekTo(positionMs.coerceAtLeast(0L))
    }

    fun seekBy(deltaMs: Long) = onMain {
        val player = exoPlayerFlow.value ?: return@onMain
        seekTo(player.currentPosition + deltaMs)
    }

    /** Stops playback and drops the current stream; the player stays for the next one. */
    fun stop() = onMain {
        currentStream = null
        currentUrl = ""
        exoPlayerFlow.value?.let {
            it.stop()
            it.clearMediaItems()
        }
    }

    fun reset() {
        stop()
        clearError()
    }

    fun clearError() {
        errorFlow.value = null
    }

    fun currentPositionMs(): Long = exoPlayerFlow.value?.currentPosition ?: 0L

    fun durationMs(): Long = exoPlayerFlow.value?.duration?.takeIf { it > 0L } ?: 0L

    /** Switches the decoding engine: the current stream restarts on a new player. */
    fun applyEngineMode(mode: PlayerEngineMode) {
        if (mode == engineMode) return
        engineMode = mode
        val stream = currentStream ?: return
        onMain {
            val position = currentPositionMs()
            exoPlayerFlow.value?.let {
                it.removeListener(playerListener)
                it.release()
            }
            exoPlayerFlow.value = null
            play(stream.copy(startPositionMs = position))
        }
    }

    fun switchEngine(mode: PlayerEngineMode) = applyEngineMode(mode)

    fun applySettings(newSettings: PlayerSettings) {
        settings = newSettings
        applyEngineMode(newSettings.engineMode)
    }

    /** Releases the player for good; later calls do nothing. */
    fun release() = onMain {
        if (released) return@onMain
        released = true
        progressJob?.cancel()
        exoPlayerFlow.value?.let {
            it.removeListener(playerListener)
            it.release()
        }
        exoPlayerFlow.value = null
        currentStream = null
        scope.cancel()
    }
}
