// The padding modifiers of androidx.compose.foundation.layout.PaddingKt (mangled for their Dp
// parameters) under the names their Java callers use. Dp values travel as floats.
package app.core

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.unit.dp

object ModifierUtil {
    /** padding(all). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** padding(start, top, end, bottom). */
    @JvmStatic
    fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    @JvmStatic
    fun paddingAll(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingHV(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    @JvmStatic
    fun paddingHv(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** Modifier.onFocusChanged(onFocusChanged), the callback taking the FocusState. */
    @JvmStatic
    fun onFocusChanged(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = onFocusChanged as (androidx.compose.ui.focus.FocusState) -> Any?
        return modifier.onFocusChanged { block(it) }
    }

    /** Modifier.onFocusChanged(onFocusChanged). */
    @JvmStatic
    fun onFocusChange(modifier: Modifier, onFocusChanged: (androidx.compose.ui.focus.FocusState) -> Unit): Modifier =
        modifier.onFocusChanged(onFocusChanged)

    /** PaddingValues(bottom = all): the settings list's room under its last card (all four sides squeezed the cards to a sliver). */
    @JvmStatic
    fun uniformPadding(all: Int): ContentPadding = ContentPadding(0f, 0f, 0f, all.toFloat())

    /** padding(horizontal, vertical) as R8 calls its default form: a masked argument is 0, its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun paddingSymmetricDefault(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** padding(start, top, end, bottom) as R8 calls its default form: a masked argument is 0, its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun paddingSidesDefault(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(horizontal, vertical) with the mask's defaults, under the name ContentLambda5 uses. */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        paddingSymmetricDefault(modifier, horizontal, vertical, mask)

    /** padding(start, top, end, bottom) with the mask's defaults, under the name ContentLambda5 uses. */
    @JvmStatic
    fun paddingValues(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        paddingSidesDefault(modifier, start, top, end, bottom, mask)

    /** PaddingValues(horizontal, vertical) as R8 calls its default form: a masked argument is 0, its default. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun paddingValues(horizontal: Float, vertical: Int, mask: Int): androidx.compose.foundation.layout.PaddingValues =
        androidx.compose.foundation.layout.PaddingValues(horizontal.dp, vertical.dp)

    /** modifier.onFocusChanged(callback), under the name the search hit card uses. */
    @JvmStatic
    fun applyOnLayout(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier = onFocusChanged(modifier, onFocusChanged)


    /** Modifier.padding(horizontal, vertical) with the mask's defaults (1 horizontal, 2 vertical at 0). */
    @JvmStatic
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        paddingSymmetricDefault(modifier, horizontal, vertical, mask)

    /** Modifier.padding(horizontal = horizontal); the mask (2) leaves the vertical padding at 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun paddingHorizontal(modifier: Modifier, horizontal: Float, mask: Int): Modifier = modifier.padding(horizontal = horizontal.dp)

    /** padding(horizontal, vertical), under the name the player overlay calls. */
    @JvmStatic
    fun paddingOf(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(all) around the logo of the player overlay. */
    @JvmStatic
    fun sized(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** ComposedModifierKt.materializeModifier. */
    @JvmStatic
    fun materialize(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier = ComposedKt.materialize(composer, modifier)

    /** The update card's progress area (UpdateDialogNames), under the name the card hands AnimatedContent. */
    @JvmField
    val CONTENT_WRAPPER = UpdateProgressContent

    // The hero banner's (HeroBannerContent) names for these.
    @JvmStatic
    fun R(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom) with the sides whose mask bit (1, 2, 4, 8) is set left at 0. */
    @JvmStatic
    fun S(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier = modifier.padding(
        (if (mask and 1 != 0) 0f else start).dp, (if (mask and 2 != 0) 0f else top).dp,
        (if (mask and 4 != 0) 0f else end).dp, (if (mask and 8 != 0) 0f else bottom).dp,
    )
}
