package com.selsara.app.player

import app.core.HomeScreenTab
import com.selsara.app.start.StartSession
import com.selsara.app.vod.focus
import com.selsara.app.vod.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player's D-pad controls on a movie: RIGHT seeks 10 s ahead, OK shows the controls, OK on play/pause pauses and resumes, DOWN reaches the options. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class PlayerControlsTest {
    @Test
    fun theDpadSeeksPausesAndResumesAMovie() = StartSession.run("player-controls") {
        addXtreamPlaylist()
        // As MoviesTest: the rail's OK is held while the update notice counts as a modal.
        viewModel.navigateTo(HomeScreenTab.MOVIES)
        waitFor("Night Run")
        focus("Night Run")
        listOf("RIGHT", "OK", "WAIT:2500", "DOWN", "OK", "WAIT:1000").forEach { host.step(it) }
        val exo = viewModel.player.playerState.value!!
        assertTrue("${exo.playerError}", exo.isPlaying)
        // MENU hides the controls (shown as the player opens); RIGHT then seeks 10 s on from the position played to.
        host.step("MENU")
        host.step("WAIT:2000")
        val played = exo.currentPosition
        host.step("RIGHT")
        assertTrue("$played -> ${exo.currentPosition}", played >= 1_500 && exo.currentPosition >= played + 9_000)
        // OK shows the controls, OK again enters them at the seek bar (a TV draws no Cast button); DOWN goes to the option
        // chips below it, LEFT back along them past Forward 10 seconds to play/pause.
        listOf("OK", "OK", "DOWN").forEach { host.step(it) }
        repeat(4) { if ("*Forward 10 seconds" !in host.texts()) host.step("LEFT") }
        listOf("LEFT", "OK").forEach { host.step(it) }
        assertFalse(exo.playWhenReady)
        host.step("OK")
        assertTrue(exo.playWhenReady)
        // RIGHT reaches the option chips beside the controls and along them the aspect ratio's, the last.
        repeat(7) { if ("*Fit Screen" !in host.texts()) host.step("RIGHT") }
        assertTrue(host.texts().toString(), host.texts().contains("*Fit Screen"))
    }
}
