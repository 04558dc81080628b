package com.selsara.app.home

import android.view.KeyEvent
import app.core.HomeScreenTab
import app.core.LocaleProvider
import app.core.ProgressSaver
import com.selsara.app.settings.click
import com.selsara.app.settings.focusedNode
import com.selsara.app.start.StartSession
import com.selsara.app.vod.focus
import com.selsara.app.vod.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home after the stand-in provider's playlist is added: its sections, the live hub and the section settings. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class HomeTest {
    @Test
    fun homeShowsTheProvidersChannelsTheImdbTopListAndForYou() = StartSession.run("home-sections") {
        addXtreamPlaylist()
        host.step("WAIT:2000")
        val texts = host.texts()
        // The channels row, the IMDb chart (the cloud's chart matched against the playlist) and For You.
        assertTrue(texts.toString(), texts.any { it.startsWith("AL Alpha News") })
        assertEquals(listOf("Open Horizon (2008)"), viewModel.uiState.value.imdbTopMovies.map { it.name })
        assertTrue(texts.toString(), texts.containsAll(listOf("Top 1 Movies on IMDb", "Top 1 TV Shows on IMDb", "Movies You May Like", "Night Run")))
        // The hero's text block (SpotCardContent): the featured title's kind badge.
        assertTrue(texts.toString(), texts.any { it == "MOVIE" || it == "TV SHOW" })
    }

    @Test
    fun aLiveMatchOpensTheMatchFinderWithItsChannel() = StartSession.run("home-match-finder") {
        addXtreamPlaylist()
        host.step("WAIT:2000")
        repeat(25) { if (viewModel.uiState.value.matchedSportChannels.isEmpty()) host.step("WAIT:1000") }
        // From the rail into the hero, down (past the weather card and the sport tabs) to the live match, OK.
        listOf("DOWN", "RIGHT").forEach { host.step(it) }
        repeat(5) { if (host.texts().none { it.startsWith("*City League") }) host.step("DOWN") }
        listOf("OK", "WAIT:2000").forEach { host.step(it) }
        // The finder lists the channel whose guide airs the match.
        assertTrue(host.texts().toString(), "Close" in host.texts() && host.texts().any { "Gamma Sports" in it && "Riverside FC v Harbour United" in it })
        host.click("Close")
        host.step("WAIT:500")
        assertFalse(host.texts().toString(), host.texts().contains("Close"))
    }

    @Test
    fun theWeatherSportsAndNewsCardsComeFromTheStandInsAndANewsCardOpensTheReader() = StartSession.run("home-live-hub") {
        addXtreamPlaylist()
        host.step("WAIT:2000")
        // The match's channel comes from the guide: named once the guide is in and the hub refreshes (every 20 s on Home).
        repeat(25) { if (viewModel.uiState.value.matchedSportChannels.isEmpty()) host.step("WAIT:1000") }
        val texts = host.texts()
        assertTrue(texts.toString(), texts.any { it.startsWith("18°C Harbour City") })
        assertTrue(texts.toString(), texts.any { it.startsWith("City League ● LIVE") && "📺 Gamma Sports" in it })
        assertFalse(texts.contains("*Close Reader"))
        // From the rail into the content, down the sections to the news card, OK.
        listOf("DOWN", "RIGHT").forEach { host.step(it) }
        repeat(14) { if (host.texts().none { it.startsWith("*Stand-in news") }) host.step("DOWN") }
        host.step("OK")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("The season starts this weekend.", "*Close Reader")))
        // The reader shows one more paragraph every 650 ms.
        repeat(5) { if ("Twelve clubs take part." !in host.texts()) host.step("WAIT:1000") }
        assertTrue(host.texts().toString(), "Twelve clubs take part." in host.texts())
    }

    @Test
    fun aPlayedMovieShowsUnderContinueWatching() = StartSession.run("home-continue") {
        addXtreamPlaylist()
        val movie = viewModel.uiState.value.forYouMovies.first { it.name == "Quiet Harbor (2012)" }
        viewModel.playMovie(movie, false)
        host.step("WAIT:2000")
        // The player isn't driven here: the progress goes through the view model's own save path.
        runBlocking { ProgressSaver(viewModel, viewModel.uiState.value.activePlayback!!, 600_000L, 6_000_000L).run() }
        viewModel.stopPlayback()
        host.step("WAIT:2000")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Continue Watching", "Quiet Harbor")))
    }

    @Test
    fun hidingOrMovingASectionChangesHome() = StartSession.run("home-section-settings") {
        addXtreamPlaylist()
        host.step("WAIT:2000")
        // Settings → Home Section Order; the weather row's Visible pill hides it, then the sports row's ↓ four times.
        (listOf("SETTINGS", "WAIT:1000", "DOWN", "DOWN", "DOWN", "RIGHT", "WAIT:500", "DOWN", "RIGHT", "OK", "LEFT", "DOWN")
            + List(4) { "OK" } + listOf("BACK", "BACK", "WAIT:1000")).forEach { host.step(it) }
        val texts = host.texts()
        assertFalse(texts.toString(), texts.any { it.startsWith("18°C Harbour City") })
        assertTrue(texts.toString(), texts.indexOf("Top 1 Movies on IMDb") in 0 until texts.indexOf("Live Sports & USA Scoreboard"))
    }

    /** OK held on a movie's poster (Movies opened through the view model, as MoviesTest says why) opens its long-press menu. */
    @Test
    fun addToHomeFromTheLongPressMenuPinsTheMovieOnHome() = StartSession.run("home-pinned") {
        addXtreamPlaylist()
        viewModel.navigateTo(HomeScreenTab.MOVIES)
        waitFor("Quiet Harbor")
        focus("Night Run")
        // Quiet Harbor is the row's third poster card.
        focus("Quiet Harbor")
        host.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        host.step("WAIT:1000")
        host.activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        host.step("WAIT:500")
        host.click(LocaleProvider.forLanguageCode("en").addToHome)
        viewModel.navigateTo(HomeScreenTab.HOME)
        host.step("WAIT:1500")
        val texts = host.texts()
        assertEquals(texts.toString(), "Quiet Harbor", texts.getOrNull(texts.indexOf("Pinned on Home") + 1))
    }

    /** OK on a Home channel card plays the channel (Live TV); OK on a continue-watching movie resumes it where it stopped. */
    @Test
    fun okOnAChannelCardPlaysItAndOnAContinueWatchingMovieResumesIt() = StartSession.run("home-card-ok") {
        addXtreamPlaylist()
        host.step("WAIT:2000")
        listOf("DOWN", "RIGHT").forEach { host.step(it) }
        repeat(12) { if (host.texts().none { it.startsWith("*AL Alpha News") }) host.step("DOWN") }
        listOf("OK", "WAIT:2000").forEach { host.step(it) }
        assertEquals(HomeScreenTab.LIVE_TV to "Alpha News", viewModel.uiState.value.currentDestination to viewModel.uiState.value.activePlayback?.title)
        viewModel.stopPlayback()
        val movie = viewModel.uiState.value.forYouMovies.first { it.name == "Quiet Harbor (2012)" }
        viewModel.playMovie(movie, false)
        host.step("WAIT:2000")
        // Stopped first: stopping saves the position the stand-in's short file reached; the test's 600 s is saved after it.
        val started = viewModel.uiState.value.activePlayback!!
        viewModel.stopPlayback()
        host.step("WAIT:1000")
        runBlocking { ProgressSaver(viewModel, started, 600_000L, 6_000_000L).run() }
        viewModel.navigateTo(HomeScreenTab.HOME)
        listOf("WAIT:2000", "RIGHT").forEach { host.step(it) }
        repeat(12) { if (host.texts().none { it.startsWith("*Quiet Harbor") }) host.step("DOWN") }
        listOf("OK", "WAIT:2000").forEach { host.step(it) }
        val playing = viewModel.uiState.value.activePlayback
        assertEquals("Quiet Harbor" to 600_000L, playing?.title to playing?.startPositionMs)
    }

    /** BACK from a movie resumed from its Continue Watching card hands the focus back to the card: OK resumes it again. */
    @Test
    fun backFromAMovieResumedOnHomeFocusesItsCard() = StartSession.run("home-card-back") {
        addXtreamPlaylist()
        // Night Run left 10 s in, through the view model's save path (as okOnAChannelCardPlaysItAndOnAContinueWatchingMovieResumesIt).
        viewModel.playMovie(viewModel.uiState.value.forYouMovies.first { it.name.startsWith("Night Run") }, false)
        host.step("WAIT:2000")
        val started = viewModel.uiState.value.activePlayback!!
        viewModel.stopPlayback()
        host.step("WAIT:1000")
        runBlocking { ProgressSaver(viewModel, started, 10_000L, 30_000L).run() }
        listOf("WAIT:2000", "DOWN", "RIGHT").forEach { host.step(it) }
        repeat(12) { if (host.texts().none { it.startsWith("*Night Run") }) host.step("DOWN") }
        repeat(2) {
            listOf("OK", "WAIT:2000").forEach { host.step(it) }
            assertEquals(host.texts().toString(), "Night Run", viewModel.uiState.value.activePlayback?.title)
            listOf("BACK", "WAIT:1500").forEach { host.step(it) }
            assertEquals(null, viewModel.uiState.value.activePlayback)
        }
    }

    /** OK on a featured movie opens its page over Home; BACK closes it with the focus back on the card. */
    @Test
    fun aFeaturedMovieOpensItsPageOverHomeAndBackFocusesTheCard() = StartSession.run("home-movie-page") {
        addXtreamPlaylist()
        host.step("WAIT:2000")
        listOf("DOWN", "RIGHT").forEach { host.step(it) }
        repeat(12) { if ("*Night Run" !in host.texts()) host.step("DOWN") }
        listOf("OK", "WAIT:2500").forEach { host.step(it) }
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Night Run", "Add to Favorites")))
        listOf("BACK", "WAIT:1000").forEach { host.step(it) }
        assertEquals(null, viewModel.uiState.value.activeMovieDetail)
        assertTrue(host.texts().toString(), "*Night Run" in host.texts() && "Add to Favorites" !in host.texts())
    }

    /** Moving down Home keeps the focused card on screen: the weather card, the sports, the IMDb chart, the rows below. */
    @Test
    fun homeScrollsToTheFocusedCard() = StartSession.run("home-scroll") {
        addXtreamPlaylist()
        host.step("WAIT:2000")
        listOf("DOWN", "RIGHT").forEach { host.step(it) }
        repeat(10) {
            host.step("DOWN")
            val card = host.focusedNode()
            val top = card.positionInWindow.y
            assertTrue("${host.texts().filter { it.startsWith("*") }} at $top", top >= 0f && top + card.size.height <= host.activity.window.decorView.height)
        }
    }

    /** The featured rows show the playlist's movies and series. */
    @Test
    fun theFeaturedMovieAndSeriesRowsShowThePlaylistsTitles() = StartSession.run("home-featured") {
        addXtreamPlaylist()
        host.step("WAIT:2000")
        val texts = host.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Featured Cinema Movies", "Featured TV Shows")))
        assertEquals(texts.toString(), "Office Hours", texts.getOrNull(texts.indexOf("Featured TV Shows") + 1))
    }
}
