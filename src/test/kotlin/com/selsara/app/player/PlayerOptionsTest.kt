package com.selsara.app.player

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.core.HomeScreenTab
import com.selsara.app.data.model.AspectRatioMode
import com.selsara.app.start.StartSession
import com.selsara.app.vod.focus
import com.selsara.app.vod.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The player's options: on a movie the remote's zoom key picks the next aspect ratio, which reaches the player's view;
 * the default audio and subtitle languages pick a new playback's tracks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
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
        // Down the list to Quiet Harbor, OK opens it, its Play plays it.
        listOf("DOWN", "DOWN", "OK", "WAIT:2500", "DOWN", "OK", "WAIT:1000").forEach { host.step(it) }
        val player = viewModel.player
        var waited = 0
        while (player.subtitleOptionsState.value.isEmpty() && waited++ < 20) host.step("WAIT:500")
        assertEquals(listOf("en", "ar"), player.audioOptionsState.value.map { it.language })
        assertEquals("ar", player.audioOptionsState.value.single { it.isSelected }.language)
        assertEquals("ar", player.subtitleOptionsState.value.single { it.isSelected }.language)
    }
}
