// The app's pill (chip / tab / list row item), PillControls.Pill, also reached under the merged
// holder name qj1 (qj1.h). Written from its callers: PlaylistItemContent, PlaylistRowContent,
// ItemRowBuilder and the live tabs in FutureUtils (label, selected, click, modifier, a leading icon
// or drawn glyph, the lock mark).
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object PillControls {
    /** R8 merged KeyCodes.isTowardStart here (KeyEventHandler): D-pad left, or right in a right-to-left layout. */
    @JvmStatic
    fun isRightBound(key: Long, isRtl: Boolean): Boolean = KeyCodes.isTowardStart(key, isRtl)

    /**
     * A rounded pill: a leading icon or drawn glyph, the label and, for a locked item, a lock mark.
     * Selected or focused pills are highlighted.
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun Pill(
        label: String,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier? = null,
        trailing: Any? = null,
        icon: ImageVector? = null,
        glyph: GlyphType? = null,
        locked: Boolean = false,
        compact: Boolean = false,
        badge: String? = null,
        minWidth: Float = 0f,
    ) {
        var focused by remember { mutableStateOf(false) }
        val highlighted = selected || focused
        val content = if (highlighted) Color.White else Color(0xCCFFFFFF)
        Row(
            (modifier ?: Modifier)
                .widthIn(min = minWidth.dp)
                .clip(RoundedCornerShape(50))
                .background(if (focused) Color(0x59FFFFFF) else if (selected) Color(0x33FFFFFF) else Color(0x14FFFFFF))
                .onFocusChanged { focused = it.isFocused }
                .clickable(onClick = onClick)
                .padding(horizontal = if (compact) 10.dp else 14.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            if (icon != null) {
                Icon(icon, contentDescription = null, tint = content, modifier = Modifier.size(18.dp))
            }
            if (glyph != null) {
                GlyphIconsKt.drawGlyphLayer(glyph, null, 18f, false, currentComposer, 0, 10)
            }
            Text(label, color = content, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (badge != null) {
                Text(badge, color = content, fontSize = 11.sp)
            }
            if (locked) {
                Icon(Icons.Rounded.Lock, contentDescription = "Locked", tint = content, modifier = Modifier.size(14.dp))
            }
        }
    }
}

/** R8-merged statics: h is PillControls.Pill. */
object qj1 {
    @JvmStatic
    @Composable
    fun h(
        label: String,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier? = null,
        trailing: Any? = null,
        icon: ImageVector? = null,
        glyph: GlyphType? = null,
        locked: Boolean = false,
        compact: Boolean = false,
        badge: String? = null,
        minWidth: Float = 0f,
    ) = PillControls.Pill(label, selected, onClick, modifier, trailing, icon, glyph, locked, compact, badge, minWidth)

    /** ButtonDefaults.LiveBadge(text, color, modifier); mask bits 1, 2, 4 leave each at its default. */
    @JvmStatic
    fun m(text: String?, color: Long, modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) {
        composer.call {
            ButtonDefaults.LiveBadge(
                if (mask and 1 != 0 || text == null) "LIVE" else text,
                if (mask and 2 != 0) ButtonDefaults.HighlightColor else Color(color.toULong()),
                modifier ?: Modifier,
            )
        }
    }

    /** Epoch seconds as a local HH:mm time (ButtonDefaults.formatClockTime). */
    @JvmStatic
    fun E(epochSec: Long): String = ButtonDefaults.formatClockTime(epochSec)

    /** The centre-zoom modifier of a category wheel row (OptionSheetFills.centerZoom); mask 4 leaves flag at its default. */
    @JvmStatic
    fun B(modifier: Modifier, state: androidx.compose.foundation.lazy.LazyListState, key: Any, flag: Boolean, mask: Int): Modifier =
        OptionSheetFills.centerZoom(modifier, state, key)

    /** The title shadow of a focused card: a soft white glow; none when not focused. */
    @JvmStatic
    fun J(focused: Boolean?): androidx.compose.ui.graphics.Shadow? =
        if (focused == true) androidx.compose.ui.graphics.Shadow(Color.White.copy(alpha = 0.35f), blurRadius = 12f) else null
}
