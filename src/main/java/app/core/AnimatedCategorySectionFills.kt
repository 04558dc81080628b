// Names AnimatedCategorySection (the category side panel and its episodes form) calls that no other file
// declares, written from its callers with only the called members. Nothing in the build creates the
// section yet.
package app.core

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape

/** A value handed out on demand (the section's second form holds one in its navigation slot). */
fun interface ValueSupplier {
    fun supply(): Any?
}

/** The panel's clip to its shape and its focus group, as the episodes panel (CinemaUiUtils.EpisodesSection) has. */
object ClipModifiers {
    @JvmStatic
    fun clipToBounds(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    fun clipToShape(modifier: Modifier): Modifier = modifier.focusGroup()
}

/** The category row's items: the first takes firstFocus, a focused one reports its category, content draws each. */
object CategoryPanel {
    @JvmStatic
    fun categoryItems(
        scope: LazyListScope, categories: List<*>, firstFocus: FocusRequester?, itemContent: @Composable (Any?) -> Unit,
        onFocusCategory: (Any?) -> Any?,
    ) {
        scope.itemsIndexed(categories) { index, category ->
            val first = if (index == 0 && firstFocus != null) Modifier.focusRequester(firstFocus) else Modifier
            Box(first.onFocusChanged { if (it.hasFocus) onFocusCategory(category) }) { itemContent(category) }
        }
    }
}

/** R8's merged Function0 of the section's episodes form (kind 11): its load-more runs the callback it holds. */
class ItemCallback(private val kind: Int, private val callback: (Any?) -> Any?) : () -> Unit {
    override fun invoke() {
        callback(Unit)
    }
}

/** The episodes form's back (kind 2): runs onBack; the supplier and the selected flag are held as given. */
class CategoryTapHandler(
    private val onBack: () -> Any?,
    private val navigation: ValueSupplier?,
    private val selected: Boolean,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}

/** The episodes form's layout listener (kind 3): keeps its layout coordinates in the state. */
class LayoutCallback(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(coordinates: Any?) {
        state.value = coordinates
    }
}
