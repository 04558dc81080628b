package app.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation

/** The names UpdateVisibilityEffect (the lowered shell focus effect of HomeContent) calls. */
typealias CoroutineStep = Continuation<Any?>

/** The focus request counter, read and bumped by its current value. */
class ObservableLong(private val state: MutableIntState) {
    fun current(): Int = state.intValue

    fun set(value: Int) {
        state.intValue = value
    }
}

/** MutableState's value setter called by its JVM name. */
fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

/** Moves focus to [requester] (FocusRequester.requestFocus); false when it could not take focus. */
fun ClickableModifiers.tryRun(requester: FocusRequester): Boolean = tryInvoke(requester)

/** Whether the shell moves focus to the content by itself: on a TV, where focus is the only pointer. */
val SelsaRaUiState.active: Boolean get() = isTvDevice

object AppEffects {
    fun readFlag(state: State<Boolean>): Boolean = state.value
}

object SuspendState {
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/** kotlinx.coroutines' delay, called with its continuation. */
fun CoroutineLauncher.delay(timeMillis: Long, continuation: Continuation<Any?>): Any? = SubtitlesHelper.delay(timeMillis, continuation)
