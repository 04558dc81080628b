package com.selsara.app.player

import android.view.View
import android.view.ViewGroup
import androidx.media3.common.C
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.core.HomeScreenTab
import com.selsara.app.data.model.AspectRatioMode
import com.selsara.app.start.StartSession
import com.selsara.app.vod.focus
import com.selsara.app.vod.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The player's options: on a movie the remote's zoom key picks the next aspect ratio, which reaches the player's view;
 * the default audio and subtitle languages pick a new playback's tracks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class PlayerOptionsTest {
    private fun find(v: View): PlayerView? = v as? PlayerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun theZoomKeyChangesTheAspectRatioOfThePlayerView() = StartSession.run("player-aspect") {
        addXtreamPlaylist()
        // As MoviesTest: the rail's OK is held while the update notice counts as a modal.
        viewModel.navigateTo(HomeScreenTab.MOVIES)
        waitFor("Night Run")
        focus("Night Run")
        listOf("DOWN", "OK", "WAIT:2500", "DOWN", "OK", "WAIT:1000", "KEYCODE_TV_ZOOM_MODE").forEach { host.step(it) }
        assertEquals(AspectRatioMode.FILL, viewModel.uiState.value.settings.aspectRatio)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, find(host.activity.window.decorView)?.resizeMode)
    }

    @Test
    fun theDefaultLanguagesPickTheTracksOfANewPlayback() = StartSession.run("player-languages") {
        addXtreamPlaylist()
        // As Settings' Audio and Subtitles pages set them: Arabic audio and subtitles.
        host.activity.runOnUiThread { viewModel.setDefaultAudioLanguage("ar"); viewModel.setDefaultSubtitleLanguage("ar") }
        viewModel.navigateTo(HomeScreenTab.MOVIES)
        // Quiet Harbor (.mkv) carries English and Arabic audio and an Arabic subtitle track.
        waitFor("Quiet Harbor")
        focus("Night Run")
        // Along the row to Quiet Harbor, OK opens it, its Play plays it.
        listOf("RIGHT", "RIGHT", "OK", "WAIT:2500", "DOWN", "OK", "WAIT:1000").forEach { host.step(it) }
        val player = viewModel.player
        var waited = 0
        while (player.subtitleOptionsState.value.isEmpty() && waited++ < 20) host.step("WAIT:500")
        assertEquals(listOf("en", "ar"), player.audioOptionsState.value.map { it.language })
        assertEquals("ar", player.audioOptionsState.value.single { it.isSelected }.language)
        assertEquals("ar", player.subtitleOptionsState.value.single { it.isSelected }.language)
    }

    /**
     * Subtitles Off in the player's tracks holds for the title, also over a change of the settings in its first seconds (the sync key
     * the line's first heartbeat stores);
     * the title played again starts with the default subtitle language.
     */
    @Test
    fun subtitlesOffChosenInThePlayerStaysOff() = StartSession.run("player-subtitles-off") {
        addXtreamPlaylist()
        host.activity.runOnUiThread { viewModel.setDefaultSubtitleLanguage("ar") }
        viewModel.navigateTo(HomeScreenTab.MOVIES)
        waitFor("Quiet Harbor")
        // From the search field (where the focus lands when the update dialog has come and gone) DOWN leads into the grid, on the
        // poster card under the field's middle; Quiet Harbor is the row's third.
        if ("*Search by title, genre or year…" in host.texts()) host.step("DOWN") else focus("Night Run")
        focus("Quiet Harbor")
        listOf("OK", "WAIT:2500", "DOWN", "OK", "WAIT:1000").forEach { host.step(it) }
        val player = viewModel.player
        val subtitle = { player.subtitleOptionsState.value.singleOrNull { it.isSelected }?.language }
        repeat(20) { if (subtitle() == null) host.step("WAIT:500") }
        assertEquals("ar", subtitle())
        // MENU hides the controls, OK shows them, OK enters them; on to the sound chip (the options' first row), OK opens its section.
        listOf("MENU", "WAIT:500", "OK", "OK").forEach { host.step(it) }
        val chip = "*Audio (Dolby 3D) & CC"
        repeat(6) { if (chip !in host.texts()) host.step(if (host.texts().any { it == "*Hybrid (Exo)" || it == "*Auto 4K" }) "RIGHT" else "DOWN") }
        host.step("OK")
        repeat(12) { if ("*Subtitles Off" !in host.texts()) host.step("DOWN") }
        host.step("OK")
        // In the seconds after, the line's first heartbeat stores the sync key: a change of the settings, applied as one.
        host.step("WAIT:10000")
        repeat(10) { if (viewModel.uiState.value.settings.syncKey.isBlank()) host.step("WAIT:1000") }
        host.step("WAIT:1000")
        assertEquals(null, subtitle())
        assertTrue(host.texts().toString(), "*Subtitles Off" in host.texts())
        assertTrue(player.playerState.value!!.currentTracks.groups.none { it.type == C.TRACK_TYPE_TEXT && it.isSelected })
        // Stopped and played again from its page, the title takes the default subtitle language.
        listOf("MEDIA_STOP", "WAIT:1500").forEach { host.step(it) }
        repeat(3) { if ("*Watch Now" !in host.texts()) host.step("DOWN") }
        listOf("OK", "WAIT:1000").forEach { host.step(it) }
        repeat(20) { if (subtitle() == null) host.step("WAIT:500") }
        assertEquals("ar", subtitle())
    }
}
