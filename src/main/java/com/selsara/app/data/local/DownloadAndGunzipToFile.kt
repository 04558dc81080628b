/*
 * Downloads a gzip-compressed resource from url and writes its decompressed bytes to outDbFile,
 * returning true only when the output reaches 4096 bytes. A HEAD probe decides the path. When byte
 * ranges are supported and the size is at least 1 MiB, eight ranged parts are fetched concurrently
 * into temp files, joined in index order and gunzipped as one stream. Otherwise, or when any part
 * fails, one plain GET is streamed through the same loop.
 */
package com.selsara.app.data.local

import com.selsara.app.data.remote.NetworkClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.SequenceInputStream
import java.util.Vector
import java.util.zip.GZIPInputStream

internal suspend fun TurboStorageDbManager.downloadAndGunzipToFile(outDbFile: File, url: String, lowCode: String): Boolean {
        var contentLength: Long = -1L
        // Probe size and range support; any failure falls back to a single download
        val supportsRanges = runCatching {
            NetworkClient.bulkHttpClient.newCall(Request.Builder().url(url).header("User-Agent", "TiviMates").header("Accept-Encoding", "identity").method("HEAD", null).build()).execute().use { headRes ->
                if (headRes.isSuccessful) {
                    // Stays -1 when the header is missing or not numeric, which keeps the size
                    // test below false.
                    contentLength = headRes.header("Content-Length")?.toLongOrNull() ?: -1L
                    headRes.header("Accept-Ranges")?.equals("bytes", ignoreCase = true) == true
                } else false
            }
        }.getOrDefault(false)

        if (supportsRanges && contentLength >= 1048576L) {
            val parts = List(8) { idx -> File(turboDir, ".sc_${lowCode}_part_$idx.tmp") }
            // Ceiling division so eight chunks cover every byte; for 10,000,000 bytes each chunk
            // is 1,250,000 and part 7 spans 8,750,000..9,999,999.
            val chunkSize = (contentLength + 8 - 1) / 8

            try {
                val partOk = coroutineScope {
                    (0 until 8).map { idx ->
                        val from = idx * chunkSize
                        val to = minOf(contentLength - 1, from + chunkSize - 1)
                        async(Dispatchers.IO) { downloadPartJob(url, from, to, parts, idx) }
                    }.awaitAll().all { it }
                }

                // If any part returns false, the finally still runs and control then falls through
                // to the single GET below.
                if (partOk) {
                    val seq = SequenceInputStream(Vector<InputStream>(8).apply {
                        // Parts are added in index order so the joined stream rebuilds the
                        // original bytes; empty files are skipped.
                        parts.forEach { part -> if (part.length() > 0L) add(BufferedInputStream(FileInputStream(part), 262144)) }
                    }.elements())
                    seq.use { input ->
                        GZIPInputStream(input, 524288).use { gz ->
                            BufferedOutputStream(FileOutputStream(outDbFile), 524288).use { out ->
                                val buf = ByteArray(524288)
                                // Checks for cancellation before each read, so a cancelled
                                // coroutine stops with a CancellationException.
                                while (true) { currentCoroutineContext().ensureActive(); val r = gz.read(buf).takeIf { it >= 0 } ?: break; if (r > 0) out.write(buf, 0, r) }
                                out.flush()
                            }
                        }
                    }
                    return outDbFile.length() >= 4096L
                }
            } finally {
                // Runs on success, failure and exception alike, so the part files do not stay in
                // turboDir.
                parts.forEach { part -> runCatching { part.delete() } }
            }
        }

        // Accept-Encoding identity asks the server not to apply its own compression, so the body
        // arrives as the raw gzip bytes.
        return NetworkClient.bulkHttpClient.newCall(Request.Builder().url(url).header("User-Agent", "TiviMates").header("Accept-Encoding", "identity").get().build()).execute().use { bp ->
            if (!bp.isSuccessful) return@use false
            val body = bp.body ?: return@use false
            GZIPInputStream(BufferedInputStream(body.byteStream(), 524288), 524288).use { gz ->
                BufferedOutputStream(FileOutputStream(outDbFile), 524288).use { out ->
                    val buf = ByteArray(524288)
                    while (true) { currentCoroutineContext().ensureActive(); val r = gz.read(buf).takeIf { it >= 0 } ?: break; if (r > 0) out.write(buf, 0, r) }
                    out.flush()
                }
            }
            outDbFile.length() >= 4096L
        }
    }
