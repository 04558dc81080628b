package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.remote.NetworkClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.util.concurrent.TimeUnit

/**
 * Before the player retries the same URL (PollingTask 1, the player's suspendListener): opens the
 * request's stream once and closes it at once, so a provider that still holds the stalled
 * connection frees it. Failures are silent; the retry follows either way.
 */
suspend fun IptvRepository.triggerSilentRadioConnectionUnstick(request: PlaybackRequest) {
    val url = request.streamUrl.trim()
    if (url.isBlank()) return
    withContext(Dispatchers.IO) {
        runCatching {
            val client = NetworkClient.apiHttpClient.newBuilder().callTimeout(4, TimeUnit.SECONDS).build()
            val builder = Request.Builder().url(url)
            if (request.userAgent.isNotBlank()) builder.header("User-Agent", request.userAgent)
            if (request.referrer.isNotBlank()) builder.header("Referer", request.referrer)
            client.newCall(builder.build()).execute().close()
        }
    }
}
