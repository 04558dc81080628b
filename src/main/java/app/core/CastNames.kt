// The cast picker's (FutureUtils.CastDevicePicker) view of the UPnP client: its device list and scan
// flag by the picker's names, and cast, which plays a request on a renderer (PlaybackCoroutine's cast
// body) and reports the outcome.
package app.core

import com.selsara.app.data.model.PlaybackRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

/** The outcome of a cast: success, or the failure's message for the user. */
sealed class CastResult {
    object Success : CastResult()

    class Failure(val message: String) : CastResult()
}

val UpnpCastClient.isScanning: StateFlow<Boolean> get() = isDiscovering

val CastDevice.udn: String get() = deviceId

/**
 * Plays [request] on [device] (the selected renderer, else the first found) through the cast body of
 * PlaybackCoroutine (Stop, SetAVTransportURI, Play), which selects the device and reports "Casting …".
 */
@Suppress("UNCHECKED_CAST")
suspend fun UpnpCastClient.cast(
    request: PlaybackRequest?,
    device: CastDevice? = selectedDevice.value ?: availableDevices.value.firstOrNull(),
): CastResult {
    if (request == null) return CastResult.Failure("Nothing to cast")
    val target = device ?: return CastResult.Failure("No TV found on this network")
    val body = PlaybackCoroutine(request, this, target, null, 3) as suspend CoroutineScope.() -> FailureExtractor
    val outcome = withContext(Dispatchers.IO, body)
    return if (FailureExtractor.exceptionOrNull(outcome.value) == null) CastResult.Success
    else CastResult.Failure(lastError.value ?: "Cast failed")
}
