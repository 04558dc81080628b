/*
 * Downloads an update APK from each candidate URL in turn into the app cache, streaming it into a
 * ".part" file while hashing it with SHA-256 and reporting progress. The file is moved to its
 * final name only after the size check and the optional hash check pass. The first candidate that
 * succeeds returns the file; a failing one records its error and the loop moves on. The partial
 * file is removed after every attempt, and cancellation is checked before each attempt, on each
 * buffer read and after each failure.
 */
package com.selsara.app.data.remote

import android.content.Context
import com.selsara.app.data.model.AppUpdateInfo
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.Locale
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.Request

internal suspend fun CloudSyncAndUpdateClient.downloadUpdateApk(
    context: Context,
    update: AppUpdateInfo,
    onProgress: (Int, Long, Long) -> Unit
): Result<File> {
    val candidates = buildApkCandidateUrls(update)
    if (candidates.isEmpty()) {
        return Result.failure(IllegalArgumentException("No valid APK download URL provided"))
    }

    val updatesDir = File(context.cacheDir, "updates").apply { mkdirs() }
    // Characters other than letters, digits, dot, underscore and hyphen become underscores, so
    // "2.1 beta" gives "2.1_beta"; a blank name falls back to versionCode.
    val safeVersion = update.versionName.trim().replace(Regex("[^A-Za-z0-9._-]"), "_").ifBlank { update.versionCode.toString() }
    val destination = File(updatesDir, "TiviMates-v$safeVersion.apk")
    val partial = File(updatesDir, "TiviMates-v$safeVersion.apk.part")

    var lastError: Throwable? = null
    for (url in candidates) {
        try {
            currentCoroutineContext().ensureActive()
            // Clears any leftover partial file before this URL's attempt writes a new one.
            if (partial.exists()) partial.delete()

            val request = Request.Builder()
                .url(url)
                .header("User-Agent", "TiviMates")
                .get()
                .build()
            val response = NetworkClient.bulkHttpClient
                .newCall(request)
                .execute()
            response.use { resource ->
                if (!resource.isSuccessful) {
                    throw IOException("APK download failed with HTTP ${resource.code}")
                }

                val body = resource.body ?: throw IOException("Empty APK response body")
                // Total size is the server's Content-Length if positive, else the fileSize from
                // the update info, else -1 for unknown.
                val total = body.contentLength().takeIf { it > 0L } ?: update.fileSize.takeIf { it > 0L } ?: -1L
                val digest = MessageDigest.getInstance("SHA-256")
                var written = 0L
                var lastProgress = -1
                var lastProgressAt = 0L

                val buffer = ByteArray(256 * 1024)
                // An unknown total (-1) is reported as 0 in this first call.
                onProgress(0, 0L, total.takeIf { it >= 0L } ?: 0L)
                body.byteStream().use { input ->
                    partial.outputStream().use { output ->
                        while (true) {
                            // Checked on every chunk so a cancelled coroutine stops mid-download
                            // rather than after the whole file.
                            currentCoroutineContext().ensureActive()
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            digest.update(buffer, 0, read)
                            written += read.toLong()

                            // Capped at 99 so that 100 is only reported after verification, e.g.
                            // 5,000,000 of 10,000,000 bytes gives 50; with no known total this is
                            // -1 and is reported as 0.
                            val progress = if (total > 0L) {
                                ((written * 100L) / total).toInt().coerceIn(0, 99)
                            } else {
                                -1
                            }
                            val now = System.currentTimeMillis()
                            // Report only changed progress, at most every 120 ms unless 99% is reached
                            if (progress != lastProgress && (now - lastProgressAt >= 120L || progress >= 99)) {
                                lastProgress = progress
                                lastProgressAt = now
                                // The reported total is never below the bytes written, so an
                                // unknown -1 total shows as the current byte count.
                                onProgress(progress.coerceAtLeast(0), written, total.coerceAtLeast(written))
                            }
                        }
                        output.flush()
                    }
                }

                // Fewer than 1024 bytes counts as a failed download even with a successful HTTP
                // status.
                if (written < 1024L) {
                    throw IOException("Downloaded APK is unexpectedly small ($written bytes)")
                }

                // An empty expected hash skips verification entirely.
                val expectedSha = update.sha256.trim().lowercase()
                if (expectedSha.isNotEmpty()) {
                    val actualSha = digest.digest().toHex()
                    if (actualSha != expectedSha) {
                        partial.delete()
                        throw SecurityException(
                            "APK SHA-256 verification failed (expected $expectedSha, got $actualSha)"
                        )
                    }
                }

                if (destination.exists()) destination.delete()
                // If renameTo fails, the file is copied to the destination and the partial copy is
                // then deleted.
                if (!partial.renameTo(destination)) {
                    partial.copyTo(destination)
                    partial.delete()
                }
                onProgress(100, written, written)
                return Result.success(destination)
            }
        } catch (throwable: Throwable) {
            lastError = throwable
        } finally {
            // After a successful move nothing remains here; after a failure the incomplete file is
            // removed before the next URL.
            if (partial.exists()) partial.delete()
        }
        // The catch above also captures cancellation, so this rethrows it instead of going on to
        // the next URL.
        currentCoroutineContext().ensureActive()
    }

    return Result.failure(lastError ?: IOException("Unable to download OTA update APK"))
}

/**
 * Writes each byte as two lowercase hex digits, e.g. 0x0a becomes "0a", to match the lowercased
 * expected hash.
 */
private fun ByteArray.toHex(): String = joinToString(separator = "") { "%02x".format(Locale.US, it) }
