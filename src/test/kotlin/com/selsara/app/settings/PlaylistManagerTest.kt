package com.selsara.app.settings

import com.selsara.app.data.model.PlaylistType
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings → Playlists: a second playlist linked there is listed beside the first; Switch Active switches to the other, Delete Playlist removes one, both by the D-pad. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class PlaylistManagerTest {
    @Test
    fun thePlaylistsPageListsSwitchesAndDeletesPlaylists() = StartSession.run("playlist-manager") {
        addXtreamPlaylist()
        // The page's link field (below Sync, Link QR, the web manager and the playlist's card) takes an M3U URL.
        listOf("SETTINGS", "WAIT:1000", "DOWN", "RIGHT").forEach { host.step(it) }
        repeat(12) { if ("*Link Device with a Key (Link Key) Example: 8492-5103" !in host.texts()) host.step("DOWN") }
        listOf("OK", "text:${provider.baseUrl}/playlist.m3u", "ENTER", "RIGHT", "RIGHT", "OK", "WAIT:4000", "SETTINGS", "WAIT:1000", "DOWN", "RIGHT", "WAIT:500").forEach { host.step(it) }
        assertEquals(listOf(PlaylistType.XTREAM, PlaylistType.M3U), viewModel.uiState.value.playlists.map { it.type })
        assertEquals(PlaylistType.M3U, viewModel.uiState.value.activePlaylist?.type)
        assertTrue(host.texts().toString(), "M3U • Active" in host.texts())

        // By the remote: down to the other line's (the Xtream's) card, whose first pill, Manage Playlists on the Web,
        // has Switch Active to its RIGHT; OK on it makes that line active.
        repeat(8) { if ("*Switch Active" !in host.texts()) host.step("DOWN") }
        host.step("LEFT")
        assertTrue(host.texts().toString(), "*Manage Playlists on the Web" in host.texts())
        host.step("RIGHT")
        assertTrue(host.texts().toString(), "*Switch Active" in host.texts())
        host.step("OK")
        host.step("WAIT:3000")
        assertEquals(PlaylistType.XTREAM, viewModel.uiState.value.activePlaylist?.type)

        // Now the M3U's card offers Switch Active; RIGHT of it is its Delete Playlist.
        listOf("SETTINGS", "WAIT:1000", "DOWN", "RIGHT", "WAIT:500").forEach { host.step(it) }
        repeat(8) { if ("*Switch Active" !in host.texts()) host.step("DOWN") }
        host.step("RIGHT")
        assertTrue(host.texts().toString(), "*Delete Playlist" in host.texts())
        host.step("OK")
        host.step("WAIT:2000")
        assertEquals(listOf(PlaylistType.XTREAM), viewModel.uiState.value.playlists.map { it.type })
    }

    @Test
    fun syncOnThePlaylistsPageLeavesSettingsOnScreen() = StartSession.run("playlist-sync") {
        addXtreamPlaylist()
        // The page opens with Sync focused.
        listOf("SETTINGS", "WAIT:1000", "DOWN", "RIGHT", "WAIT:500", "OK", "WAIT:4000").forEach { host.step(it) }
        assertEquals("SETTINGS", viewModel.uiState.value.currentDestination.name)
        assertTrue(host.texts().toString(), "Delete Playlist" in host.texts())
    }

    @Test
    fun scanQrOnThePlaylistsPageOpensTheScanner() = StartSession.run("playlist-scan-qr") {
        // With the demo only, the page offers Scan QR.
        closeUpdateDialog()
        listOf("RIGHT", "OK", "WAIT:4000", "SETTINGS", "WAIT:1000", "DOWN", "RIGHT", "WAIT:500").forEach { host.step(it) }
        host.click("Scan QR")
        host.step("WAIT:500")
        assertTrue(host.allTexts().toString(), "Allow Camera" in host.allTexts())
    }
}
