/*
 * Runs one producer, turning cancellation or any thrown error into null.
 */
package com.selsara.app.data.remote

internal suspend fun <T> raceBlock(block: suspend () -> T?): T? = try {
    block()
} catch (_: kotlinx.coroutines.CancellationException) {
    null
} catch (_: Throwable) {
    null
}
