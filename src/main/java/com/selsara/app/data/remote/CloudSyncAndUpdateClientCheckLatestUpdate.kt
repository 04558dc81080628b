/*
 * Polls the cloud endpoints in order for the newest app update. It returns the first decoded
 * AppUpdateInfo that has a positive version code and at least one download URL. Any failure or
 * unusable reply moves on to the next endpoint, and null means none gave a usable update.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.AppUpdateInfo
import kotlinx.serialization.json.JsonElement
import okhttp3.Request

suspend fun CloudSyncAndUpdateClient.checkLatestUpdate(): AppUpdateInfo? {
    // This value is fixed here, not read from the installed package, and is sent as
    // currentVersionCode.
    val versionCode = 36

    for (endpoint in NetworkClient.cloudEndpoints) {
        if (endpoint.isBlank()) continue

        val url = "${endpoint.trimEnd('/')}/api/v2/update/latest?currentVersionCode=$versionCode"

        val request = Request.Builder()
            .url(url)
            .header("User-Agent", "TiviMates")
            .header("Accept", "application/json")
            .get()
            .build()

        try {
            NetworkClient.apiHttpClient.newCall(request).execute().use { response ->

                if (response.isSuccessful) {
                    val bodyText = response.body?.string()?.trim().orEmpty()
                    if (bodyText.isNotEmpty() && bodyText.startsWith("{")) {

                        val root = NetworkClient.json.decodeFromString(JsonElement.serializer(), bodyText)
                        val rootObj = root as? kotlinx.serialization.json.JsonObject ?: return@use

                        // Die Antwort kann in {"update": {...}} oder {"data": {...}} gekapselt sein
                        val updateObj = (rootObj["update"] as? kotlinx.serialization.json.JsonObject)
                            ?: (rootObj["data"] as? kotlinx.serialization.json.JsonObject)
                            ?: rootObj

                        // If decoding throws here, the catch below moves on to the next endpoint.
                        val updateInfo = NetworkClient.json.decodeFromJsonElement(AppUpdateInfo.serializer(), updateObj)

                        // Example: versionCode 37 with only domainApkUrl set is accepted, while
                        // versionCode 0 or both URLs blank is skipped.
                        if (updateInfo.versionCode > 0 && (updateInfo.apkUrl.isNotBlank() || updateInfo.domainApkUrl.isNotBlank())) {
                            return updateInfo
                        }
                    }
                }
            }
        } catch (_: Exception) { continue }
    }
    return null
}
