// The merged static holders the search results screen names (bp0, e63, bh3, ar3; members written from
// their call sites) and the text-style copy it calls with a shadow.
package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LiveTv
import androidx.compose.material.icons.rounded.NotificationsActive
import androidx.compose.material.icons.rounded.Replay
import androidx.compose.material.icons.rounded.Tv
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/** R8-merged statics bp0: I is Modifier.onKeyEvent (ui KeyInputModifierKt). */
object bp0 {
    @JvmStatic
    fun I(modifier: Modifier, onKeyEvent: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val handler = onKeyEvent as (KeyEvent) -> Boolean
        return modifier.onKeyEvent { handler(it) }
    }
}

/** R8-merged statics e63: the rounded TV and active-alarm icons. */
object e63 {
    /** Icons.Rounded.Tv. */
    @JvmStatic
    fun D(): ImageVector = Icons.Rounded.Tv

    /** Icons.Rounded.NotificationsActive. */
    @JvmStatic
    fun G(): ImageVector = Icons.Rounded.NotificationsActive
}

/** R8-merged statics bh3: g is the rounded replay icon. */
object bh3 {
    @JvmStatic
    fun g(): ImageVector = Icons.Rounded.Replay
}

/** R8-merged statics ar3: N is the rounded live-TV icon. */
object ar3 {
    @JvmStatic
    fun N(): ImageVector = Icons.Rounded.LiveTv
}

/** TextStyle.copy as the search cards call it (zl4.b): TextStyleHolder.copy plus the shadow (mask bit 13). */
object SearchStyles {
    @JvmStatic
    fun copy(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: Any?,
        letterSpacing: Long, shadow: Any?, lineHeight: Long, textAlign: Any?, mask: Int,
    ): TextStyle {
        val copied = TextStyleHolder.copy(style, color, fontSize, fontWeight, fontStyle, fontFamily, letterSpacing, null, lineHeight, textAlign, mask)
        return if (mask and 0x2000 != 0) copied else copied.copy(shadow = shadow as Shadow?)
    }
}
