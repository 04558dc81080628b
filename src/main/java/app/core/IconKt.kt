// androidx.compose.material3.Icon (mangled for its Color parameter) under the name its Java callers
// use, with the arguments of the compiled composable: the mask marks modifier (bit 2) and tint
// (bit 3) as left to their defaults. Colours travel as packed longs.
package app.core

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material.icons.rounded.Close

object IconKt {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, mask: Int
    ) {
        val content: @Composable () -> Unit = {
            androidx.compose.material3.Icon(
                imageVector, contentDescription, modifier ?: Modifier,
                if (mask and 8 != 0) LocalContentColor.current else Color(tint.toULong())
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** The content of a dismiss icon button: Icons.Rounded.Close in the button's content colour. */
    @JvmField
    val closeContent: @Composable () -> Unit = {
        androidx.compose.material3.Icon(
            androidx.compose.material.icons.Icons.Rounded.Close, "Dismiss"
        )
    }

    /** The Rounded.Schedule icon, built once by the TV guide. */
    @JvmField
    var schedule: ImageVector? = null

    /** Icon(...) under the lower-case name some callers use. */
    @JvmStatic
    fun icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, mask: Int
    ) = Icon(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}
