// The click of a cast device card (kind 0): beams the current playback request to the device over
// UPnP, in the screen's coroutine scope; without a request there is nothing to beam.
package app.core

import com.selsara.app.data.model.PlaybackRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PlaybackStartAction(
    @JvmField val request: PlaybackRequest?,
    @JvmField val scope: CoroutineScope,
    @JvmField val client: UpnpCastClient,
    @JvmField val device: CastDevice,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val req = request ?: return
        scope.launch { client.startPlayback(device, req) }
    }
}
