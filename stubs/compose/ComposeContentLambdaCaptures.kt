// Stand-ins for what the library kind of ComposeContentLambda (kind 0: Compose foundation's text
// selection handle modifier, R8 merged into that class) reads: the handle colour of the
// LocalTextSelectionColors (a mangled Color getter that Java cannot name) and the library's
// internal draw-cache lambda. Nothing in the app creates kind 0 (PlaylistCardContent creates
// kind 2); the real library runs its own code. Members are the ones that kind calls.
package app.core

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult

object SelectionHandleStandIn {
    /** TextSelectionColors.handleColor as a packed Long. */
    @JvmStatic
    fun handleColor(colors: TextSelectionColors): Long = colors.handleColor.value.toLong()
}

/** The handle's draw-cache block (colour, visibility source, left/right flag); draws the content only. */
class SelectionHighlightLambda(
    val color: Long,
    val visible: () -> Any?,
    val isLeft: Boolean,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult = scope.onDrawWithContent { drawContent() }
}
