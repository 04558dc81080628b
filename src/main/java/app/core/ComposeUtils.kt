// material3's indeterminate CircularProgressIndicator (ProgressIndicatorKt; the first commit's copy
// ComposeUtils.java is left out) in the compiled form its Java callers use: colours as packed longs,
// Dp as floats, the stroke cap as its int value; the Compose compiler adds the composer, the changed
// flags and the default mask.
package app.core

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

object ComposeUtils {
    /**
     * CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap), indeterminate; the
     * track gap keeps material's default (its parameter is experimental API).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun AnimatedSpinner(
        modifier: Modifier = Modifier,
        color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
        strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
        trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
        strokeCap: Int = 2,
        gapSize: Float = 0f,
    ) {
        CircularProgressIndicator(
            modifier = modifier,
            color = Color(color.toULong()),
            strokeWidth = strokeWidth.dp,
            trackColor = Color(trackColor.toULong()),
            strokeCap = listOf(StrokeCap.Butt, StrokeCap.Round, StrokeCap.Square)[strokeCap],
        )
    }

    /** AnimatedSpinner under the name the buffering card calls. */
    @JvmStatic
    @Composable
    fun ActionButton(
        modifier: Modifier = Modifier,
        color: Long = ProgressIndicatorDefaults.circularColor.value.toLong(),
        strokeWidth: Float = ProgressIndicatorDefaults.CircularStrokeWidth.value,
        trackColor: Long = ProgressIndicatorDefaults.circularIndeterminateTrackColor.value.toLong(),
        strokeCap: Int = 2,
        gapSize: Float = 0f,
    ) = AnimatedSpinner(modifier, color, strokeWidth, trackColor, strokeCap, gapSize)

    /** The new layout node's compound key, then its init block (ComposeNodeUpdater), as the update card calls them together. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun setKeyAndInit(key: Int, composer: androidx.compose.runtime.Composer, setKey: Function2<*, *, *>, same: androidx.compose.runtime.Composer, init: Function1<*, *>) {
        ComposeNodeUpdater.setInt(composer, key, setKey)
        ComposeNodeUpdater.initNode(composer, init)
    }
}
