package app.core

import kotlinx.coroutines.CoroutineScope

internal object SuspendBlockLambda {
    // Variant 1 completes with the block's result; any other variant completes with Unit.
    fun create(variant: Int, block: suspend () -> Any?): suspend CoroutineScope.() -> Any? = {
        when (variant) {
            1 -> block()
            else -> {
                block()
                // Discards the block's result.
                Unit
            }
        }
    }
}
