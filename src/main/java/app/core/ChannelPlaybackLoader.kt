package app.core

import android.os.Looper
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.repository.resolvePlaybackUrl
import kotlinx.coroutines.launch

/**
 * Resolves every multi-view slot to a URL first, then reconciles four players against the result.
 */
internal suspend fun MainViewModel.loadChannelPlayback(
    targetState: SelsaRaUiState,
) {
    val playlists = targetState.playlists.associateBy { it.id }
    // Null slots stay null and keep their index. Channels without a stalkerCmd keep their
    // streamUrl unchanged.
    val resolvedChannels = targetState.multiViewSlots.map { channel -> channel as LiveChannelEntity?
        if (channel == null || channel.stalkerCmd.isNullOrBlank()) return@map channel
        // If the channel's playlist id is not in the list, the active playlist is used.
        val playlist = playlists[channel.playlistId] ?: targetState.activePlaylist
        val request = PlaybackRequest(
            id = channel.uid,
            title = channel.name,
            streamUrl = channel.streamUrl,
            stalkerCmd = channel.stalkerCmd,
            playlistId = channel.playlistId,
            isLive = true,
        )
        // Resolution runs one slot at a time and finishes before any player is touched.
        val url = repository.resolvePlaybackUrl(request, playlist)
        channel.copy(
            streamUrl = url,
        )
    }
    val focusIndex = targetState.multiViewFocusIndex
    val bufferProfile = targetState.settings.bufferProfile
    // Players are only touched on the main thread
    if (Looper.myLooper() == Looper.getMainLooper()) {
        playerController.replaceChannels(resolvedChannels, focusIndex, bufferProfile)
    } else {
        // Off the main thread the already resolved channels are handed to replaceChannels on the
        // controller scope.
        playerController.scope.launch {
            playerController.replaceChannels(resolvedChannels, focusIndex, bufferProfile)
        }
    }
}
