// The icons of the onboarding and multi-view buttons (FlowRowContent), from material-icons.
package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayCircleOutline
import androidx.compose.material.icons.rounded.ClearAll
import androidx.compose.material.icons.rounded.GridView
import androidx.compose.material.icons.rounded.Language
import androidx.compose.material.icons.rounded.QrCodeScanner
import androidx.compose.material.icons.rounded.Tv
import androidx.compose.ui.graphics.vector.ImageVector

object OnboardingIcons {
    @JvmStatic fun tvPairing(): ImageVector = Icons.Rounded.Tv

    @JvmStatic fun webManager(): ImageVector = Icons.Rounded.Language

    @JvmStatic fun qrScan(): ImageVector = Icons.Rounded.QrCodeScanner

    @JvmStatic fun multiView(): ImageVector = Icons.Rounded.GridView

    @JvmStatic fun clearAll(): ImageVector = Icons.Rounded.ClearAll

    @JvmStatic fun playCircleOutline(): ImageVector = Icons.Outlined.PlayCircleOutline
}
