// Names the playlist pill rows (PlaylistItemContent) call that no file declared.
package app.core

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.LockOpen
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of an unlocked playlist's row; a locked one shows CoroutineLauncher.lockedIcon(). */
object IconSet {
    @JvmStatic
    fun unlockedIcon(): ImageVector = Icons.Rounded.LockOpen
}
