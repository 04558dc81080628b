package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * IntroAudioPlayer's background download of the intro clip into [file]: kind 0 refreshes a stale cache
 * (its clip already plays), kind 1 fills an empty cache and plays the clip once it is saved.
 */
class IntroAudioTask(private val file: File, continuation: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = withContext(Dispatchers.IO) { IntroAudioPlayer.downloadIntroAudio(file) }
        if (saved && kind == 1) {
            IntroAudioPlayer.mainHandler.post(IntroPlaybackRunnable(24, file))
        }
    }
}
