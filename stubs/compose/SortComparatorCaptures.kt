// Stand-ins for what the library kinds of SortComparator compare: R8 merged library comparators
// (Compose ui focus and semantics ordering, text layout, CameraX and RecyclerView helpers) into
// that class, and the objects they compare are internal to those libraries. Nothing in the app
// creates those kinds (the app sorts with kind 12, sport matches); the real libraries run their
// own comparators. Each stand-in has the members those kinds read.
package app.core

import android.graphics.RectF

/** Kind 2 and 9: a layout node with its depth, parent and z-index. */
open class LayoutTreeNode(@JvmField val depth: Int, private val parentNode: LayoutTreeNode?, private val zIndex: Int) {
    fun getParent(): LayoutTreeNode? = parentNode

    fun getZIndex(): Int = zIndex
}

/** Kind 0: a focus target and the layout node it sits on. */
class FocusTargetCapture(private val layoutNode: LayoutTreeNode?, @JvmField val eligible: Boolean) {
    fun findLayoutNode(): LayoutTreeNode? = layoutNode
}

object FocusChecks {
    @JvmStatic
    fun isFocusEligible(target: FocusTargetCapture): Boolean = target.eligible
}

/** Kinds 1 and 3: an item with its bounds. */
class BoundsCapture(private val bounds: RectF) {
    fun getBounds(): RectF = bounds
}

/** Kinds 5 and 6. */
class ScoreCapture(@JvmField val score: Comparable<*>?)

/** Kinds 17 and 18. */
class FilterHolder

class FilterHolderAlt

/** Kinds 23 and 24: a group of items ordered by the highest rank of its members. */
class GroupItem(@JvmField val category: Any?, @JvmField val index: Int)

class ItemGroup(@JvmField val items: List<GroupItem>)

data class IndexKey(val value: Int)

object IndexTables {
    @JvmField
    val categoryOrder: List<Any?> = emptyList()

    @JvmField
    val indexOrder: List<IndexKey> = emptyList()
}

/** Kind 25. */
class ColumnInfo(@JvmField val width: Int)

/** Kind 26. */
class IndexInfo(@JvmField val index: Int)

/** Kind 11: RecyclerView's prefetch task (package-private there). */
class PrefetchTaskCapture(
    @JvmField val recyclerView: androidx.recyclerview.widget.RecyclerView?,
    @JvmField val isScrolling: Boolean,
    @JvmField val firstVisiblePosition: Int,
    @JvmField val lastVisiblePosition: Int,
)
