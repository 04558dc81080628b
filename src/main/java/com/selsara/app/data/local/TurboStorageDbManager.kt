package com.selsara.app.data.local

import java.io.File
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * 按功能 Key 管理本地 .db 分卷与下载。
 */
class TurboStorageDbManager {


    private fun downloadPartJob(url: String, start: Long, end: Long, partFiles: List<File>, idx: Int): Any {
        // An empty range still gets an empty part file.
        if (start > end) {
            partFiles[idx].outputStream().use { 
                it.write(ByteArray(0)) 
            }
            return true
        }
        return downloadSingleByteRange(url, start, end, partFiles[idx])
    }

    suspend fun downloadAndActivate(
        code: String,
        candidateDbUrls: List<String>,
        forceRefresh: Boolean,
        candidateMetaUrls: List<String>,
    ): OpenedTurboDb? {
        val key = code.trim().uppercase()
        if (key.isEmpty() || candidateDbUrls.isEmpty()) return null

        // One mutex per normalized key, so concurrent calls for the same key download one at a
        // time.
        val lock = downloadLocks.getOrPut(key) { Mutex() }
        return lock.withLock {
            val symbol = key.lowercase()
            val targetFile = dbFileForKey(key)
            val existing = getOpenedDb(key)
            if (!forceRefresh && existing != null) {
                val remoteBuiltAt = fetchRemoteBuiltAt(candidateMetaUrls)
                // Keep the opened copy when the remote build time is unknown (zero or negative) or
                // not newer than its own.
                if (remoteBuiltAt <= 0L || existing.builtAt >= remoteBuiltAt) {
                    return@withLock existing
                }
            }

            val tmp = File(turboDir, "${targetFile.name}.downloading")
            for (url in candidateDbUrls) {
                if (url.isBlank()) continue
                currentCoroutineContext().ensureActive()
                val ok = runCatching { downloadAndGunzipToFile(url, symbol, tmp) }.getOrDefault(false)
                if (!ok || !isValidSqliteHeader(tmp)) {
                    tmp.delete()
                    continue
                }
                // Rename can fail, for example across file systems. Fall back to copying, then
                // drop the temp file.
                if (!tmp.renameTo(targetFile)) {
                    tmp.copyTo(targetFile, overwrite = true)
                    tmp.delete()
                }
                val opened = runCatching { mountDbFile(key, targetFile) }.getOrNull()
                if (opened != null) {
                    bumpRevision()
                    return@withLock opened
                }
            }
            // Every candidate failed, so return the previously opened copy, which may be null.
            existing
        }
    }


}
