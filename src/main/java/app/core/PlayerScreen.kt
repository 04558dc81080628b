// The player screen (FlagHolder.PlayerScreen, which the router's player slot calls): the media3
// PlayerView of the controller's ExoPlayer, the D-pad and media-key handler, and the controls that
// show on a key and hide again after a few seconds. Written from its callers: the router
// (PlayerScreenLambda) and the pieces it composes (PlaybackKeyHandler, PlaybackControlsOverlay,
// PlayerUi.AspectRatioSelector's AspectRatioLayout, CountdownOverlay's up-next card, ComposeLambda's
// stream state card).
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cast
import com.selsara.app.data.model.AspectRatioMode
import com.selsara.app.data.model.AudioSoundMode
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.TrackOption
import kotlinx.coroutines.delay

object PlayerScreens {
    /**
     * The player screen. onExit leaves the player (also the STOP key's action); onChannelChange
     * zaps a live stream by a direction; onPrevious/onNext move in the playlist; the setters change
     * the player settings. onProgress (request, positionMs, durationMs) saves the position when
     * the player stops; title and subtitle head the controls.
     */
    @Composable
    @NonSkippableComposable
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun PlayerScreen(
        controller: PlayerController,
        request: PlaybackRequest,
        settings: PlayerSettings,
        onExit: () -> Unit,
        onChannelChange: (Int) -> Unit,
        onPrevious: () -> Unit,
        onNext: () -> Unit,
        onEngineMode: (PlayerEngineMode) -> Unit,
        onBufferProfile: (BufferProfile) -> Unit,
        onAspectRatio: (AspectRatioMode) -> Unit,
        onSubtitleBackground: (Boolean) -> Unit,
        onSubtitleFontSize: (Float) -> Unit,
        onSoundMode: (AudioSoundMode) -> Unit,
        onAudioBoost: (Int) -> Unit,
        onProgress: Function3<PlaybackRequest, Long, Long, Unit>?,
        title: String,
        subtitle: String,
        tertiaryLabel: String,
        sizeFactor: Float,
        modifier: Modifier?,
        onSkip: (() -> Unit)?,
        showCastButton: Boolean,
        onCast: () -> Unit,
        isLocked: Boolean,
    ) {
        val telemetryFlow = controller.telemetryState.collectAsState()
        val telemetry = remember { mutableStateOf(telemetryFlow.value) }
        telemetry.value = telemetryFlow.value
        val videoTracks = controller.videoOptionsState.collectAsState()
        val audioTracks = controller.audioOptionsState.collectAsState()

        val controlsVisible = remember { mutableStateOf(true) }
        val hideTicker = remember { mutableIntStateOf(0) }
        val phase = remember { mutableStateOf<Any?>(PlaybackPhase.NONE) }
        val seekBase = remember { mutableLongStateOf(0L) }
        val seekSeconds = remember { mutableIntStateOf(0) }
        val bufferState = remember { mutableLongStateOf(0L) }
        val shownPosition = remember { mutableLongStateOf(-1L) }
        val stateFlag = remember { mutableLongStateOf(0L) }
        val durationState = remember { mutableStateOf(0L) }
        durationState.value = telemetryFlow.value.durationMs
        val seekCounter = remember { mutableIntStateOf(0) }
        val progressListener = rememberUpdatedState(onProgress)
        val onPaused = rememberUpdatedState(onExit)
        val liveHandler = rememberUpdatedState(if (request.isLive) onChannelChange else null)
        val focusRequester = remember { FocusRequester() }
        val playFocus = remember { FocusRequester() }
        val subtitlesFocus = remember { FocusRequester() }
        val qualityFocus = remember { FocusRequester() }
        val aspectFocus = remember { FocusRequester() }
        val engineFocus = remember { FocusRequester() }
        val panelFocus = remember { FocusRequester() }
        val panelBackFocus = remember { FocusRequester() }
        val panelPending = remember { mutableStateOf<Any?>(null) }
        val subtitleTracks = controller.subtitleOptionsState.collectAsState()

        // The controls hide 4.5 s after the last key while playing with no option panel open.
        LaunchedEffect(hideTicker.intValue, controlsVisible.value, telemetryFlow.value.isPlaying) {
            if (controlsVisible.value && phase.value == PlaybackPhase.NONE && telemetryFlow.value.isPlaying) {
                delay(4_500L)
                controlsVisible.value = false
            }
        }
        // A seek series ends 1.5 s after its last press: the controls show the played position
        // again and the offset label goes away.
        LaunchedEffect(seekCounter.intValue) {
            delay(1_500L)
            shownPosition.longValue = -1L
            seekSeconds.intValue = 0
        }
        LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }

        val seekable = !(request.isLive && !request.isCatchup) && telemetryFlow.value.durationMs > 1000L
        val keyHandler = PlaybackKeyHandler(
            controller, request, seekable, onPrevious, onNext, onSkip, settings, onAspectRatio, isLocked,
            controlsVisible, hideTicker, progressListener as androidx.compose.runtime.MutableState<Any?>,
            onPaused as androidx.compose.runtime.MutableState<Any?>, seekBase, seekSeconds, bufferState, shownPosition,
            stateFlag, durationState, seekCounter, liveHandler as androidx.compose.runtime.MutableState<Any?>, phase,
        ) as (KeyEvent) -> Boolean
        Box(
            (modifier ?: Modifier).fillMaxSize().background(Color.Black)
                .focusRequester(focusRequester).onKeyEvent(keyHandler).focusable(),
        ) {
            // The video: fitted to the aspect-ratio setting (16:9 and 4:3 in a box of that ratio).
            PlayerUi.AspectRatioSelector(
                controller, settings.aspectRatio, settings.subtitleBackgroundEnabled, settings.subtitleFontSizeSp, false, Modifier.fillMaxSize(),
            )
            // The controls: the title, then the overlay bar (back, seek, play, subtitles, the seek
            // bar or live badge, audio and the option menus), while they are shown.
            val strings = remember(settings.appLanguage) { LocaleProvider.forLanguageCode(settings.appLanguage) }
            val seekActive = remember { mutableStateOf(false) }
            val dragActive = remember { mutableStateOf(false) }
            val draggedPosition = remember { mutableLongStateOf(0L) }
            // The full overlay (false): the seek bar over the controls row and the option chips, which the
            // D-pad reaches with DOWN; the one-row bar leaves its option buttons behind the seek bar.
            val overlay = PlaybackControlsOverlay(
                request, false, telemetry as androidx.compose.runtime.MutableState<Any?>, seekActive, dragActive,
                draggedPosition, shownPosition, onExit, strings, seekable, seekBase, seekSeconds, bufferState, stateFlag,
                controller, durationState, seekCounter, playFocus, null, null, subtitlesFocus, qualityFocus, aspectFocus,
                engineFocus, controlsVisible, hideTicker, subtitle, phase, 1f, title, tertiaryLabel, settings, playFocus,
                videoTracks as androidx.compose.runtime.MutableState<Any?>, audioTracks as androidx.compose.runtime.MutableState<Any?>,
            )
            Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth()) {
                if (controlsVisible.value) {
                    Text(title, color = Color.White, fontSize = 20.sp, modifier = Modifier.padding(horizontal = 24.dp))
                }
                // Phones and tablets cast from the player (PlayerScreenLambda's showCastButton).
                if (controlsVisible.value && showCastButton) {
                    PlayerUi.iconButton(Icons.Filled.Cast, "Cast", Color.White.value.toLong(), Modifier.padding(horizontal = 24.dp), onClick = onCast)
                }
                AnimatedVisibility(
                    visible = controlsVisible.value,
                    content = { overlay.invoke(this, androidx.compose.runtime.currentComposer, 0) },
                )
            }
            // The up-next card (CountdownOverlay kind 0) over an episode's last two minutes: it takes the
            // focus, counts down to the episode's end, and OK on it plays the next episode (onNext). The
            // third label names the next episode (EpisodeSubtitleUpdater); it is blank on the last one.
            val remaining = telemetryFlow.value.durationMs - telemetryFlow.value.currentPositionMs
            val upNext = request.contentType == MediaKind.SERIES && tertiaryLabel.isNotBlank() && telemetryFlow.value.durationMs > 0L && remaining in 1L..120_000L
            val upNextFocus = remember { FocusRequester() }
            AnimatedVisibility(
                visible = upNext,
                modifier = Modifier.align(Alignment.TopEnd).padding(24.dp),
                content = { CountdownOverlay(remaining, upNextFocus, onNext, tertiaryLabel, strings).invoke(this, androidx.compose.runtime.currentComposer, 0) },
            )
            LaunchedEffect(upNext) { if (upNext) runCatching { upNextFocus.requestFocus() } }
            // The stream's state card (ComposeLambda kind 3): the recovery step under way, or the engine
            // locking the signal while it buffers; once the recovery plan is used up, the error instead.
            val shown = telemetryFlow.value
            if (shown.errorText == null && (shown.isBuffering || shown.recoveryMessage != null)) {
                Box(Modifier.align(Alignment.TopCenter).padding(24.dp)) {
                    ComposeLambda(telemetry, settings, 3).invoke(null, androidx.compose.runtime.currentComposer, 0)
                }
            }
            shown.errorText?.let {
                Text(it, color = Color.White, fontSize = 16.sp, modifier = Modifier.align(Alignment.Center).background(Color(0xCC000000)).padding(16.dp))
            }
            // The option panel (SettingsPanelLambda) of the section a chip opened (phase): its rows
            // take the focus (panelFocus on the current choice); when it closes the screen takes it back.
            val panelOpen = phase.value is PlaybackPhase && phase.value != PlaybackPhase.NONE
            if (panelOpen) {
                val panel = SettingsPanelLambda(
                    panelBackFocus, settings, panelFocus, controller, onEngineMode, videoTracks, onSoundMode,
                    { option: TrackOption -> controller.selectAudioTrack(option) }, audioTracks, subtitleTracks, strings,
                    { option: TrackOption -> controller.selectSubtitleTrack(option) }, { _: Any? -> controller.selectSubtitleTrack(null) },
                    onBufferProfile, onAspectRatio, phase, panelPending, controlsVisible, hideTicker, 0,
                )
                Box(Modifier.align(Alignment.CenterEnd).padding(24.dp)) { panel.invoke(androidx.compose.runtime.currentComposer, 0) }
            }
            LaunchedEffect(panelOpen, phase.value) {
                // The rows are there once the panel's list has laid them out: asked until one takes the focus.
                // The current choice's row may lie below the list's fold: after 1.5 s the section's close button takes it.
                repeat(40) {
                    delay(50L)
                    val target = if (!panelOpen) focusRequester else if (it < 30) panelFocus else panelBackFocus
                    if (runCatching { target.requestFocus() }.getOrNull() == true) return@LaunchedEffect
                }
            }
        }
    }
}
