package app.core

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Retries the item at the given index once more after a short delay.
class DelayedItemCheck(
    private val enabled: Boolean,
    private val items: List<FocusRequester>,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    /** The LaunchedEffect block that SidebarContent remembers. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        if (!enabled) return
        CoroutineLauncher.delay(45L)
        // Index must be within items, or this throws.
        if (attempt(items[index])) return
        CoroutineLauncher.delay(60L)
        attempt(items[index])
    }

    /** Moves focus to the item; false when it could not take focus yet. */
    private fun attempt(item: FocusRequester): Boolean = ClickableModifiers.tryInvoke(item)
}
