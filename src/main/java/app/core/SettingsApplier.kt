/*
 * Pushes a new PlayerSettings into a PlayerController. It swaps in the stored settings and updates
 * sound and audio attributes. When a request is loaded, it also rebuilds the track selector
 * parameters, drops remembered track picks whose language setting changed, and switches engine or
 * restarts playback for engine or buffer changes. applyIfChanged reaches this through the
 * controller's applySettings, and only when the settings differ.
 */
package app.core

import androidx.media3.common.C
import androidx.media3.common.MimeTypes
import com.selsara.app.data.model.AudioSoundMode
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.PlayerSettings

internal class SettingsApplier(
    private val controller: PlayerController,
    private val settings: PlayerSettings,
) {
    fun apply(): Unit = with(controller) {
        // A released controller ignores new settings and does not even store them.
        if (released) return
        // The new settings; shadows the controller's own settings property in this block.
        val settings = this@SettingsApplier.settings
        // Kept before the swap so the checks below can compare old and new language, engine and
        // buffer values.
        val previousSettings = this.settings
        this.settings = settings
        soundController.update(settings.audioSoundMode, settings.audioBoostPercent)
        (playerState.value)?.setAudioAttributes(buildAudioAttributes(settings), true)
        // With no current request, only the stored settings, the sound controller and the audio
        // attributes change.
        val request = this.requestState.value ?: return
        // Tunneling needs the setting on, no earlier tunneling fallback and an engine other than
        // LIBVLC_CINEMA.
        val useTunneling = settings.tunneledPlayback && !tunnelingFallback &&
            this.telemetryState.value.activeEngine != PlayerEngineMode.LIBVLC_CINEMA
        val subtitleMode = SubtitleMode.resolve(settings.defaultSubtitleLanguage, settings.appLanguage)
        val selectedAudioMode = AudioMode.fromString(settings.defaultAudioLanguage)
        // The text track picked in the player for this request (ApplyTrackSelection's subtitleTrackId), Subtitles Off
        // included, holds while the subtitle and app languages stay; a new request or another language takes the setting.
        val textPicked = subtitleTrackId.isNotEmpty() && subtitleTrackId == request.id &&
            settings.defaultSubtitleLanguage == previousSettings.defaultSubtitleLanguage && settings.appLanguage == previousSettings.appLanguage
        // When the user's own pick still holds, the selector's current text-disabled state is
        // kept; otherwise text is disabled only for SubtitleMode.OFF.
        val textDisabled = if (textPicked) trackSelector?.parameters?.disabledTrackTypes?.contains(C.TRACK_TYPE_TEXT) == true else subtitleMode == SubtitleMode.OFF
        trackSelector?.let { selector ->
            selector.setParameters(
                selector.buildUponParameters()
                    .setTunnelingEnabled(useTunneling)
                    .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, textDisabled)
                    .setPreferredTextLanguages(*subtitleMode.languages.toTypedArray())
                    .setPreferredAudioLanguages(*selectedAudioMode.languages.toTypedArray())
                    .apply {
                        // On TV with passthrough or Dolby Surround, surround formats come first.
                        // Other devices are capped at two channels but may exceed the cap when
                        // nothing else fits. TV without either option clears the format
                        // preference.
                        if (isTvDevice && (settings.audioPassthrough || settings.audioSoundMode == AudioSoundMode.DOLBY_SURROUND)) {
                            setPreferredAudioMimeTypes(
                                MimeTypes.AUDIO_E_AC3_JOC,
                                MimeTypes.AUDIO_E_AC3,
                                MimeTypes.AUDIO_AC3,
                                MimeTypes.AUDIO_TRUEHD,
                                MimeTypes.AUDIO_DTS,
                                MimeTypes.AUDIO_AAC,
                            )
                        } else if (!isTvDevice) {
                            setMaxAudioChannelCount(2)
                            setExceedAudioConstraintsIfNecessary(true)
                            setPreferredAudioMimeTypes(
                                MimeTypes.AUDIO_AAC,
                                MimeTypes.AUDIO_MPEG,
                                MimeTypes.AUDIO_OPUS,
                                MimeTypes.AUDIO_E_AC3,
                                MimeTypes.AUDIO_AC3,
                            )
                        } else {
                            // An empty argument list clears any earlier format preference.
                            setPreferredAudioMimeTypes()
                        }
                    },
            )
        }
        if (settings.defaultSubtitleLanguage != previousSettings.defaultSubtitleLanguage ||
            settings.appLanguage != previousSettings.appLanguage) {
            // Clearing the remembered id lets the next track update apply the new language
            // defaults instead of the old pick.
            subtitleTrackId = ""
            val player = playerState.value
            if (player != null) {
                // With subtitles off, no text track is selected; otherwise the options are rebuilt
                // from the player's current tracks.
                if (subtitleMode == SubtitleMode.OFF) selectSubtitleTrack(null)
                else updateTrackOptions(player.currentTracks)
            }
        }
        if (settings.defaultAudioLanguage != previousSettings.defaultAudioLanguage) {
            // As with subtitles, a new audio language drops the remembered audio pick before the
            // options are rebuilt.
            audioTrackId = ""
            val player = playerState.value
            if (player != null) updateTrackOptions(player.currentTracks)
        }
        // An engine change switches the engine; a buffer change restarts the current request
        // with the new settings. Nothing is restarted while paused.
        val engineChanged = settings.engineMode != previousSettings.engineMode
        val bufferChanged = settings.bufferProfile != previousSettings.bufferProfile
        // When both values change, only switchEngine runs.
        if (!paused && (engineChanged || bufferChanged)) {
            if (engineChanged) {
                switchEngine(settings.engineMode)
            } else {
                // The restart resumes from resumePositionFor and reuses the resolved URL; a blank
                // resolved URL falls back to the request's stream URL.
                startPlayback(
                    request.copy(startPositionMs = resumePositionFor(request)),
                    settings,
                    if (resolvedUrl.isBlank()) request.streamUrl else resolvedUrl,
                )
            }
        }
    }

    fun applyIfChanged() = with(controller) {
        val settings = this@SettingsApplier.settings
        // Equal settings cause no reapply and no restart.
        if (this.settings != settings) {
            applySettings(settings)
        }
    }

}
