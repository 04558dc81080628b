package app.core

import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.LoudnessEnhancer
import android.media.audiofx.Virtualizer
import androidx.media3.common.C
import com.selsara.app.data.model.AudioSoundMode

/**
 * The sound modes and the volume boost, as audio effects on the player's audio session. A device
 * without one of the effects plays without it.
 */
class SoundController {
    private var sessionId = C.AUDIO_SESSION_ID_UNSET
    private var mode = AudioSoundMode.STANDARD
    private var boostPercent = 0
    private var loudness: LoudnessEnhancer? = null
    private var virtualizer: Virtualizer? = null
    private var bass: BassBoost? = null
    private var equalizer: Equalizer? = null

    fun applyToSession(sessionId: Int, mode: AudioSoundMode, boostPercent: Int) {
        if (sessionId != this.sessionId) {
            release()
            this.sessionId = sessionId
        }
        update(mode, boostPercent)
    }

    fun update(mode: AudioSoundMode, boostPercent: Int) {
        this.mode = mode
        this.boostPercent = boostPercent.coerceIn(0, 200)
        if (sessionId == C.AUDIO_SESSION_ID_UNSET) return
        // Night mode lifts quiet passages by 6 dB; the boost adds 1 dB per 10 %.
        val gainMb = boostPercent * 10 + if (mode == AudioSoundMode.NIGHT_MODE) 600 else 0
        loudness = effect(loudness, gainMb > 0) { LoudnessEnhancer(sessionId) }?.apply { setTargetGain(gainMb) }
        val spatial = when (mode) {
            AudioSoundMode.DOLBY_SURROUND -> 1000
            AudioSoundMode.STADIUM_SPORTS -> 700
            else -> 0
        }
        virtualizer = effect(virtualizer, spatial > 0) { Virtualizer(0, sessionId) }?.let { v -> runCatching { v.setStrength(spatial.toShort()); v }.getOrElse { runCatching { v.release() }; null } }
        val bassStrength = when (mode) {
            AudioSoundMode.BASS_BOOST -> 1000
            AudioSoundMode.DOLBY_SURROUND -> 400
            else -> 0
        }
        bass = effect(bass, bassStrength > 0) { BassBoost(0, sessionId) }?.let { b -> runCatching { b.setStrength(bassStrength.toShort()); b }.getOrElse { runCatching { b.release() }; null } }
        val voice = mode == AudioSoundMode.CLEAR_VOICE || mode == AudioSoundMode.STADIUM_SPORTS || mode == AudioSoundMode.NIGHT_MODE
        equalizer = effect(equalizer, voice) { Equalizer(0, sessionId) }?.apply { shapeForVoice(this) }
    }

    fun release() {
        listOf(loudness, virtualizer, bass, equalizer).forEach { runCatching { it?.release() } }
        loudness = null
        virtualizer = null
        bass = null
        equalizer = null
        sessionId = C.AUDIO_SESSION_ID_UNSET
    }

    /** Keeps, creates or releases one effect; null when it is off or the device lacks it. */
    private fun <T : AudioEffect> effect(current: T?, wanted: Boolean, create: () -> T): T? {
        if (!wanted) {
            runCatching { current?.release() }
            return null
        }
        val effect = current ?: runCatching(create).getOrNull() ?: return null
        return runCatching { effect.enabled = true; effect }.getOrNull()
    }

    /** Raises the speech bands (1–4 kHz) and lowers the bands under 250 Hz. */
    private fun shapeForVoice(eq: Equalizer) {
        val range = eq.bandLevelRange
        for (band in 0 until eq.numberOfBands) {
            val centerHz = eq.getCenterFreq(band.toShort()) / 1000
            val level = when {
                centerHz < 250 -> range[0] / 3
                centerHz in 1000..4000 -> range[1] / 2
                else -> 0
            }
            eq.setBandLevel(band.toShort(), level.toShort())
        }
    }
}
