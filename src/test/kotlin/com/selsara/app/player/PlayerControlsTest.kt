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
        // OK shows the controls, OK again enters them at the seek bar (a TV draws no Cast button); DOWN reaches play/pause.
        listOf("OK", "OK", "DOWN", "OK").forEach { host.step(it) }
        assertFalse(exo.playWhenReady)
        host.step("OK")
        assertTrue(exo.playWhenReady)
        // DOWN again reaches the options under the controls (at Audio); DOWN once more the aspect ratio's, on the options' second row.
        listOf("DOWN", "DOWN").forEach { host.step(it) }
        assertTrue(host.texts().toString(), host.texts().contains("*Fit Screen"))
    }
}
