package com.selsara.app.qr

import android.net.Uri
import com.selsara.app.data.remote.NetworkClient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Reads a QR payload: a JSON profile (QrProfileDto), a web-portal pairing URL, an Xtream URL with its
 * login (get.php?username=&password=), any other http(s) URL as an M3U playlist, or an app link
 * (another scheme, such as selsara://) whose query carries the profile's fields or a pairing code.
 */
object QrProfileParser {
    private val json = Json { configureJson(this) }

    /** Profiles may carry fields this version does not know and loosely quoted values. */
    @JvmStatic
    fun configureJson(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
        builder.isLenient = true
    }

    @JvmStatic
    fun parseQrPayload(payload: String): ScannedQrResult {
        val text = payload.trim()
        return when {
            text.startsWith("{") ->
                runCatching { json.decodeFromString(QrProfileDto.serializer(), text) }.getOrNull()?.let(::fromProfile)
            text.startsWith("http://", true) || text.startsWith("https://", true) -> fromWebUrl(text)
            text.contains("://") -> fromAppLink(text)
            else -> null
        } ?: ScannedQrResult.Unrecognized(text)
    }

    private fun fromAppLink(text: String): ScannedQrResult? {
        val uri = Uri.parse(text)
        fun param(key: String) = uri.getQueryParameter(key)?.trim().orEmpty()
        if (param("code").isNotEmpty()) return ScannedQrResult.PairRemoteTv(param("code"))
        val profile = QrProfileDto(
            name = param("name").ifEmpty { "QR Profile" },
            type = param("type").ifEmpty { "xtream" },
            serverUrl = param("serverUrl"),
            username = param("username"),
            password = param("password"),
            m3uUrl = param("m3uUrl"),
            epgUrl = param("epgUrl"),
            macAddress = param("macAddress"),
            streamFormat = param("streamFormat").ifEmpty { "ts" },
        )
        return fromProfile(profile)
    }

    private fun fromWebUrl(text: String): ScannedQrResult {
        val uri = Uri.parse(text)
        val code = uri.getQueryParameter("code")?.trim().orEmpty()
        if (code.isNotEmpty() && uri.path.orEmpty().trimEnd('/').endsWith("/pair")) {
            return ScannedQrResult.PairRemoteTv(code)
        }
        // A URL is named after its server when the playlist is added, so the name stays blank.
        val xtream = NetworkClient.extractXtreamFromUrlOrNull(text)
            ?: return ScannedQrResult.AddM3u("", text, "")
        return ScannedQrResult.AddXtream("", xtream.serverBaseUrl, xtream.username, xtream.password, xtream.streamFormat)
    }

    private fun fromProfile(profile: QrProfileDto): ScannedQrResult? {
        val name = profile.name.trim()
        return when (profile.type.trim().lowercase()) {
            "xtream" -> if (profile.serverUrl.isBlank() || profile.username.isBlank() || profile.password.isBlank()) null
            else ScannedQrResult.AddXtream(name, profile.serverUrl.trim(), profile.username.trim(), profile.password.trim(), profile.streamFormat.trim())
            "m3u" -> if (profile.m3uUrl.isBlank()) null
            else ScannedQrResult.AddM3u(name, profile.m3uUrl.trim(), profile.epgUrl.trim())
            "stalker", "mag" -> if (profile.serverUrl.isBlank() || profile.macAddress.isBlank()) null
            else ScannedQrResult.AddStalker(name, profile.serverUrl.trim(), profile.macAddress.trim())
            else -> null
        }
    }
}
