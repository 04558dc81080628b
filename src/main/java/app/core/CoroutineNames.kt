// kotlinx.coroutines names under the names the decompiled files use.
package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll as flowEmitAll
import kotlinx.coroutines.flow.map as flowMap

typealias Flow2<T> = Flow<T>

typealias Emitter<T> = FlowCollector<T>

suspend fun <T> FlowCollector<T>.emitAll(flow: Flow<T>) = flowEmitAll(flow)

fun <T> flowOf(vararg elements: T): Flow<T> = kotlinx.coroutines.flow.flowOf(*elements)

fun <T, R> Flow<T>.map(transform: suspend (T) -> R): Flow<R> = flowMap(transform)

/** A flow of the one value (kotlinx.coroutines flowOf(value)); kind is the merged-class case. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ko0(kind: Int, value: Any?): Flow<Any?> = kotlinx.coroutines.flow.flowOf(value)

/** A coroutine context a block is run in (ActionLambda2 kind 2). */
typealias SyncSource = kotlin.coroutines.CoroutineContext

/** Runs [block] in [context] and returns its result (kotlinx.coroutines withContext). */
object SyncRunner {
    suspend fun <T> run(context: kotlin.coroutines.CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)
}

/** kotlinx.coroutines.flow.Flow (minified). */
typealias z91 = Flow<*>

/** kotlinx.coroutines.flow.internal.ChannelFlow (minified): U context, V capacity, W onBufferOverflow, f() dropChannelOperators. */
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
typealias b90 = kotlinx.coroutines.flow.internal.ChannelFlow<*>

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
val kotlinx.coroutines.flow.internal.ChannelFlow<*>.U: kotlin.coroutines.CoroutineContext get() = context

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
val kotlinx.coroutines.flow.internal.ChannelFlow<*>.V: Int get() = capacity

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
val kotlinx.coroutines.flow.internal.ChannelFlow<*>.W: kotlinx.coroutines.channels.BufferOverflow get() = onBufferOverflow

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
fun kotlinx.coroutines.flow.internal.ChannelFlow<*>.f(): Flow<*>? = dropChannelOperators()

/** kotlinx.coroutines.channels.BufferOverflow (minified). */
typealias lw = kotlinx.coroutines.channels.BufferOverflow

/** kotlin.coroutines.EmptyCoroutineContext (minified); U is the instance. */
typealias e21 = kotlin.coroutines.EmptyCoroutineContext

val kotlin.coroutines.EmptyCoroutineContext.U: kotlin.coroutines.EmptyCoroutineContext get() = this

/** kotlinx.coroutines.CoroutineDispatcher, an executor as dispatcher (minified). */
typealias vl0 = kotlinx.coroutines.CoroutineDispatcher

/** The semaphore that bounds how many sport-match reminder lookups run at once. */
typealias LiveEventFlow = kotlinx.coroutines.sync.Semaphore

/** Semaphore.acquire(), under the name SportMatchReminderLoader calls it. */
suspend fun kotlinx.coroutines.sync.Semaphore.awaitReady() = acquire()
