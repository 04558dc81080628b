// material3's indeterminate CircularProgressIndicator in the compiled form its Java callers use:
// colours packed, Dp as floats, the stroke cap as its index (Butt, Round, Square).
package app.core

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object TextDefaultsHolder {
    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap, gapSize). */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun progressIndicator(
        modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long = Color.Transparent.value.toLong(),
        strokeCap: Int = 2, gapSize: Float = ProgressIndicatorDefaults.CircularIndicatorTrackGapSize.value,
    ) {
        CircularProgressIndicator(
            modifier = modifier,
            color = Color(color.toULong()),
            strokeWidth = strokeWidth.dp,
            trackColor = Color(trackColor.toULong()),
            strokeCap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap],
            gapSize = gapSize.dp,
        )
    }
}
