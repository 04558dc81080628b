package com.selsara.app.data.model

/**
 * What the player reports about the stream it shows: the engine in use, the video and audio format,
 * the playback state and times, and the error or recovery text for the overlay.
 */
data class StreamTelemetry(
    val activeEngine: PlayerEngineMode = PlayerEngineMode.EXOPLAYER_TURBO,
    val videoWidth: Int = 0,
    val videoHeight: Int = 0,
    val fps: Float = 0f,
    val videoCodec: String = "",
    val audioCodec: String = "",
    val bitrateKbps: Int = 0,
    val isBuffering: Boolean = false,
    val isPlaying: Boolean = false,
    /** Time from engine start to the first rendered frame; 0 until known. */
    val zapLatencyMs: Long = 0L,
    /** 0 means unknown (live or not yet loaded). */
    val durationMs: Long = 0L,
    val currentPositionMs: Long = 0L,
    val bufferedDurationMs: Long = 0L,
    val errorText: String? = null,
    val recoveryMessage: String? = null,
) {
    /** "4K", "2K", "1080p", "720p" or "<height>p" from the video height; blank while unknown. */
    val resolutionBadge: String
        get() = when {
            videoHeight >= 2160 -> "4K"
            videoHeight >= 1440 -> "2K"
            videoHeight >= 1080 -> "1080p"
            videoHeight >= 720 -> "720p"
            videoHeight > 0 -> "${videoHeight}p"
            else -> ""
        }
}
