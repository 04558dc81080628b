/*
 * Scrolls the list to its first item whatever the mode, discarding any exception the scroll
 * throws.
 */
package app.core

import androidx.compose.foundation.lazy.LazyListState

@Suppress("LocalVariableName")
class RetryingAction(
    private val mode: Int,
    private val retryer: LazyListState
) {
    suspend fun run() {
        val _retryer = retryer
        when (mode) {
            0 -> runCatching { _retryer.scrollToItem(0) }
            else -> runCatching { _retryer.scrollToItem(0) }
        }
    }
}
