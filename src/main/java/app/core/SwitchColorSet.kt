// The sixteen packed colours of a material3 SwitchColors, in its constructor's order, for the Java
// caller that builds them (the constructor takes Color value classes).
package app.core

import androidx.compose.material3.SwitchColors
import androidx.compose.ui.graphics.Color

class SwitchColorSet(
    checkedThumb: Long, checkedTrack: Long, checkedBorder: Long, checkedIcon: Long, uncheckedThumb: Long,
    uncheckedTrack: Long, uncheckedBorder: Long, uncheckedIcon: Long, disabledCheckedThumb: Long,
    disabledCheckedTrack: Long, disabledCheckedBorder: Long, disabledCheckedIcon: Long, disabledUncheckedThumb: Long,
    disabledUncheckedTrack: Long, disabledUncheckedBorder: Long, disabledUncheckedIcon: Long
) {
    @JvmField
    val colors: SwitchColors = SwitchColors(
        c(checkedThumb), c(checkedTrack), c(checkedBorder), c(checkedIcon), c(uncheckedThumb), c(uncheckedTrack),
        c(uncheckedBorder), c(uncheckedIcon), c(disabledCheckedThumb), c(disabledCheckedTrack), c(disabledCheckedBorder),
        c(disabledCheckedIcon), c(disabledUncheckedThumb), c(disabledUncheckedTrack), c(disabledUncheckedBorder),
        c(disabledUncheckedIcon)
    )

    private fun c(value: Long) = Color(value.toULong())
}
