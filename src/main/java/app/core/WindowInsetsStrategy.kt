// The window-inset paddings of the full-screen screens under the name their lowered code uses.
package app.core

import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

object WindowInsetsStrategy {
    /** Modifier.systemBarsPadding(). */
    @JvmStatic
    fun withSystemBars(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    /** Modifier.systemBarsPadding() under the name insetsPadding. */
    @JvmStatic
    fun insetsPadding(modifier: Modifier): Modifier = modifier.systemBarsPadding()

    /** Modifier.safeDrawingPadding(): what the bars' padding left (cutout, keyboard). */
    @JvmStatic
    fun consumeInsets(modifier: Modifier): Modifier = modifier.safeDrawingPadding()

    /** Modifier.displayCutoutPadding(). */
    @JvmStatic
    fun withInsets(modifier: Modifier): Modifier = modifier.displayCutoutPadding()
}
