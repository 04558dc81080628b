package app.core

import android.content.Context

/**
 * Hands on to IntroAudioPlayer.playIntroAudio(context). IntroAudioPlayer.java is not in the build
 * yet (its own names are still being joined), so it is looked up by name; where it is missing,
 * no intro plays. Once it compiles, its caller calls it directly and this file goes.
 */
internal fun playIntroAudio(context: Context) {
    val player = runCatching { Class.forName("app.core.IntroAudioPlayer") }.getOrNull() ?: return
    player.getMethod("playIntroAudio", Context::class.java).invoke(null, context)
}
