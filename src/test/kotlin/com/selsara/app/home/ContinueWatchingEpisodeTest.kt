package com.selsara.app.home

import app.core.HomeScreenTab
import app.core.LocaleProvider
import app.core.ProgressSaver
import com.selsara.app.settings.click
import com.selsara.app.start.StartSession
import com.selsara.app.vod.focus
import com.selsara.app.vod.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An episode left part-way shows under Continue Watching on Home; OK on it resumes the episode where it stopped. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class ContinueWatchingEpisodeTest {
    @Test
    fun okOnAContinueWatchingEpisodeResumesIt() = StartSession.run("home-continue-episode") {
        addXtreamPlaylist()
        // The series opened and its first episode played as SeriesTest does; stopped 20 s in through the view model's save path.
        viewModel.navigateTo(HomeScreenTab.SERIES)
        waitFor("Office Hours")
        focus("Office Hours")
        listOf("OK", "WAIT:2000", "DOWN", "OK", "WAIT:1000").forEach { host.step(it) }
        runBlocking { ProgressSaver(viewModel, viewModel.uiState.value.activePlayback!!, 20_000L, 600_000L).run() }
        viewModel.stopPlayback()
        viewModel.closeSeriesDetail()
        viewModel.navigateTo(HomeScreenTab.HOME)
        host.step("WAIT:2000")
        // From the rail into the content, down to the Continue Watching card, OK.
        listOf("DOWN", "RIGHT").forEach { host.step(it) }
        repeat(8) { if (host.texts().none { it.startsWith("*S1 E1") }) host.step("DOWN") }
        // The card and its long-press menu name the series (the saved progress keeps it, not the up-next label).
        assertEquals("Office Hours", viewModel.uiState.value.continueWatchingEpisodes.single().seriesName)
        listOf("OK", "WAIT:2000").forEach { host.step(it) }
        val playing = viewModel.uiState.value.activePlayback
        assertEquals("S01E01 • Pilot" to 20_000L, playing?.title to playing?.startPositionMs)
        // Back on Home the card that started the player has the focus again; OK held on it opens its long-press menu;
        // Remove from Continue Watching drops the card.
        viewModel.stopPlayback()
        host.step("WAIT:1500")
        host.step("HOLD:OK")
        host.click(LocaleProvider.forLanguageCode("en").removeFromContinueWatching)
        host.step("WAIT:1500")
        assertTrue(viewModel.uiState.value.continueWatchingEpisodes.isEmpty())
    }
}
