package app.core

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Key handler of the article reader: D-pad down or up pauses auto-read and scrolls the article by
 * half its visible height in that direction. Other keys pass on.
 */
class AutoReadCallback(
    private val scope: CoroutineScope,
    private val autoRead: MutableState<Boolean>,
    private val scroll: ScrollState,
) : (KeyEvent) -> Boolean {
    /** The form the scrolling column builds it in. */
    constructor(scroll: ScrollState, scope: CoroutineScope, autoRead: MutableState<Boolean>) : this(scope, autoRead, scroll)

    override fun invoke(event: KeyEvent): Boolean {
        val direction = when (event.key) {
            Key.DirectionDown -> 1f
            Key.DirectionUp -> -1f
            else -> return false
        }
        if (event.type == KeyEventType.KeyDown) {
            autoRead.value = false
            scope.launch { scroll.animateScrollBy(direction * scroll.viewportSize / 2f) }
        }
        return true
    }
}
