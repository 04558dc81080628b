// The movie card's parts under the name its lowered code uses: the translucent story card and the
// watch-time format of the progress line.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object CardParts {
    /** Milliseconds as h:mm:ss, or m:ss under an hour; zero and negative give 0:00. */
    @JvmStatic
    fun formatDuration(ms: Long): String {
        if (ms <= 0L) return "0:00"
        val totalSeconds = ms / 1000L
        val hours = totalSeconds / 3600L
        val minutes = totalSeconds % 3600L / 60L
        val seconds = totalSeconds % 60L
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds) else "%d:%02d".format(minutes, seconds)
    }

    /**
     * A card: a column clipped to [shape] (rounded 20 by default) on the palette's card background with a
     * faint border, padded by [contentPadding], holding [content]. Zero colours keep the defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun card(
        modifier: Modifier?, shape: Shape?, containerColor: Long, borderColor: Long, contentPadding: PaddingValues,
        elevation: Float, content: Function3<ColumnScope, Composer, Int, Any?>, composer: Composer, changed: Int,
    ) {
        val cardShape = shape ?: RoundedCornerShape(20.dp)
        val background = if (containerColor == 0L) ThemePalettes.getPalette().cardBackground else containerColor
        val border = if (borderColor == 0L) ThemePalettes.translucentWhite else borderColor
        // Typed in the signature: a Kotlin cast to Function3 would ask the arity, and a composable lambda reads as 2.
        val body = content
        val card: @Composable () -> Unit = {
            Column(
                (modifier ?: Modifier).clip(cardShape).background(Color(background.toULong()), cardShape)
                    .border(1.dp, Color(border.toULong()), cardShape).padding(contentPadding)
            ) { body(this, currentComposer, 0) }
        }
        (card as (Composer, Int) -> Unit)(composer, 1)
    }
}
