package app.core

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Tracks
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.DefaultHlsExtractorFactory
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.DefaultExtractorsFactory
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.StreamTelemetry
import com.selsara.app.data.model.TrackOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The standalone player: one ExoPlayer on the main thread, the request it shows, its telemetry and
 * track lists, and the recovery that moves a failing stream to its next URL or engine.
 */
class PlayerController(context: Context, parentScope: CoroutineScope? = null) {
    private val appContext: Context = context.applicationContext ?: context

    @JvmField val scope: CoroutineScope =
        CoroutineScope(SupervisorJob(parentScope?.coroutineContext?.get(Job)) + Dispatchers.Main.immediate)

    /** TV UI mode, leanback or no touchscreen count as a TV device. */
    @JvmField val isTvDevice: Boolean = detectTv(appContext)

    @JvmField val playerState = MutableStateFlow<ExoPlayer?>(null)
    @JvmField val requestState = MutableStateFlow<PlaybackRequest?>(null)
    @JvmField val telemetryState = MutableStateFlow(StreamTelemetry())
    @JvmField val videoOptionsState = MutableStateFlow<List<TrackOption>>(emptyList())
    @JvmField val audioOptionsState = MutableStateFlow<List<TrackOption>>(emptyList())
    @JvmField val subtitleOptionsState = MutableStateFlow<List<TrackOption>>(emptyList())

    @JvmField val listener = PlayerEventListener(this)
    @JvmField val soundController = SoundController()
    @JvmField var trackSelector: DefaultTrackSelector? = null
    @JvmField var settings = PlayerSettings()

    @JvmField var released = false
    @JvmField var paused = false
    @JvmField var initJob: Job? = null
    @JvmField var pendingJob: Job? = null
    @JvmField var currentUrl = ""
    @JvmField var resolvedUrl = ""
    @JvmField var engineStartTime = 0L
    @JvmField var loadStartTime = 0L
    @JvmField var stallStartTime = 0L
    @JvmField var errorReported = false
    @JvmField var retryCount = 0
    @JvmField var tunnelingFallback = false
    @JvmField var codecFailed = false
    @JvmField var videoLabel = ""
    @JvmField var audioLabel = ""
    @JvmField var subtitleTrackId = ""
    @JvmField var audioTrackId = ""
    @JvmField var lastSeekMs = 0L
    @JvmField var lastSeekTime = 0L

    /** SeekPlaybackJob's names for the pending seek: the target and when it was asked for. */
    var pendingSeekPositionMs: Long
        get() = lastSeekMs
        set(value) { lastSeekMs = value }
    var pendingSeekRealtimeMs: Long
        get() = lastSeekTime
        set(value) { lastSeekTime = value }

    /** Seeks stop once the player is released, as [seekTo] does. */
    val seekLocked: Boolean get() = released

    /** Reports (request, position, duration) when non-live playback stops. */
    @JvmField var clockHandle: ((PlaybackRequest, Long, Long) -> Unit)? = null
    /** Runs once when a non-live request plays to its end. */
    @JvmField var sessionHandle: ((PlaybackRequest) -> Unit)? = null
    /** Runs before a retry of the same URL, to free the provider's connection. */
    @JvmField var suspendListener: (suspend (PlaybackRequest) -> Unit)? = null

    /**
     * Refreshes telemetryState twice a second while the player plays: the controls show its
     * position and their seeks start from it, and no player event reports the position as it runs.
     */
    @JvmField val telemetryTicker: Job = scope.launch {
        while (true) {
            delay(500L)
            playerState.value?.takeIf { !released && it.isPlaying }?.let(::updateTelemetry)
        }
    }

    // What the current player was built with; another value needs a new player.
    private var builtProfile: BufferProfile? = null
    private var builtEngine: PlayerEngineMode? = null

    /**
     * Loads [url] for [request] on a player built for [engine] and the buffer profile in settings,
     * starting at [positionMs] (0 plays from the default position).
     */
    fun prepareSource(request: PlaybackRequest, url: String, positionMs: Long, engine: PlayerEngineMode) {
        if (released) return
        currentUrl = url
        resolvedUrl = url
        telemetryState.update { it.copy(activeEngine = engine, isBuffering = true, errorText = null) }
        var player = playerState.value
        if (player == null || builtProfile != settings.bufferProfile || builtEngine != engine) {
            player?.let {
                it.removeListener(listener)
                it.release()
            }
            player = createPlayer(engine)
            playerState.value = player
        }
        // The settings' track choices (default audio and subtitle languages) reach the new stream's selection.
        applySettings(settings)
        val source = buildMediaSource(request, url, settings.bufferProfile)
        if (positionMs > 0) player.setMediaSource(source, positionMs) else player.setMediaSource(source, true)
        player.playWhenReady = true
        player.prepare()
    }

    private fun createPlayer(engine: PlayerEngineMode): ExoPlayer {
        val profile = settings.bufferProfile
        // The cinema engine buffers for its network caching time before it starts.
        val cinema = engine == PlayerEngineMode.LIBVLC_CINEMA
        val startMs = if (cinema) maxOf(profile.bufferForPlaybackMs, profile.vlcNetworkCachingMs) else profile.bufferForPlaybackMs
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(maxOf(profile.minBufferMs, startMs), profile.maxBufferMs, startMs, maxOf(profile.bufferAfterRebufferMs, startMs))
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
        val renderers = AudioRenderersFactory(appContext, isTvDevice)
            .setExtensionRendererMode(if (cinema) DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER else DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)
            .setEnableDecoderFallback(true)
        val selector = DefaultTrackSelector(appContext)
        selector.setParameters(selector.buildUponParameters().setExceedRendererCapabilitiesIfNecessary(true))
        trackSelector = selector
        val player = ExoPlayer.Builder(appContext, renderers)
            .setTrackSelector(selector)
            .setLoadControl(loadControl)
            .setAudioAttributes(buildAudioAttributes(settings), false)
            .build()
        player.addListener(listener)
        builtProfile = profile
        builtEngine = engine
        return player
    }

    /** Sends User-Agent and Referer when set; HLS when ".m3u8" appears in the URL. */
    fun buildMediaSource(request: PlaybackRequest, url: String, profile: BufferProfile): MediaSource {
        val userAgent = request.userAgent.trim().ifBlank { "TiviMates" }
        val headers = HashMap<String, String>()
        if (request.referrer.isNotBlank()) headers["Referer"] = request.referrer.trim()
        val http = DefaultHttpDataSource.Factory()
            .setUserAgent(userAgent)
            .setAllowCrossProtocolRedirects(true)
            .setDefaultRequestProperties(headers)
        val dataSource = DefaultDataSource.Factory(appContext, http)
        val builder = MediaItem.Builder().setMediaId(request.id).setUri(url)
        if (request.isLive) {
            builder.setLiveConfiguration(MediaItem.LiveConfiguration.Builder().setTargetOffsetMs(profile.minBufferMs.toLong()).build())
        }
        val item = builder.build()
        if (url.lowercase(Locale.ROOT).contains(".m3u8")) {
            return HlsMediaSource.Factory(dataSource)
                .setExtractorFactory(DefaultHlsExtractorFactory(9, true))
                .setAllowChunklessPreparation(true)
                .createMediaSource(item)
        }
        return DefaultMediaSourceFactory(dataSource, DefaultExtractorsFactory().setTsExtractorFlags(9)).createMediaSource(item)
    }

    fun buildAudioAttributes(settings: PlayerSettings): AudioAttributes =
        AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(if (isTvDevice) C.AUDIO_CONTENT_TYPE_MOVIE else C.AUDIO_CONTENT_TYPE_MUSIC)
            .setSpatializationBehavior(
                if (isTvDevice || !settings.audioPassthrough) C.SPATIALIZATION_BEHAVIOR_AUTO else C.SPATIALIZATION_BEHAVIOR_NEVER,
            )
            .build()

    /** Live requests restart at the live edge; others at the position the player reached. */
    fun resumePositionFor(request: PlaybackRequest): Long {
        if (request.isLive && !request.isCatchup) return 0L
        val position = playerState.value?.currentPosition ?: lastSeekMs
        return position.coerceAtLeast(0L)
    }

    fun pause() = runPlayerControl(0, this)
    fun play() = runPlayerControl(1, this)
    fun release() = runPlayerControl(2, this)
    fun reset() = runPlayerControl(3, this)
    fun togglePlayPause() = runPlayerControl(4, this)

    /** The position the player reached, else the last one reported. */
    fun currentPositionMs(): Long = playerState.value?.currentPosition ?: telemetryState.value.currentPositionMs

    fun seekTo(positionMs: Long) {
        val player = playerState.value ?: return
        if (released) return
        lastSeekMs = positionMs.coerceAtLeast(0L)
        lastSeekTime = SystemClock.elapsedRealtime()
        player.seekTo(lastSeekMs)
        telemetryState.update { it.copy(currentPositionMs = lastSeekMs) }
    }

    /** Seeks [deltaMs] forward (or back, when negative) from the position reached (MainActivity's seek keys). */
    fun seekBy(deltaMs: Long) {
        scope.launch(block = SeekPlaybackJob.create(0, this, deltaMs))
    }

    /** MainActivity's stop when it goes to the background: see [stopPlayer]. */
    fun stop() = stopPlayer()

    /** Stops loading and drops the media, keeping the player for the next request. */
    fun stopPlayer() {
        pendingJob?.cancel()
        pendingJob = null
        playerState.value?.let {
            it.stop()
            it.clearMediaItems()
        }
        videoOptionsState.value = emptyList()
        audioOptionsState.value = emptyList()
        subtitleOptionsState.value = emptyList()
    }

    fun selectAudioTrack(option: TrackOption) = launchTrackSelection(option, 0)
    fun selectSubtitleTrack(option: TrackOption?) = launchTrackSelection(option, 1)
    fun selectVideoTrack(option: TrackOption?) = launchTrackSelection(option, 2)

    private fun launchTrackSelection(option: TrackOption?, type: Int) {
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = ApplyTrackSelection(null, this, option, type) as suspend CoroutineScope.() -> Unit)
    }

    /** Rebuilds the video, audio and subtitle option lists from the player's tracks. */
    fun updateTrackOptions(tracks: Tracks) {
        val video = ArrayList<TrackOption>()
        val audio = ArrayList<TrackOption>()
        val text = ArrayList<TrackOption>()
        tracks.groups.forEachIndexed { groupIndex, group ->
            val target = when (group.type) {
                C.TRACK_TYPE_VIDEO -> video
                C.TRACK_TYPE_AUDIO -> audio
                C.TRACK_TYPE_TEXT -> text
                else -> return@forEachIndexed
            }
            for (trackIndex in 0 until group.length) {
                if (!group.isTrackSupported(trackIndex, true)) continue
                val format = group.getTrackFormat(trackIndex)
                target.add(
                    TrackOption(
                        id = "$groupIndex:$trackIndex",
                        groupIndex = groupIndex,
                        trackIndex = trackIndex,
                        label = trackLabel(group.type, format, target.size),
                        language = format.language.orEmpty(),
                        isSelected = group.isTrackSelected(trackIndex),
                    ),
                )
            }
        }
        videoOptionsState.value = video
        audioOptionsState.value = audio
        subtitleOptionsState.value = text
    }

    private fun trackLabel(type: Int, format: Format, index: Int): String {
        val language = format.language?.takeIf { it.isNotBlank() && it != C.LANGUAGE_UNDETERMINED }
            ?.let { Locale.forLanguageTag(it).displayLanguage.ifBlank { it } }
        val name = format.label ?: language
        return when (type) {
            C.TRACK_TYPE_VIDEO -> buildString {
                append(if (format.height > 0) "${format.height}p" else "Video ${index + 1}")
                if (format.bitrate > 0) append(" • ${format.bitrate / 1000} kbps")
            }
            C.TRACK_TYPE_AUDIO -> buildString {
                append(name ?: "Audio ${index + 1}")
                if (format.channelCount > 2) append(" • ${format.channelCount}ch")
            }
            else -> name ?: "Subtitle ${index + 1}"
        }
    }

    /** Copies the player's formats, state and times into telemetryState. */
    fun updateTelemetry(player: Player) {
        val video = (player as? ExoPlayer)?.videoFormat
        val audio = (player as? ExoPlayer)?.audioFormat
        telemetryState.update { current ->
            current.copy(
                videoWidth = video?.width?.takeIf { it > 0 } ?: current.videoWidth,
                videoHeight = video?.height?.takeIf { it > 0 } ?: current.videoHeight,
                fps = video?.frameRate?.takeIf { it > 0f } ?: current.fps,
                videoCodec = video?.let(::codecName) ?: current.videoCodec,
                audioCodec = audio?.let(::codecName) ?: current.audioCodec,
                bitrateKbps = video?.bitrate?.takeIf { it > 0 }?.div(1000) ?: current.bitrateKbps,
                isPlaying = player.isPlaying,
                isBuffering = player.playbackState == Player.STATE_BUFFERING,
                currentPositionMs = player.currentPosition.coerceAtLeast(0L),
                durationMs = player.duration.takeIf { it > 0 && it != C.TIME_UNSET } ?: 0L,
                bufferedDurationMs = player.totalBufferedDuration.coerceAtLeast(0L),
            )
        }
    }

    private fun codecName(format: Format): String? =
        (format.codecs ?: format.sampleMimeType)?.substringAfter('/')?.substringBefore('.')?.uppercase(Locale.ROOT)

    /** Starts [request] on [url] with [settings]; the body is PlaybackCoroutine state 1. */
    fun startPlayback(request: PlaybackRequest, settings: PlayerSettings, url: String) {
        if (released) return
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = PlaybackCoroutine(null, this, url, settings, request) as suspend CoroutineScope.() -> Unit)
    }

    fun applySettings(settings: PlayerSettings) = SettingsApplier(this, settings).apply()

    /** Applies [settings] only when they differ from the ones applied, so a track picked in the player holds. */
    fun applySettingsIfChanged(settings: PlayerSettings) = SettingsApplier(this, settings).applyIfChanged()

    /** Restarts the current request on [mode] at the position reached. */
    fun switchEngine(mode: PlayerEngineMode) {
        if (released) return
        if (settings.engineMode != mode) settings = settings.copy(engineMode = mode)
        val request = requestState.value ?: return
        startPlayback(
            request.copy(startPositionMs = resumePositionFor(request)),
            settings,
            if (resolvedUrl.isBlank()) request.streamUrl else resolvedUrl,
        )
    }

    /** Clears the error shown for the current stream. */
    fun clearError() {
        telemetryState.update { it.copy(errorText = null) }
    }

    /**
     * Moves a failed or interrupted stream on to the next step of its recovery plan, or shows
     * [message] as the error once the plan is used up.
     */
    fun handlePlaybackError(message: String, isCodec: Boolean, fault: PlaybackException?) {
        if (released || paused) return
        val request = requestState.value ?: return
        pendingJob?.cancel()
        pendingJob = null
        if (isCodec) codecFailed = true
        val plan = nextRecoveryStep(request, message, isCodec)
        if (plan == null) {
            telemetryState.update {
                it.copy(isBuffering = false, isPlaying = false, errorText = fault?.message?.let { m -> "$message ($m)" } ?: message, recoveryMessage = null)
            }
            return
        }
        retryCount++
        if (plan.disableTunnel) tunnelingFallback = true
        telemetryState.update { it.copy(isBuffering = true, errorText = null, recoveryMessage = plan.statusMessage) }
        val position = resumePositionFor(request)
        val sameUrl = plan.streamUrl == currentUrl
        val prefetch = suspendListener
        pendingJob = scope.launch {
            startPlayback(sameUrl && prefetch != null, request, request.id, plan.delayMs, this@PlayerController, request.id, plan, position) {
                prefetch?.invoke(it)
            }
        }
    }

    /**
     * The next recovery step, or null when every step was tried. A decoder failure under
     * AUTO_HYBRID first moves to the cinema engine on the same URL; otherwise each retry takes the
     * next of the request's URLs (stream, fallback, alternates) in turn, waiting longer each time.
     */
    fun nextRecoveryStep(request: PlaybackRequest, message: String, isCodec: Boolean): RecoveryStepPlan? {
        val urls = (listOf(request.streamUrl, request.fallbackStreamUrl) + request.alternateStreamUrls)
            .map { it.trim() }.filter { it.isNotBlank() }.distinct()
        val maxAttempts = urls.size + 1
        if (urls.isEmpty() || retryCount >= maxAttempts) return null
        val engine = telemetryState.value.activeEngine
        val attempt = retryCount + 1
        if (isCodec && settings.engineMode == PlayerEngineMode.AUTO_HYBRID && engine != PlayerEngineMode.LIBVLC_CINEMA) {
            return RecoveryStepPlan(PlayerEngineMode.LIBVLC_CINEMA, currentUrl.ifBlank { urls[0] }, "$message – switching to FFmpeg Cinema", 300L)
        }
        val next = urls[(urls.indexOf(currentUrl) + 1).mod(urls.size)]
        return RecoveryStepPlan(engine, next, "$message – reconnecting ($attempt/$maxAttempts)", minOf(500L * attempt, 3000L))
    }

    /** Asks the window for the display mode whose refresh rate best fits [fps]. */
    fun matchRefreshRate(activity: Activity, fps: Float) {
        if (Build.VERSION.SDK_INT < 23 || fps <= 1f) return
        val display = activity.window.decorView.display ?: return
        val current = display.mode
        val best = display.supportedModes
            .filter { it.physicalWidth == current.physicalWidth && it.physicalHeight == current.physicalHeight }
            .minByOrNull { mode ->
                val ratio = mode.refreshRate / fps
                kotlin.math.abs(ratio - kotlin.math.round(ratio).coerceAtLeast(1f))
            } ?: return
        val attributes = activity.window.attributes
        if (attributes.preferredDisplayModeId != best.modeId) {
            attributes.preferredDisplayModeId = best.modeId
            activity.window.attributes = attributes
        }
    }

    companion object {
        /** The Java callers' static form of [updateTrackOptions]. */
        @JvmStatic
        fun updateTrackOptions(controller: PlayerController, tracks: Tracks) = controller.updateTrackOptions(tracks)

        private fun detectTv(context: Context): Boolean {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
            val pm = context.packageManager
            return uiModeManager?.currentModeType == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION ||
                pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
                !pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
        }
    }
}
