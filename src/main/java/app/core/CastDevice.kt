package app.core

/** A UPnP/DLNA renderer found on the network, with the control URL of its AVTransport service. */
data class CastDevice(
    @JvmField val deviceId: String,
    @JvmField val friendlyName: String,
    @JvmField val modelName: String = "",
    @JvmField val locationUrl: String = "",
    @JvmField val controlUrl: String,
) {
    /** The name the cast screens show. */
    @JvmField val name: String = friendlyName
}
