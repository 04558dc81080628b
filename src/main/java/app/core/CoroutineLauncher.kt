// kotlinx.coroutines launch/delay and androidx.lifecycle viewModelScope under the name the decompiled
// files use (Java calls launch with the mask of BuildersKt.launch$default; null means the default).
package app.core

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object CoroutineLauncher {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)

    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

    /** painterResource(id) with the caller's composer (the turbo splash's emblem). */
    @JvmStatic
    fun painterResource(composer: androidx.compose.runtime.Composer, id: Int): androidx.compose.ui.graphics.painter.Painter =
        composer.call { androidx.compose.ui.res.painterResource(id) }

    /** The lock icon of a locked playlist's row (R8 merged its getter here). */
    @JvmStatic
    fun lockedIcon(): androidx.compose.ui.graphics.vector.ImageVector = n63.E()

    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    suspend fun delay(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    @JvmStatic
    fun scopeFor(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /**
     * The light sweep over Home (the router's HOME destination): each new ticket (a trip to Home)
     * runs one diagonal shine across the screen, once the playlist has finished its boot load.
     */
    @JvmStatic
    @Composable
    fun shineOverlay(ticket: Int, bootLoading: Boolean, modifier: Modifier?) {
        val progress = remember { Animatable(1f) }
        LaunchedEffect(ticket, bootLoading) {
            if (ticket > 0 && !bootLoading) {
                progress.snapTo(0f)
                progress.animateTo(1f, tween(900))
            }
        }
        if (progress.value < 1f) {
            Canvas((modifier ?: Modifier).fillMaxSize()) {
                val x = size.width * (progress.value * 1.6f - 0.3f)
                drawRect(
                    Brush.linearGradient(
                        listOf(Color.Transparent, Color.White.copy(alpha = 0.10f), Color.Transparent),
                        start = Offset(x - 240f, 0f),
                        end = Offset(x + 240f, size.height),
                    ),
                )
            }
        }
    }

    /**
     * The current time in epoch seconds as remembered state, refreshed every 30 s while the
     * caller stays composed (the TV guide's clock: now line, NOW badge, jump to now).
     */
    @JvmStatic
    @Composable
    fun rememberNowSeconds(): androidx.compose.runtime.MutableState<Long> {
        val now = remember { androidx.compose.runtime.mutableStateOf(System.currentTimeMillis() / 1000L) }
        LaunchedEffect(Unit) {
            while (true) {
                kotlinx.coroutines.delay(30_000L)
                now.value = System.currentTimeMillis() / 1000L
            }
        }
        return now
    }

}
