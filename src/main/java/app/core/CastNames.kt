// The cast picker's (FutureUtils.CastDevicePicker) view of the UPnP client: its device list and scan
// flag by the picker's names, and cast, which plays a request on a renderer and reports the outcome.
package app.core

import com.selsara.app.data.model.PlaybackRequest
import kotlinx.coroutines.flow.StateFlow

/** The outcome of a cast: success, or the failure's message for the user. */
sealed class CastResult {
    object Success : CastResult()

    class Failure(val message: String) : CastResult()
}

val UpnpCastClient.isScanning: StateFlow<Boolean> get() = isDiscovering

val CastDevice.udn: String get() = deviceId

/** Plays [request] on [device] (the selected renderer, else the first found). */
suspend fun UpnpCastClient.cast(
    request: PlaybackRequest?,
    device: CastDevice? = selectedDevice.value ?: availableDevices.value.firstOrNull(),
): CastResult {
    if (request == null) return CastResult.Failure("Nothing to cast")
    val target = device ?: return CastResult.Failure("No TV found on this network")
    return startPlayback(target, request).fold(
        onSuccess = { CastResult.Success },
        onFailure = { CastResult.Failure(it.message ?: "Cast failed") },
    )
}
