package app.core

import androidx.compose.foundation.clickable
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/** Focus helpers of the app's D-pad navigation. */
object ClickableModifiers {
    /**
     * Moves focus to [requester]; false when it could not take focus, also when it is not attached
     * to a node yet (the requester then throws).
     */
    @JvmStatic
    fun tryInvoke(requester: FocusRequester): Boolean =
        runCatching { requester.requestFocus(FocusDirection.Enter) }.getOrDefault(false)
    /** Moves focus to [requester] (FocusRequester.requestFocus); false when it could not take focus. */
    @JvmStatic
    fun requestFocus(requester: FocusRequester): Boolean = tryInvoke(requester)

    /** The select key on an item: its focus requester takes focus. */
    @JvmStatic
    fun performClick(requester: FocusRequester): Boolean = tryInvoke(requester)

    /** FocusManager.moveFocus(FocusDirection(direction)): 3 is Left, 4 Right. */
    @JvmStatic
    fun moveFocus(focusManager: androidx.compose.ui.focus.FocusManager, direction: Int): Boolean =
        focusManager.moveFocus(listOf(FocusDirection.Left, FocusDirection.Right, FocusDirection.Up, FocusDirection.Down,
            FocusDirection.Next, FocusDirection.Previous, FocusDirection.Enter, FocusDirection.Exit)
            .first { it.hashCode() == direction })

    /** The focusable card modifier (focusClickable: focus scale, clip, click) as R8 calls it; the three
     *  trailing arguments and the mask are the defaults it leaves unused. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun focusScaleClickable(
        modifier: androidx.compose.ui.Modifier, onClick: () -> Unit, scale: Float, shape: androidx.compose.ui.graphics.Shape,
        first: Any?, second: Any?, third: Any?, mask: Int
    ): androidx.compose.ui.Modifier = modifier.focusClickable(onClick, scale, shape)

    /** Moves focus to [requester], as tryInvoke; false when it could not take focus. */
    @JvmStatic
    fun canInvoke(requester: FocusRequester): Boolean = tryInvoke(requester)

    /** Moves focus to [requester], as tryInvoke; false when it could not take focus. */
    @JvmStatic
    fun tryRequestFocus(requester: FocusRequester?): Boolean = requester != null && tryInvoke(requester)

    /** focusScaleClickable under the name SidebarContent calls it. */
    @JvmStatic
    fun clickableScaled(
        modifier: androidx.compose.ui.Modifier, onClick: () -> Unit, scale: Float, shape: androidx.compose.ui.graphics.Shape,
        first: Any?, second: Any?, third: Any?, mask: Int
    ): androidx.compose.ui.Modifier = focusScaleClickable(modifier, onClick, scale, shape, first, second, third, mask)

    /** Modifier.clickable(interactionSource, indication = null, enabled, role = role, onClick): the element
     *  the composed clickable factory chains after its own indication. role is a boxed Role or null. */
    @JvmStatic
    fun clickableElement(
        interactions: androidx.compose.foundation.interaction.MutableInteractionSource, enabled: Boolean, role: Any?,
        onClick: () -> Unit
    ): androidx.compose.ui.Modifier = androidx.compose.ui.Modifier.clickable(
        interactionSource = interactions, indication = null, enabled = enabled,
        role = role as androidx.compose.ui.semantics.Role?, onClick = onClick
    )

    /** R8 merged a library static under this name: whether a callback is set (PlaybackActionDispatcher's library kind 8). */
    @JvmStatic
    fun isSet(callback: Any?): Boolean = callback != null
}
