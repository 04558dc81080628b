package com.selsara.app.data.repository

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow

/**
 * Emits the first value immediately; subsequent values are spaced by [windowMs], with values
 * arriving in between conflated to the latest one.
 */
internal fun <T> Flow<T>.coalesceBurstEmissions(windowMs: Long): Flow<T> = flow {
    var first = true
    buffer(Channel.CONFLATED).collect { value ->
        emit(value)
        // The delay runs after every emit except the first. While it suspends, the conflated
        // buffer keeps only the newest upstream value.
        if (first) {
            first = false
        } else {
            delay(windowMs)
        }
    }
}
