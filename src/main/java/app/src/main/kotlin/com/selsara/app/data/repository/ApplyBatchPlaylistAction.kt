/*
 * Applies one named batch action to a list of playlist ids through the repository's dao. Flag
 * actions update each stored playlist, delete goes through deletePlaylist, and reorder or move
 * actions rewrite sortOrder over the non-DEMO playlists loaded first. An unknown action string
 * changes nothing.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.PlaylistType

/**
 * Extrahiert aus IptvRepository.applyBatchPlaylistAction() — wendet Batch-Aktionen
 * (hide/unhide/lock/unlock/delete/reorder/move up/down) auf eine Liste von Playlist-IDs an.
 */
internal suspend fun IptvRepository.applyBatchPlaylistAction(
    targetIds: List<Long>,
    action: String,
) {
    // An empty id list returns before any dao read.
    if (targetIds.isEmpty()) return

    // DEMO playlists are left out, so reorder and move actions never change their sortOrder.
    val allPlaylists = dao.getAllPlaylists()
        .filter { playlist -> playlist.type != PlaylistType.DEMO }
        .toMutableList()

    when (action) {
        "hide_playlists" -> {
            for (id in targetIds) {
                // Ids with no stored playlist are skipped without error.
                dao.getPlaylistById(id)?.let {
                    dao.updatePlaylist(it.copy(isHidden = true))
                }
            }
        }
        "unhide_playlists" -> {
            for (id in targetIds) {
                dao.getPlaylistById(id)?.let {
                    dao.updatePlaylist(it.copy(isHidden = false))
                }
            }
        }
        "lock_playlists" -> {
            for (id in targetIds) {
                dao.getPlaylistById(id)?.let {
                    dao.updatePlaylist(it.copy(isLocked = true))
                }
            }
        }
        "unlock_playlists" -> {
            for (id in targetIds) {
                dao.getPlaylistById(id)?.let {
                    dao.updatePlaylist(it.copy(isLocked = false))
                }
            }
        }
        "delete_playlists" -> {
            for (id in targetIds) {
                deletePlaylist(id)
            }
        }
        "reorder_playlists" -> {
            // Playlists ohne Position in targetIds werden hinten angehängt
            val targetOrder = targetIds.withIndex().associate { it.value to it.index }
            for ((index, playlist) in allPlaylists.withIndex()) {
                // Unlisted playlists get targetIds.size plus their own index. With 2 ids, the
                // playlist at index 3 gets 5, so unlisted ones sort after all listed ones and keep
                // their relative order.
                val newOrder = targetOrder[playlist.id] ?: (targetIds.size + index)
                if (playlist.sortOrder != newOrder) {
                    dao.updatePlaylist(playlist.copy(sortOrder = newOrder))
                }
            }
        }
        "move_down" -> {
            val movedSet = targetIds.toSet()
            // Walking from the end lets adjacent selected playlists move together. With A,B,C and
            // A,B selected, B swaps with C, then A with C, giving C,A,B.
            for (index in allPlaylists.size - 2 downTo 0) {
                val current = allPlaylists[index]
                val next = allPlaylists[index + 1]
                if (current.id in movedSet && next.id !in movedSet) {
                    allPlaylists[index + 1] = current
                    allPlaylists[index] = next
                }
            }
            // Every playlist is saved with its index as sortOrder, including unchanged ones.
            for ((index, playlist) in allPlaylists.withIndex()) {
                dao.updatePlaylist(playlist.copy(sortOrder = index))
            }
        }
        "move_up" -> {
            val movedSet = targetIds.toSet()
            // The forward walk mirrors move_down. With A,B,C and B,C selected, B passes A, then C
            // passes A, giving B,C,A.
            for (index in 1..<allPlaylists.size) {
                val current = allPlaylists[index]
                val previous = allPlaylists[index - 1]
                if (current.id in movedSet && previous.id !in movedSet) {
                    allPlaylists[index - 1] = current
                    allPlaylists[index] = previous
                }
            }
            for ((index, playlist) in allPlaylists.withIndex()) {
                dao.updatePlaylist(playlist.copy(sortOrder = index))
            }
        }
    }
}
