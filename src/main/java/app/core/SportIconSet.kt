// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.EmojiEvents
import androidx.compose.material.icons.rounded.Notifications
import androidx.compose.material.icons.rounded.NotificationsActive
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.material.icons.rounded.QrCode
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.SportsBasketball
import androidx.compose.material.icons.rounded.SportsFootball
import androidx.compose.material.icons.rounded.SportsMma
import androidx.compose.material.icons.rounded.SportsMotorsports
import androidx.compose.material.icons.rounded.SportsTennis
import androidx.compose.material.icons.rounded.WbSunny
import androidx.compose.ui.graphics.vector.ImageVector

// The sport, weather and action icons of the home sections, one holder each as the calls name them.
object RacingIcons { @JvmStatic fun formulaIcon(): ImageVector = Icons.Rounded.SportsMotorsports }
object FootballIcons { @JvmStatic fun footballIcon(): ImageVector = Icons.Rounded.SportsFootball }
object FightIcons { @JvmStatic fun ufcIcon(): ImageVector = Icons.Rounded.SportsMma }
object BellIcons { @JvmStatic fun bellIcon(): ImageVector = Icons.Rounded.Notifications }
object SportIcons { @JvmStatic fun defaultIcon(): ImageVector = Icons.Rounded.EmojiEvents }
object CommonIcons {
    @JvmStatic fun refreshIcon(): ImageVector = Icons.Rounded.Refresh
    @JvmStatic fun tennisIcon(): ImageVector = Icons.Rounded.SportsTennis
}
object ActionIcons {
    @JvmStatic fun alertOnIcon(): ImageVector = Icons.Rounded.NotificationsActive
    @JvmStatic fun playIcon(): ImageVector = Icons.Rounded.PlayArrow
    @JvmStatic fun qrCode(): ImageVector = Icons.Rounded.QrCode
}
object ImageViewIcons {
    @JvmStatic fun basketballIcon(): ImageVector = Icons.Rounded.SportsBasketball
    @JvmStatic fun sunIcon(): ImageVector = Icons.Rounded.WbSunny
}
