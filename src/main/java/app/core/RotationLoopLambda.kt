package app.core

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope

internal object RotationLoopLambda {
    // Each variant animates the state by a fixed step; variant 4 moves it back by its current value.
    fun create(variant: Int, state: ScrollState): suspend CoroutineScope.() -> Unit = {
        when (variant) {
            0 -> animateBy(state, 180.0f)
            1 -> animateBy(state, -180.0f)
            2 -> animateBy(state, 135.0f)
            3 -> animateBy(state, -135.0f)
            // Moves by minus the current value, so the state ends at zero; for example, 90 moves
            // by -90.
            4 -> animateBy(state, (0 - state.value).toFloat())
            5 -> animateBy(state, 220.0f)
            else -> animateBy(state, -220.0f)
        }
    }
}

/** Scrolls state by the step with the default animation (ScrollState.animateScrollBy). */
private suspend fun animateBy(state: ScrollState, step: Float) {
    state.animateScrollBy(step)
}
