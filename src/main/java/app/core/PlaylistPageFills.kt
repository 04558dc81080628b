// What the Settings playlists card (PlaylistCardContent) draws beside its Link Key field.
package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object PlaylistPageFills {
    /** The error of the last link or add (a Link Key with no backup, a failed login), as onboarding shows it. */
    @JvmStatic
    @Composable
    fun LinkError(state: SelsaRaUiState) {
        state.errorBanner?.let { Text(it, color = AppPalette.Error) }
    }
}
