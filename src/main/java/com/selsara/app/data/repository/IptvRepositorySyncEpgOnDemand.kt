package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.remote.DnsBootstrapResolver
import java.util.Locale

internal suspend fun IptvRepository.syncEpgOnDemand(playlistId: Long) {
        if (playlistId <= 0L) return
        // Marks the playlist as synced before any work, so concurrent or repeated calls return
        // early. Only a blank XMLTV URL or a failed import removes the mark to allow a retry.
        if (!syncedEpgPlaylistIds.add(playlistId)) return
        val playlist = dao.getPlaylistById(playlistId) ?: return

        // Demo playlists are skipped.
        if (playlist.type == PlaylistType.DEMO) return

        if (playlist.isTurboBacked()) {
            val baseCode = turboDbManager?.resolveBaseServerCode(playlist).orEmpty()
            val epgCode = turboDbManager?.resolveEpgCode(playlist).orEmpty()
            val epgCount = if (epgCode.isNotEmpty()) turboDbManager?.getOpenedDb(epgCode)?.epgCount ?: 0 else 0
            // Turbo-backed playlists with a base server code or existing guide data need no XMLTV import.
            if (baseCode.isNotEmpty() || epgCount > 0) return
        }


        val serverCode = playlist.serverCode.trim().uppercase(Locale.ROOT)
        val fastTurboSnap = fastTurboImporter
        if (serverCode.isNotBlank() && fastTurboSnap != null) {
            // FastTurbo: try to download and import the EPG section first.
            val urls    = DnsBootstrapResolver.buildFastTurboSectionUrls(serverCode, "epg")
            runCatching {
                val bytes   = fastTurboSnap.downloadSectionBytes(urls)
                if (bytes != null && bytes.isNotEmpty()) {
                    val written = fastTurboSnap.importEpgBytes(bytes, playlistId)
                    // Because runCatching is inline, this return leaves syncEpgOnDemand itself, so
                    // the XMLTV import is skipped and the playlist stays marked as synced.
                    if (written > 0) return   // success – FastTurbo handled EPG
                }
            }
            // Fall through to local XMLTV if FastTurbo EPG download failed
        }
        val xmltvUrl = playlist.epgUrl.takeIf { it.isNotBlank() }
            ?: run {
                if (playlist.m3uUrl.isNotBlank()) {
                    deriveXmltvUrlFromPlaylistUrl(playlist.m3uUrl)
                } else if (playlist.serverUrl.isNotBlank() &&
                           playlist.username.isNotBlank() &&
                           playlist.password.isNotBlank()) {
                    xtreamClient.buildXmltvEpgUrl(playlist.serverUrl, playlist.username, playlist.password)
                } else {
                    ""
                }
            }

        if (xmltvUrl.isBlank()) {
            syncedEpgPlaylistIds.remove(playlistId)
            return
        }

        if (playlist.epgUrl != xmltvUrl) {
            // Persists the derived URL. A failed update is ignored and the import still proceeds.
            runCatching { updateStoredPlaylist(playlistId, playlist) { it.copy(epgUrl = xmltvUrl) } }
        }

        // Fetch allowed epg channel IDs so only program data for channels
        // that this playlist actually has is imported from the XMLTV file.
        val allowedEpgs = runCatching {
            getAllLiveChannelsFast(playlistId, 60000).mapNotNull { ch ->
                ch.epgChannelId.trim().lowercase(Locale.ROOT).ifEmpty { null }
            }.toHashSet()
        }.getOrNull().takeIf { it?.isNotEmpty() == true }

        runCatching {
            // The old guide is deleted when the first new batch arrives, so a failed download keeps it.
            var cleared = false
            xmltvParser.parseStreaming(
                playlistId,
                xmltvUrl,
                8000,
                allowedChannelIds = allowedEpgs,
                onBatch = { programs ->
                    if (!cleared) { dao.deleteEpgForPlaylist(playlistId); cleared = true }
                    dao.insertEpgPrograms(programs)
                }
            )
            if (!cleared) dao.deleteEpgForPlaylist(playlistId)
        }.onFailure {
            // Unmark so a later call retries the import.
            syncedEpgPlaylistIds.remove(playlistId)
        }
    }
