// Animation specs and the clip modifier under the holder name their Java callers use.
package app.core

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object Effects {
    /** tween(durationMillis, easing = easing); the delay stays at its default (mask). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun tween(durationMillis: Int, mask: Int, easing: Easing): TweenSpec<Float> = tween(durationMillis, easing = easing)

    /** infiniteRepeatable(animation, repeatMode), the spec an InfiniteTransition animates by; start offset at its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun repeatable(animation: DurationBasedAnimationSpec<Float>, repeatMode: RepeatMode, mask: Int): InfiniteRepeatableSpec<Float> =
        infiniteRepeatable(animation, repeatMode)

    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** LaunchedEffect(key, block) with the caller's composer. */
    @JvmStatic
    fun launchEffect(key: Any?, composer: androidx.compose.runtime.Composer, block: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        composer.call { androidx.compose.runtime.LaunchedEffect(key, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
    }

    /** DisposableEffect(*keys, effect) with the caller's composer. */
    @JvmStatic
    fun disposableEffect(keys: Array<Any?>, effect: Function1<*, *>, composer: androidx.compose.runtime.Composer) {
        @Suppress("UNCHECKED_CAST")
        composer.call { androidx.compose.runtime.DisposableEffect(*keys, effect = effect as androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult) }
    }

    /** LaunchedEffect(*keys, block) with the caller's composer. */
    @JvmStatic
    fun launchEffectForKeys(keys: Array<Any?>, block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer) {
        @Suppress("UNCHECKED_CAST")
        composer.call { androidx.compose.runtime.LaunchedEffect(*keys, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
    }

    /** LaunchedEffect(key1, key2, block) with the caller's composer. */
    @JvmStatic
    fun launchEffectForPair(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer) {
        @Suppress("UNCHECKED_CAST")
        composer.call { androidx.compose.runtime.LaunchedEffect(key1, key2, block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit) }
    }

    /** LaunchedEffect(key1, key2, block), keys first. */
    @JvmStatic
    fun launchedEffect(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: androidx.compose.runtime.Composer) =
        launchEffectForPair(key1, key2, block, composer)

    /** The coroutine scope rememberCoroutineScope() keeps, made in the remember-miss branch. */
    @JvmStatic
    fun rememberScope(composer: androidx.compose.runtime.Composer): kotlinx.coroutines.CoroutineScope = SideEffects.createScope(composer)

}
