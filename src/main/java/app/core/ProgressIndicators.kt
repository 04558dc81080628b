// material3's determinate CircularProgressIndicator in the compiled form its Java callers use: colours
// packed, Dp as floats, the stroke cap as its int value.
package app.core

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object ProgressIndicators {
    /**
     * The indeterminate CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize);
     * a zero track colour keeps the transparent default; the defaults are the indeterminate ones (Square cap).
     */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun circular(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long = 0L, strokeCap: Int = 2, gapSize: Float = 0f) {
        CircularProgressIndicator(
            modifier = modifier,
            color = Color(color.toULong()),
            strokeWidth = strokeWidth.dp,
            trackColor = if (trackColor == 0L) Color.Transparent else Color(trackColor.toULong()),
            strokeCap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap],
        )
    }

    /** CircularProgressIndicator(progress, modifier, color, strokeWidth, trackColor, strokeCap, gapSize). */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun circularProgress(
        progress: () -> Float, modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int,
        gapSize: Float,
    ) {
        CircularProgressIndicator(
            progress = progress,
            modifier = modifier,
            color = Color(color.toULong()),
            strokeWidth = strokeWidth.dp,
            trackColor = Color(trackColor.toULong()),
            strokeCap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap],
            gapSize = gapSize.dp,
        )
    }
}
