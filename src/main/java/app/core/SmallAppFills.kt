// Names the small APP files of app.core call that no other file declares, written from their callers with
// only the called members: DeferredLoader's holders (nothing in the build creates a DeferredLoader).
package app.core

import kotlinx.coroutines.Deferred

/** DeferredLoader's first kind: the holder of the deferred results it awaits by index. */
interface JobHolder {
    val deferredSource: DeferredSource
}

/** The deferred results a JobHolder hands out by index. */
fun interface DeferredSource {
    fun getDeferredSport(index: Int): Deferred<*>
}

/** DeferredLoader's second kind: the holder of the source it loads. */
interface SourceHolder {
    val source: ContentSource
}

/** What DeferredLoader's second kind loads, by index. */
fun interface ContentSource {
    fun load(index: Int)
}
