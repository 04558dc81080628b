package com.selsara.app.qr

/** What a scanned QR code, or a link typed into the Link Key field, asks the app to do. */
sealed class ScannedQrResult {
    data class AddXtream(
        val name: String,
        val serverUrl: String,
        val username: String,
        val password: String,
        val streamFormat: String,
    ) : ScannedQrResult()

    data class AddM3u(val name: String, val m3uUrl: String, val epgUrl: String) : ScannedQrResult()

    data class AddStalker(val name: String, val portalUrl: String, val macAddress: String) : ScannedQrResult()

    /** A web-portal pairing link: the code of the session to open. */
    data class PairRemoteTv(val code: String) : ScannedQrResult()

    data class Unrecognized(val rawText: String) : ScannedQrResult()
}
