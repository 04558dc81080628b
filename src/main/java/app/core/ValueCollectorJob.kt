package app.core

import kotlinx.coroutines.CoroutineScope

// Runs the owner's transform for a single value.
class ValueCollectorJob(
    private val owner: TransformFlow,
    private val source: ComposeContentSource
) {
    suspend fun run(value: Any?) {
        // The transform runs in the caller's coroutine.
        owner.transform(source, value)
    }
}

// Collects the owner's upstream flow and forwards every value.
class UpstreamCollectJob(
    private val owner: TransformFlow,
    private val source: ComposeContentSource
) {
    suspend fun run(scope: CoroutineScope) {
        val previous = ValueRef(0)
        // Suspends until the upstream completes or the collecting coroutine is cancelled.
        owner.upstream.collect(ForwardingCollector(previous, scope, owner, source, 0))
    }
}
