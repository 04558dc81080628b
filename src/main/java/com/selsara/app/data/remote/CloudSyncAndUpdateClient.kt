/*
 * Handles the client side of cloud pairing and app self-update. It posts a device's playlist and
 * category summaries to cloud endpoints, one at a time, to open a pairing session. It derives
 * stable hashed account keys and short link codes from playlist identity fields, and builds
 * candidate download URLs for an update APK. It hands a downloaded APK to the system installer and
 * draws QR codes as styled bitmaps. Key derivation runs as a chain: the account key feeds the
 * short code, and the short code feeds the link sync key.
 */
package com.selsara.app.data.remote

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.FileProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.selsara.app.data.model.AppUpdateInfo
import com.selsara.app.data.model.CloudSyncData
import com.selsara.app.data.model.PairedPlaylistPayload
import com.selsara.app.data.model.PairedPlaylistSummary
import com.selsara.app.data.model.PairingSessionInfo
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.UserCustomTurboInfo
import com.selsara.app.data.model.WebCategorySummary
import com.selsara.app.security.VaultBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.security.MessageDigest
import java.util.Locale

class CloudSyncAndUpdateClient {

    companion object {
        /**
         * Shared within the module, so it is internal rather than private.
         */
        internal val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }

    /**
     * Kotlin defaults fill any omitted field, giving "not customized, not up to date, built at 0".
     */
    data class UserTurboSyncServerResponse(
        val status: String,
        val isCustomized: Boolean = false,
        val upToDate: Boolean = false,
        val builtAt: Long = 0,
        val customTurbo: UserCustomTurboInfo? = null
    )

    data class HeartbeatServerDirective(
        val status: String,
        val isDisabled: Boolean = false,
        val supportUrl: String = "https://support.example",
        val overridePayload: PairedPlaylistPayload? = null,
        val overridePlaylists: List<PairedPlaylistPayload> = emptyList(),
        val overrideUpdatedAt: Long = 0,
        val deletedAt: Long = 0,
        val customTurbo: UserCustomTurboInfo? = null
    )

    /**
     * Tries each cloud endpoint in order and returns the first session with a non-blank code.
     * Returns null when every endpoint errors or replies with something unusable. The body is
     * built once and reused for every attempt.
     */
    suspend fun createPairingSession(
        deviceName: String,
        playlists: List<PlaylistEntity> = emptyList(),
        summaries: List<WebCategorySummary> = emptyList()
    ): PairingSessionInfo? {
        return withContext(Dispatchers.IO) {
        val nicePlaylists = summarizePlaylistsForWeb(playlists)
        val playlistsJson = NetworkClient.json.encodeToJsonElement(ListSerializer(PairedPlaylistSummary.serializer()), nicePlaylists)
        val categoriesJson = NetworkClient.json.encodeToJsonElement(ListSerializer(WebCategorySummary.serializer()), summaries)
        val body = JsonObject(
            buildMap<String, JsonElement> {
                // A blank device name gets a default label, so the server never receives an empty
                // name.
                put("deviceName", JsonPrimitive(deviceName.ifBlank { "Android TV" }))
                put("playlists", playlistsJson)
                put("categories", categoriesJson)
            }
        ).toString()

        for (base in NetworkClient.getCloudEndpoints()) {
            // Blank endpoints are skipped, and trailing slashes are trimmed so a base ending in
            // "/" does not produce "//api".
            if (base.isBlank()) continue
            val cleanBase = base.trimEnd('/')
            val url = "$cleanBase/api/v2/pair/create"
            val request = Request.Builder()
                .url(url)
                .header("User-Agent", "TiviMates")
                .header("Accept", "application/json")
                .post(body.toRequestBody(JSON_MEDIA_TYPE))
                .build()
            try {
                // execute() blocks, which is why the body runs on Dispatchers.IO. use() closes the
                // response on every path, including exceptions.
                val resp = NetworkClient.apiHttpClient.newCall(request).execute()
                resp.use {
                    if (resp.isSuccessful) {
                        val responseText = resp.body?.string()?.trim().orEmpty()
                        // Only bodies that look like a JSON object are parsed. A successful status
                        // with any other body falls through to the next endpoint.
                        if (responseText.isNotEmpty() && responseText.startsWith("{")) {
                            val element = NetworkClient.json.decodeFromString(JsonElement.serializer(), responseText)
                            val obj = element as? JsonObject
                            if (obj != null) {
                                // The session may be wrapped under "session" or "data". Otherwise
                                // the top-level object itself is decoded as the session.
                                val sessionEl = obj["session"] as? JsonObject ?: obj["data"] as? JsonObject ?: obj
                                val createdSession = NetworkClient.json.decodeFromJsonElement(PairingSessionInfo.serializer(), sessionEl)
                                if (createdSession.code.isNotBlank()) {
                                    DnsBootstrapResolver.awaitInitialLookup(1500L)
                                    // Both session links point at the resolved pairing portal
                                    val sessionUrl = DnsBootstrapResolver.buildPairSessionUrl(createdSession.code)
                                    // copy keeps the first constructor field and sets the next two
                                    // positional fields to the same built URL. Which properties
                                    // these are follows PairingSessionInfo's declaration order.
                                    return@withContext createdSession.copy(createdSession.component1(), sessionUrl, sessionUrl)
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Ignore and try the next endpoint
            }
        }
        // Reached only when no endpoint produced a session with a code.
        null
        }
    }

    /**
     * Drops demo playlists and maps each remaining one to a web summary with a human-readable
     * server label.
     */
    fun summarizePlaylistsForWeb(playlists: List<PlaylistEntity>): List<PairedPlaylistSummary> {
        return playlists
            .filter { it.type != PlaylistType.DEMO }
            .map { entity ->
                val hostsCount = entity.candidateXtreamHosts().size.coerceAtLeast(1)
                // For example, code "AB12" with 3 hosts gives "Server Code: AB12 (3 hosts)".
                val displayServer = if (entity.serverCode.isNotBlank()) {
                    val hostsTxt = if (hostsCount == 1) "host" else "hosts"
                    "Server Code: ${entity.serverCode} ($hostsCount $hostsTxt)"
                } else {
                    runCatching {
                        val uri = android.net.Uri.parse(if (entity.type == PlaylistType.M3U) entity.m3uUrl else entity.serverUrl)
                        val scheme = uri.scheme ?: "http"
                        val host = uri.host ?: (if (entity.type == PlaylistType.M3U) entity.m3uUrl else entity.serverUrl).take(32)
                        "$scheme://$host${if (uri.port > 0 && uri.port != 80 && uri.port != 443) ":${uri.port}" else ""}"
                    }.getOrDefault((if (entity.type == PlaylistType.M3U) entity.m3uUrl else entity.serverUrl).take(36))
                }
                // Positional arguments must match the constructor order. The username falls back
                // to the MAC address when it is blank.
                PairedPlaylistSummary(
                    entity.id,
                    entity.name,
                    entity.type.name.lowercase(),
                    displayServer,
                    if (entity.serverCode.isNotBlank()) entity.serverCode else entity.serverUrl,
                    entity.serverCode,
                    hostsCount,
                    entity.parsedAllowedPrefixes(),
                    entity.m3uUrl,
                    entity.epgUrl,
                    entity.macAddress,
                    entity.username.ifBlank { entity.macAddress },
                    entity.isActive,
                    entity.sortOrder,
                    entity.isHidden,
                    entity.isLocked,
                    entity.channelCount,
                    entity.vodCount,
                    entity.seriesCount
                )
            }
    }

    /**
     * Builds a per-type canonical string, hashes it with SHA-256 and returns "ACCT-" plus 28
     * upper-case hex digits. Trimming and case folding make differently typed copies of one
     * account map to one key; the password is only trimmed. Demo playlists give "".
     */
    fun deriveAccountProfileKey(playlist: PlaylistEntity): String {
        if (playlist.type == PlaylistType.DEMO) return ""
        val base = when (playlist.type) {
            PlaylistType.XTREAM -> {
                // A server code wins over the URL, and its "sc:" prefix keeps it distinct from a
                // normalized URL.
                val server = if (playlist.serverCode.isNotBlank()) "sc:${playlist.serverCode.trim().uppercase(Locale.ROOT)}" else NetworkClient.normalizeIptvBaseUrl(playlist.serverUrl).lowercase(Locale.ROOT)
                val user = playlist.username.trim().lowercase(Locale.ROOT)
                "xtream|$server|$user|${playlist.password.trim()}"
            }
            PlaylistType.M3U -> {
                val url = NetworkClient.normalizeIptvResourceUrl(playlist.m3uUrl).lowercase(Locale.ROOT)
                "m3u|$url"
            }
            PlaylistType.STALKER -> {
                val server = NetworkClient.normalizeIptvBaseUrl(playlist.serverUrl).lowercase(Locale.ROOT)
                val mac = playlist.macAddress.trim().uppercase(Locale.ROOT)
                "stalker|$server|$mac"
            }
            // Kept for an exhaustive when; the early return has already handled DEMO.
            PlaylistType.DEMO -> return ""
        }
        val digest = MessageDigest.getInstance("SHA-256").digest(base.toByteArray(Charsets.UTF_8))
        // The digest yields 64 hex characters, and only the first 28 are kept.
        val hex = digest.joinToString("") { String.format(Locale.US, "%02x", it) }.take(28).uppercase(Locale.US)
        return "ACCT-$hex"
    }

    /**
     * Returns the account key reduced to an 8-digit "NNNN-NNNN" code, or "" when there is no
     * account key.
     */
    fun deriveShortLinkCode(playlist: PlaylistEntity): String {
        val acctKey = deriveAccountProfileKey(playlist)
        if (acctKey.isBlank()) return ""
        val digest = MessageDigest.getInstance("SHA-256").digest(acctKey.toByteArray(Charsets.UTF_8))
        var num = 0L
        // Packs the first 8 digest bytes big-endian into a Long.
        for (i in 0 until 8) {
            num = (num shl 8) or (digest[i].toLong() and 0xFFL)
        }
        // ushr 1 clears the sign bit. The modulo plus offset then lands in 10,000,000..99,999,999,
        // always 8 digits, so the substrings below stay in range. For example, 123,456,789 →
        // 33,456,789 + 10,000,000 = 43,456,789 → "4345-6789".
        val positiveNum = (num ushr 1) % 90_000_000L + 10_000_000L
        val numStr = positiveNum.toString()
        return "${numStr.substring(0, 4)}-${numStr.substring(4, 8)}"
    }

    fun deriveLinkSyncKey(playlist: PlaylistEntity): String {
        val code = deriveShortLinkCode(playlist)
        val clean = code.replace("-", "")
        // A blank short code leaves an empty string here, so "" propagates.
        if (clean.length != 8) return ""
        return "LINK-$clean"
    }

    /**
     * Input with exactly 8 digits becomes "LINK-" plus those digits if, after removing spaces, it
     * is only digits and dashes or starts with LINK. So "1234 5678" and "link-1234-5678" both give
     * "LINK-12345678". Other input is upper-cased and filtered to letters, digits and - _ . @. It
     * is kept only at 4..128 characters; otherwise the result is "".
     */
    fun resolveUserEnteredLinkKey(rawInput: String): String {
        val input = rawInput.trim()
        if (input.isEmpty()) return ""
        val digitsOnly = input.filter { it.isDigit() }
        val cleanUpper = input.uppercase(Locale.US).replace(" ", "")
        if (digitsOnly.length == 8 && (cleanUpper.all { it.isDigit() || it == '-' } || cleanUpper.startsWith("LINK"))) {
            return "LINK-$digitsOnly"
        }
        return cleanUpper.filter { it.isLetterOrDigit() || it == '-' || it == '_' || it == '.' || it == '@' }.takeIf { it.length in 4..128 } ?: ""
    }

    /**
     * Collects APK candidates in priority order: update-info URLs first, then resolved CDN and API
     * hosts, then fallback hosts. Absolute http(s) URLs are kept as-is; anything else is joined to
     * every cloud endpoint. The LinkedHashSet drops duplicates while keeping first-seen order.
     */
    internal fun buildApkCandidateUrls(info: AppUpdateInfo): List<String> {
        val currentHosts = DnsBootstrapResolver.currentHosts
        val cdnBase = currentHosts?.cdnBaseUrl?.trimEnd('/')
        val apiBase = currentHosts?.apiBaseUrl?.trimEnd('/')
        // Fallback hosts are used only when non-blank, and always get an https scheme.
        val webFallback = VaultBridge.webFallbackHost().takeIf { it.isNotBlank() }?.let { "https://$it" }
        val apiFallback = VaultBridge.apiFallbackHost().takeIf { it.isNotBlank() }?.let { "https://$it" }
        val endpoints = listOfNotNull(
            info.domainApkUrl,
            info.apkUrl,
            cdnBase?.let { "$it/download/TiviMates.apk" },
            apiBase?.let { "$it/download/TiviMates.apk" },
            cdnBase?.let { "$it/download/SelsaRa.apk" },
            webFallback?.let { "$it/download/TiviMates.apk" },
            apiFallback?.let { "$it/download/TiviMates.apk" }
        )
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        val urls = LinkedHashSet<String>()
        for (candidate in endpoints) {
            if (candidate.startsWith("http://", ignoreCase = true) || candidate.startsWith("https://", ignoreCase = true)) {
                urls.add(candidate)
                continue
            }
            // Relative paths are expanded against every cloud endpoint
            val path = if (candidate.startsWith("/")) candidate else "/$candidate"
            for (base in NetworkClient.getCloudEndpoints()) {
                if (base.isNotBlank()) {
                    urls.add(base.trimEnd('/') + path)
                }
            }
        }
        return urls.toList()
    }

    fun canInstallPackages(context: Context): Boolean {
        // Below Android O there is no per-app install permission to check, so the result is true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.packageManager.canRequestPackageInstalls()
        } else {
            true
        }
    }

    /**
     * On O and above, opens this app's unknown-sources screen and falls back to general security
     * settings if that launch throws. Failures are swallowed, and below O nothing happens.
     */
    fun openUnknownSourcesSettings(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}"))
            // NEW_TASK lets this start from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val launched = runCatching { context.startActivity(intent) }
            if (launched.isFailure) {
                val fallbackIntent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                runCatching { context.startActivity(fallbackIntent) }
            }
        }
    }

    /**
     * Throws if the file is missing. Without install permission it only opens settings and
     * returns, so the caller must call again once permission is granted.
     */
    fun installApk(context: Context, apkFile: File) {
        if (!apkFile.exists()) {
            throw IllegalArgumentException("Update APK file not found at ${apkFile.absolutePath}")
        }
        if (!canInstallPackages(context)) {
            openUnknownSourcesSettings(context)
            return
        }

        val authority = "${context.packageName}.fileprovider"
        // The authority must match a manifest FileProvider whose paths cover apkFile; otherwise
        // getUriForFile throws.
        val fileUri = FileProvider.getUriForFile(context, authority, apkFile)

        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive")
        // Lets the installer read the content URI, since it cannot open the private file directly.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Encodes at the matrix's natural size (width and height 0), then scales nearest-neighbour
     * into a square clamped to 128..2048 px. Blank content encodes the active pair portal URL
     * instead.
     */
    fun generateQrBitmap(content: String, size: Int = 512): Bitmap {
        val safeSize = size.coerceIn(128, 2048)
        val bitDocs = if (content.isBlank()) DnsBootstrapResolver.activePairPortalUrl() else content
        val hints = java.util.EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
            put(EncodeHintType.CHARACTER_SET, "UTF-8")
            put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M)
            // A margin of 2 modules; the finder offsets below depend on it.
            put(EncodeHintType.MARGIN, 2)
        }
        val matrix = QRCodeWriter().encode(bitDocs, BarcodeFormat.QR_CODE, 0, 0, hints)
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(safeSize * safeSize)

        // With a 2-module margin, each 7×7 finder starts 2 modules in from its corner, so the
        // top-right one starts at width − 9.
        fun isFinderModule(row: Int, col: Int): Boolean {
            val finders = listOf(
                Pair(2, 2),
                Pair(2, width - 9),
                Pair(height - 9, 2)
            )
            return finders.any { (sr, sc) ->
                row in sr until (sr + 7) && col in sc until (sc + 7)
            }
        }

        for (y in 0 until safeSize) {
            // Long arithmetic avoids overflow. For example, a 29-module matrix at 512 px maps
            // y=100 to 100·29/512 = 5.
            val my = (y.toLong() * height / safeSize).toInt()
            for (x in 0 until safeSize) {
                val mx = (x.toLong() * width / safeSize).toInt()
                val index = y * safeSize + x
                pixels[index] = when {
                    // BitMatrix indexing is [x, y], so the column comes first here, while
                    // isFinderModule takes (row, col).
                    matrix[mx, my] -> when {
                        isFinderModule(my, mx) -> 0xFF2EE59D.toInt() // finder pattern
                        else -> 0xFFF4FFF9.toInt() // set modules
                    }
                    else -> 0xFF060B09.toInt() // background
                }
            }
        }

        val bitmap = android.graphics.Bitmap.createBitmap(safeSize, safeSize, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, safeSize, 0, 0, safeSize, safeSize)
        return bitmap
    }

}
