// Stand-ins for what the library kinds of the merged lambda classes read, where the library keeps
// the class internal: ScreenLambda2 kind 0 (foundation's box measure policy), PlaybackSuspendLambda
// kinds 0 and 1 (Coil 3's engine interceptor: its image loader, request options, memory cache and
// component callbacks). Nothing in the app creates those kinds; the real libraries run their own
// code. Each stand-in has only the members those kinds call.
package app.core

import android.content.Context

/** ScreenLambda2 kind 0: the box's measure policy and its alignment. */
class BoxPlacementPolicy(@JvmField val alignment: androidx.compose.ui.Alignment)

/** PlaybackSuspendLambda kinds 0 and 1: the interceptor, its request options and results. */
class PlaybackRepository(@JvmField val callbacksRegistry: CallbacksRegistry, @JvmField val cacheStore: CacheStore) {
    @Suppress("UNUSED_PARAMETER")
    suspend fun resolvePlayback(
        audio: AudioSettings?, display: DisplaySettings?, config: PlaybackConfig, data: Any?,
        scale: AnimationScaleSource?, revision: AlignmentConstants,
    ): Any? = null

    @Suppress("UNUSED_PARAMETER")
    suspend fun loadPlayback(config: PlaybackConfig, data: Any?, scale: AnimationScaleSource, revision: AlignmentConstants): LoadOutcome =
        LoadOutcome(null, null, null, false)
}

class PlaybackConfig
class AudioSettings
class DisplaySettings
class AnimationScaleSource
class CacheKey
class PlayerState(@JvmField val isActive: Boolean)

class LoadOutcome(@JvmField val payload: Any?, @JvmField val origin: Any?, @JvmField val sourceKey: String?, @JvmField val isSampled: Boolean)

class LoadSuccess(
    payload: Any?, config: PlaybackConfig, origin: Any?, key: CacheKey?, sourceKey: String?, isSampled: Boolean, isActive: Boolean,
)

class CacheStore {
    @Suppress("UNUSED_PARAMETER")
    fun store(key: CacheKey, config: PlaybackConfig, outcome: LoadOutcome): Boolean = false
}

class CallbacksRegistry(@JvmField val ownerRef: Any?, @JvmField val callbacks: Any?) {
    @JvmField var context: Context? = null

    fun shutdown() {}
}

class CallbacksOwner(@JvmField val config: Config) {
    class Config(@JvmField val context: Context)
}
