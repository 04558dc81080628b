package com.selsara.app.player

import com.selsara.app.live.openLiveTv
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** OK on a Live TV channel starts media3's ExoPlayer on that channel's stream URL at the provider, which plays it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class PlayLiveChannelTest {
    @Test
    fun okOnAChannelPlaysItsStreamOnExoPlayer() = StartSession.run("play-live") {
        addXtreamPlaylist()
        openLiveTv()
        // The rail, the categories (ALL, FAVORITES, RECENT), then right into the channel list.
        listOf("DOWN", "DOWN", "RIGHT", "DOWN", "DOWN", "RIGHT", "OK").forEach { host.step(it) }
        val exo = viewModel.player.playerState.value!!
        val url = exo.currentMediaItem?.localConfiguration?.uri.toString()
        assertEquals(viewModel.uiState.value.selectedLiveChannel?.streamUrl, url)
        assertTrue(url, url.startsWith("${provider.baseUrl}/live/viewer/secret1/"))
        assertTrue(exo.playWhenReady)
        // The stand-in's stream parses: the player gets ready and plays it.
        host.step("WAIT:1000")
        assertTrue("${exo.playerError}", exo.isPlaying)
    }

    /** From the full screen, CHANNEL_DOWN twice plays the third channel and the player stays full screen; the next key zaps again. */
    @Test
    fun channelDownFromFullScreenZapsAndStaysFullScreen() = StartSession.run("play-live-zap") {
        addXtreamPlaylist()
        openLiveTv()
        // OK on Alpha News previews it in the list, OK on the playing one goes full screen.
        listOf("DOWN", "DOWN", "RIGHT", "DOWN", "DOWN", "RIGHT").forEach { host.step(it) }
        // The News rows stand beside the category: RIGHT may land on Beta News, UP then reaches Alpha News.
        repeat(2) { if (host.texts().none { it.startsWith("*") && "Alpha News" in it }) host.step("UP") }
        listOf("OK", "WAIT:1000").forEach { host.step(it) }
        repeat(2) { if (!viewModel.uiState.value.isLiveFullscreen) host.step("OK") }
        listOf("CHANNEL_DOWN", "WAIT:500", "CHANNEL_DOWN", "WAIT:500").forEach { host.step(it) }
        assertEquals("Gamma Sports", viewModel.uiState.value.selectedLiveChannel?.name)
        assertTrue(viewModel.uiState.value.isLiveFullscreen)
        // The player's title is on screen, the list is not.
        // (The player's focused box has no text of its own: its texts come marked as focused.)
        val texts = host.texts().map { it.removePrefix("*") }
        assertTrue(texts.toString(), "Gamma Sports" in texts && texts.none { it.startsWith("All Channels") })
        host.step("CHANNEL_DOWN")
        assertEquals("Alpha News", viewModel.uiState.value.selectedLiveChannel?.name)
        assertTrue(viewModel.uiState.value.isLiveFullscreen)
    }
}
