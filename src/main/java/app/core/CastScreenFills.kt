// The library statics the cast screen (CastScreen) calls under R8's merged holder names, each handing on
// to the real Compose member.
package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Cast
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

object ComposeModifiers {
    /** Icons.Rounded.Cast: the cast screen's header icon while nothing is connected. */
    @JvmStatic
    fun getCastIcon(): ImageVector = Icons.Rounded.Cast

    /** Composer.materializeModifier(modifier). */
    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = ModifierUtil.materialize(composer, modifier)
}

object IconDefaults {
    /** Icons.Rounded.Close: the cast screen's close button. */
    @JvmStatic
    fun getScanIcon(): ImageVector = Icons.Rounded.Close
}

object TextComponents {
    /** Texts.Text (material3 Text) under the name the cast screen calls. */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = Texts.Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
        minLines, style, composer, changed, changed1, mask)
}
