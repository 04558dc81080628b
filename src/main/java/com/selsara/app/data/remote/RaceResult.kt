/*
 * Pairs a finished producer's value with its Deferred so raceGeneric can drop it.
 */
package com.selsara.app.data.remote

import kotlinx.coroutines.Deferred

internal fun <T> raceResult(value: T, task: Deferred<T>) = Pair(value, task)
