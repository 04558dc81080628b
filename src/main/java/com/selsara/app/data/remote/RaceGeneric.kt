package com.selsara.app.data.remote

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.selects.select

/**
 * Race a list of suspending producers:
 *  - Return the first non-null value
 *  - Cancel any still-running producers as soon as one produces non-null
 */
suspend fun <T : Any> CoroutineScope.raceGeneric(tasks: List<Pair<Any?, suspend () -> T?>>): T? {
    // With no producers there is nothing to await, so the result is null.
    if (tasks.isEmpty()) return null

    // The first element of each pair is ignored, and each producer runs on the IO dispatcher.
    val deferreds = tasks.map { (_, block) ->
        async(Dispatchers.IO) {
            raceBlock { block() }
        }
    }

    val pending = deferreds.toMutableList()
    try {
        while (pending.isNotEmpty()) {
            // Wait for whichever producer finishes first
            val (result, finished) = select<Pair<T?, Deferred<T?>>> {
                pending.forEach { task -> task.onAwait { value -> raceResult(value, task) } }
            }
            // Drop the finished producer so select never awaits it again and finally cancels only
            // the others.
            pending.remove(finished)
            // A null result keeps the race going, so null is returned only after every producer
            // gave null.
            if (result != null) return result
        }
        return null
    } finally {
        pending.forEach { it.cancel() }
    }
}
