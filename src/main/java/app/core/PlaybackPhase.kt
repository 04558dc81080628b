package app.core

/** The player's open option panel: none, or the engine, quality, audio and subtitles, buffer or aspect panel. */
enum class PlaybackPhase {
    NONE,
    ENGINE,
    QUALITY,
    AUDIO_SUBS,
    BUFFER,
    ASPECT,
}
