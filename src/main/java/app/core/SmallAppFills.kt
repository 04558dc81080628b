// Names the small APP files of app.core call that no other file declares, written from their callers with
// only the called members: DeferredLoader's holders (nothing in the build creates a DeferredLoader),
// VolumeGestureHandler's drag gesture and MediaListItemContent's tab kind and language-variant row.
package app.core

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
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

/**
 * VolumeGestureHandler's vertical drag: R8 inlined detectVerticalDragGestures there, leaving its gesture
 * block (the callbacks it holds) and the awaitEachGesture call; these hand the callbacks to the real one.
 */
class TimedUpdateCoroutine(
    @JvmField val onDragStart: (Any?) -> Any?,
    @JvmField val onVerticalDrag: (Any?, Any?) -> Any?,
    @JvmField val onDragEnd: () -> Any?,
    @JvmField val onDragCancel: () -> Any?,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
)

object PointerGestures {
    /** PointerInputScope.detectVerticalDragGestures with the callbacks the gesture block holds. */
    @JvmStatic
    suspend fun detectGestures(scope: androidx.compose.ui.input.pointer.PointerInputScope, gesture: TimedUpdateCoroutine) =
        scope.detectVerticalDragGestures(
            onDragStart = { gesture.onDragStart(it) },
            onDragEnd = { gesture.onDragEnd() },
            onDragCancel = { gesture.onDragCancel() },
            onVerticalDrag = { change, dragAmount -> gesture.onVerticalDrag(change, dragAmount) },
        )
}

/**
 * The tabs MediaListItemContent's tab pills list (variant 2): it reads each tab's label and ordinal.
 * Nothing in the build creates that list, so no tab is known yet.
 */
enum class TabOption(@JvmField val label: String)

object ChannelDetailContent {
    /** MediaListItemContent's movie row (variant 0): one pill with the title and its language and edition. */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun renderSectionTitles(code: String, label: String, tag: String, title: String, onClick: () -> Unit, modifier: Modifier) =
        ButtonDefaults.Pill(listOf(title, label, tag).filter { it.isNotEmpty() }.joinToString(" \u00b7 "), false, onClick, modifier)
}
