// The icons of the EPG alarm pill under the holder name its Java callers use.
package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlarmOn
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.ui.graphics.vector.ImageVector

object AlarmIcons {
    /** Icons.Filled.AlarmOn: an alarm is set for the programme. */
    @JvmStatic
    fun alarmOnIcon(): ImageVector = Icons.Filled.AlarmOn

    /** Icons.Filled.Notifications: notify when the programme starts. */
    @JvmStatic
    fun notifyIcon(): ImageVector = Icons.Filled.Notifications
}
