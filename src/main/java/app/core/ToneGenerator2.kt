package app.core

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicLong

/** What a navigation tone marks; ITEM is a move to another item in a list or row. */
enum class NotifyEvent { ITEM }

/**
 * Navigation feedback tones. MainActivity.dispatchKeyEvent stamps lastFeedbackMs on every key-down
 * that moves focus (D-pad, Tab, page and channel keys); a tone plays only while that stamp is
 * fresh, so moves that no remote key caused stay silent.
 */
object ToneGenerator2 {
    /** elapsedRealtime of the last focus-moving key-down. */
    @JvmField
    val lastFeedbackMs = AtomicLong(0L)

    private const val FRESH_MS = 600L
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun play(event: NotifyEvent) {
        if (SystemClock.elapsedRealtime() - lastFeedbackMs.get() > FRESH_MS) return
        // The constructor throws where no audio output is available; the tone is then skipped.
        val generator = runCatching { ToneGenerator(AudioManager.STREAM_SYSTEM, 40) }.getOrNull() ?: return
        generator.startTone(ToneGenerator.TONE_PROP_BEEP, 30)
        // Released 400 ms later (ActionLambda2 kind 21).
        scope.launch { ActionLambda2(21, null, generator)(this) }
    }
}
