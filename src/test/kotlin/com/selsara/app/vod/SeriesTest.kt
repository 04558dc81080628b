package com.selsara.app.vod

import androidx.media3.common.Player
import app.core.HomeScreenTab
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.settings.click
import com.selsara.app.start.StartHost
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The TV Shows tab with the stand-in provider's playlist: a series' seasons and episodes, the next episode and its up-next card, a title in two languages, and its favourite. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class SeriesTest {
    /** Adds the playlist and opens the provider's series once its episodes are in (the tab through the view model, as MoviesTest says why). */
    private fun StartSession.openSeries(vararg keys: String) {
        addXtreamPlaylist()
        // The cloud stand-in's update (offered until dismissed) takes the focus whenever its dialog lands: Later closes it first.
        repeat(15) { if (viewModel.uiState.value.availableUpdate == null) host.step("WAIT:1000") }
        if (viewModel.uiState.value.showUpdateDialog) host.click("Later")
        viewModel.navigateTo(HomeScreenTab.SERIES)
        waitFor("Office Hours")
        focus("Office Hours")
        host.step("OK")
        waitFor("1. Pilot")
        keys.forEach { host.step(it) }
    }

    @Test
    fun aSeriesOpensWithItsSeasonsAndEpisodes() = StartSession.run("vod-series-detail") {
        openSeries()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Office Hours", "1. Pilot", "2. Mondays")))
        listOf("RIGHT", "RIGHT", "OK").forEach { host.step(it) }
        assertEquals(2, viewModel.uiState.value.selectedSeasonNumber)
        assertTrue(host.texts().toString(), host.texts().contains("1. Office Hours - S02E01 - Return") && "1. Pilot" !in host.texts())
    }

    /** An episode played to its end (the player reports it, as ExoPlayer does) is followed by the next; the Next key crosses into season 2. */
    @Test
    fun theNextEpisodeFollows() = StartSession.run("vod-series-next") {
        openSeries("DOWN", "OK", "WAIT:1000")
        assertEquals("S01E01 • Pilot", viewModel.uiState.value.activePlayback?.title)
        viewModel.player.listener.onPlaybackStateChanged(Player.STATE_ENDED)
        host.step("WAIT:1000")
        assertTrue(playing().endsWith("/series/viewer/secret1/3012.mp4"))
        // The stand-in's .mkv episode plays faster than real time here and, the last one, closes the player at its end: checked once it starts.
        host.press(StartHost.keyCode("MEDIA_NEXT"))
        repeat(60) { if (!playing().endsWith(".mkv")) StartHost.settle(50) }
        assertEquals("S02E01 • Office Hours - S02E01 - Return", viewModel.uiState.value.activePlayback?.title)
        assertTrue(playing().endsWith("/series/viewer/secret1/3021.mkv"))
    }

    /** Over an episode's last two minutes (the stand-in's stream is 30 s) the up-next card shows; OK on it plays the next. The last episode has none. */
    @Test
    fun theUpNextCardPlaysTheNextEpisode() = StartSession.run("vod-series-upnext") {
        openSeries("DOWN", "OK", "WAIT:2000")
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("*UP NEXT") })
        listOf("OK", "WAIT:1000").forEach { host.step(it) }
        assertTrue(playing().endsWith("/series/viewer/secret1/3012.mp4"))
        // Checked while the fast-playing last episode (see theNextEpisodeFollows) is still on.
        host.press(StartHost.keyCode("MEDIA_NEXT"))
        repeat(60) { if (!playing().endsWith(".mkv")) StartHost.settle(50) }
        assertTrue(playing().endsWith("/series/viewer/secret1/3021.mkv"))
        // No next episode: the card's label (the up-next card shows only with one) is cleared.
        repeat(40) { if (!viewModel.uiState.value.nextSeriesEpisodeLabel.isNullOrBlank()) StartHost.settle(50) }
        assertTrue(viewModel.uiState.value.nextSeriesEpisodeLabel.isNullOrBlank())
    }

    /** A title in two languages offers both versions; choosing one opens that version. */
    @Test
    fun aTitleInTwoLanguagesOffersBoth() = StartSession.run("vod-series-languages") {
        addXtreamPlaylist()
        viewModel.navigateTo(HomeScreenTab.SERIES)
        waitFor("Winter Garden")
        focus("Office Hours")
        // Winter Garden stands beside Office Hours (the grid lays three posters a row).
        focus("Winter Garden", "RIGHT")
        listOf("OK", "WAIT:1500").forEach { host.step(it) }
        val names = viewModel.uiState.value.languageVariantModalState?.variants?.map { (it as SeriesEntity).name }
        assertEquals(listOf("Winter Garden", "[FR] Winter Garden"), names?.sorted())
        host.click("[FR] Winter Garden")
        host.step("WAIT:1500")
        assertEquals("[FR] Winter Garden", viewModel.uiState.value.activeSeriesDetail?.series?.name)
    }

    /** BACK closes the open series: the grid is back with the sidebar beside it, not Home. */
    @Test
    fun backClosesTheSeries() = StartSession.run("vod-series-back") {
        openSeries("BACK", "WAIT:1000")
        assertEquals(null, viewModel.uiState.value.activeSeriesDetail)
        assertEquals(HomeScreenTab.SERIES, viewModel.uiState.value.currentDestination)
        assertTrue(host.texts().toString(), host.texts().any { it.removePrefix("*") == "Office Hours" })
    }

    /** BACK from an episode's player (a second BACK when the first only leaves the up-next card) hands the focus back to the episode: OK plays it again. */
    @Test
    fun backFromTheEpisodeFocusesIt() = StartSession.run("vod-series-replay") {
        openSeries("DOWN")
        repeat(2) {
            listOf("OK", "WAIT:1000").forEach { host.step(it) }
            assertEquals(host.texts().toString(), "S01E01 • Pilot", viewModel.uiState.value.activePlayback?.title)
            repeat(2) { if (viewModel.uiState.value.activePlayback != null) listOf("BACK", "WAIT:1000").forEach { host.step(it) } }
            assertEquals(null, viewModel.uiState.value.activePlayback)
        }
    }

    private fun StartSession.playing() = viewModel.player.playerState.value?.currentMediaItem?.localConfiguration?.uri.toString()

    @Test
    fun theFavouriteButtonTogglesTheSeries() = StartSession.run("vod-series-favourite") {
        openSeries("OK", "WAIT:1500")
        assertEquals(listOf("Office Hours"), viewModel.uiState.value.favoriteSeries.map { it.name })
        listOf("OK", "WAIT:1500").forEach { host.step(it) }
        assertEquals(emptyList<String>(), viewModel.uiState.value.favoriteSeries.map { it.name })
    }
}
