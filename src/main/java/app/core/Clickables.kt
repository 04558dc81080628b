// Holder of the home sections (HomeSections.java): the TV card click modifier under the name its calls use.
package app.core

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object Clickables {
    /** uq2.c: the focus-scaled click (and long click) of a card. */
    @JvmStatic
    fun tvClickable(modifier: Modifier, onClick: Function0<*>, scale: Float, shape: Shape, kind: Any?, interactionSource: Any?,
                    onLongClick: Function0<*>?, mask: Int): Modifier = uq2.c(modifier, onClick, scale, shape, kind, interactionSource, onLongClick, mask)
}
