/*
 * Runs one of two suspend loads by index, and the public constructor used fixes the branch through
 * the private kind code. A JobHolder supplies a deferred sport that is awaited and returned, while
 * a SourceHolder's source is loaded and Unit returned.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class DeferredLoader private constructor(private val kind: Int, private val target: Any, private val index: Int) :
    suspend (CoroutineScope) -> Any? {

    constructor(holder: JobHolder, index: Int) : this(0, holder, index)

    constructor(holder: SourceHolder, index: Int) : this(1, holder, index)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                val deferred = (target as JobHolder).deferredSource.getDeferredSport(index)
                // The value is cast to Deferred, so anything else fails with a ClassCastException.
                return (deferred as kotlinx.coroutines.Deferred<*>).await()
            }

            else -> {
                val source: ContentSource = (target as SourceHolder).source
                source.load(index)
                return Unit
            }
        }
    }
}
