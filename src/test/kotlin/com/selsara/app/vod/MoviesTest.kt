package com.selsara.app.vod

import app.core.HomeScreenTab
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.settings.boundsOf
import com.selsara.app.settings.click
import com.selsara.app.settings.focusedNode
import com.selsara.app.settings.isWhole
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import javax.imageio.ImageIO

/** The Movies tab with the stand-in provider's playlist: the grid, its filter, a movie's details, play and favourite. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class MoviesTest {
    companion object {
        /**
         * A TMDB token for the class's JVM: the app then asks the outside stand-in for a movie's plot languages. Set for every
         * test, as the app keeps a title's languages in memory (a test without the token would leave its plot alone there).
         */
        @BeforeClass @JvmStatic
        fun tmdbToken() {
            System.setProperty("selsara.tmdb.readToken", "any")
        }
    }

    /**
     * Adds the playlist, opens Movies and focuses the first movie. The rail's OK is held while the update notice (which no screen draws
     * yet) counts as a modal, so the tab is opened through the view model; the D-pad does the rest.
     */
    private fun StartSession.openMovies(vararg keys: String, collector: Boolean = false) {
        // The collector line has the provider's full package: 264 movies, one category longer than a page.
        if (collector) submitLink("${provider.baseUrl}/get.php?username=collector&password=secret6") else addXtreamPlaylist()
        viewModel.navigateTo(HomeScreenTab.MOVIES)
        waitFor("Night Run")
        // The cloud stand-in's update dialog takes the focus when it lands (later with the longer catalog): Later closes it.
        if (collector) repeat(15) { if (viewModel.uiState.value.movies.size < 240 || viewModel.uiState.value.availableUpdate == null) host.step("WAIT:1000") }
        // (An earlier test of the class may have put it off already: then no dialog comes.)
        val dialog = collector && viewModel.uiState.value.showUpdateDialog
        if (dialog) host.click("Later")
        // Once the dialog closes the search field has the focus; DOWN leads into the grid.
        focus("Night Run", if (dialog) "DOWN" else "RIGHT")
        keys.forEach { host.step(it) }
    }

    @Test
    fun moviesListTheirCategoriesAndTitles() = StartSession.run("vod-movies") {
        openMovies()
        val texts = host.texts().map { it.removePrefix("*") }
        assertTrue(texts.toString(), texts.containsAll(listOf("All Movies", "Action", "Drama", "Open Horizon",
            "Quiet Harbor", "Night Run")))
    }

    @Test
    fun aTextFilterNarrowsTheMovies() = StartSession.run("vod-movies-filter") {
        openMovies("RIGHT", "UP", "OK", "text:harbor", "WAIT:1500")
        val texts = host.texts()
        assertTrue(texts.toString(), "Quiet Harbor" in texts && "Night Run" !in texts)
    }

    @Test
    fun aMovieOpensWithItsTmdbDetails() = StartSession.run("vod-movie-detail") {
        openMovies("RIGHT", "OK", "WAIT:2500")
        val texts = host.texts()
        assertEquals("Open Horizon (2008)", viewModel.uiState.value.activeMovieDetail?.name)
        assertTrue(texts.toString(), texts.containsAll(listOf("A sailor crosses the ocean alone.", "Directed by Mara Lind")))
    }

    /** Watch Now hands the stream to the player; stopped 20 s in, the movie joins continue watching. */
    @Test
    fun playStartsTheMovieAndItsProgressJoinsContinueWatching() = StartSession.run("vod-movie-play") {
        openMovies("RIGHT", "OK", "WAIT:2500", "DOWN", "OK", "WAIT:1000")
        val exo = viewModel.player.playerState.value!!
        assertTrue(exo.currentMediaItem?.localConfiguration?.uri.toString().endsWith("/movie/viewer/secret1/201.mp4"))
        exo.seekTo(20_000)
        listOf("MEDIA_STOP", "WAIT:1500").forEach { host.step(it) }
        val resumed = viewModel.uiState.value.continueWatchingMovies.single()
        assertEquals("Open Horizon (2008)" to 20_000L, resumed.name to resumed.watchProgressMs)
    }

    /** OK on the header's genre pill opens its menu: one pill per genre. */
    @Test
    fun theGenrePillOpensTheGenreMenu() = StartSession.run("vod-movies-genre") {
        openMovies("UP", "UP")
        focus("Genre \u25be")
        listOf("OK", "WAIT:1000").forEach { host.step(it) }
        assertTrue(host.texts().toString(), host.texts().any { it.removePrefix("*") == "Thriller" })
    }

    /** A movie in two languages offers both versions; choosing one opens that version. */
    @Test
    fun aMovieInTwoLanguagesOffersBoth() = StartSession.run("vod-movies-languages") {
        openMovies(collector = true)
        host.step("WAIT:1000")
        // Open Horizon stands beside Night Run, as on the viewer line.
        focus("Open Horizon", "RIGHT")
        listOf("OK", "WAIT:1500").forEach { host.step(it) }
        val names = viewModel.uiState.value.languageVariantModalState?.variants?.map { (it as VodMovieEntity).name }
        assertEquals(listOf("Open Horizon (2008)", "[FR] Open Horizon (2008)"), names?.sorted())
        host.click("[FR] Open Horizon (2008)")
        host.step("WAIT:1500")
        assertEquals("[FR] Open Horizon (2008)", viewModel.uiState.value.activeMovieDetail?.name)
    }

    /** The movie page shows TMDB's cast (the cloud stand-in's cache names one actor). */
    @Test
    fun aMovieShowsItsCast() = StartSession.run("vod-movie-cast") {
        openMovies("RIGHT", "OK", "WAIT:2500")
        repeat(4) { if (host.texts().none { "Ana Vale" in it }) host.step("DOWN") }
        assertTrue(host.texts().toString(), host.texts().any { "Ana Vale" in it })
    }

    /** The collector line's grid shows its first 240 movies; scrolled to its end, the grid loads the rest. */
    @Test
    fun theGridLoadsMoreMoviesAtItsEnd() = StartSession.run("vod-movies-more") {
        openMovies(collector = true)
        repeat(300) { if (viewModel.uiState.value.movies.size <= 240) host.step("DOWN") }
        host.step("WAIT:1500")
        assertEquals(264, viewModel.uiState.value.movies.size)
    }

    /** The movie page offers its plot's languages (the outside stand-in's three, with the class's TMDB token); one picked shows its plot. */
    @Test
    fun aMoviesPlotShowsInTheChosenLanguage() = StartSession.run("vod-movie-plot") {
        openMovies("RIGHT", "OK")
        waitFor("Fran\u00e7ais")
        host.click("Fran\u00e7ais")
        host.step("WAIT:1000")
        assertTrue(host.texts().toString(), "Un marin traverse l'oc\u00e9an en solitaire." in host.texts())
    }

    /** The grid lays several posters a row: RIGHT moves from the first poster to the one beside it. */
    @Test
    fun rightMovesAlongTheGridsRow() = StartSession.run("vod-movies-row") {
        openMovies("RIGHT")
        assertTrue(host.texts().toString(), "*Open Horizon" in host.texts())
    }

    /** BACK from a movie's page hands the focus back to the poster that opened it. */
    @Test
    fun backFromAMoviesPageFocusesItsPoster() = StartSession.run("vod-movie-back") {
        openMovies("RIGHT", "OK", "WAIT:2500", "BACK", "WAIT:1000")
        assertEquals(null, viewModel.uiState.value.activeMovieDetail)
        assertTrue(host.texts().toString(), "*Open Horizon" in host.texts())
    }

    /** BACK from the player hands the focus back to the page's Watch Now (the grid's first poster's page): OK plays the movie again. */
    @Test
    fun backFromTheMovieFocusesWatchNow() = StartSession.run("vod-movie-replay") {
        openMovies("OK", "WAIT:2500", "DOWN")
        repeat(2) {
            listOf("OK", "WAIT:1500").forEach { host.step(it) }
            assertEquals(host.texts().toString(), "Night Run", viewModel.uiState.value.activePlayback?.title)
            listOf("BACK", "WAIT:1500").forEach { host.step(it) }
            assertEquals(null, viewModel.uiState.value.activePlayback)
        }
    }

    @Test
    fun theFavouriteButtonTogglesTheMovie() = StartSession.run("vod-movie-favourite") {
        openMovies("RIGHT", "OK", "WAIT:2500", "DOWN", "RIGHT", "OK", "WAIT:1500")
        assertEquals(listOf("Open Horizon (2008)"), viewModel.uiState.value.favoriteMovies.map { it.name })
        listOf("OK", "WAIT:1500").forEach { host.step(it) }
        assertEquals(emptyList<String>(), viewModel.uiState.value.favoriteMovies.map { it.name })
    }

    /** Add to Favorites in the tenth movie's long-press sheet leaves the focus on that movie: the next RIGHT moves from it. */
    @Test
    fun theFocusComesBackToTheMovieAfterItsSheet() = StartSession.run("vod-movie-sheet-focus") {
        openMovies(collector = true)
        val titles = viewModel.uiState.value.movies.map { it.cleanTitle.ifBlank { it.name } }
        val focused = { titles.indexOfFirst { "*$it" in host.texts() } }
        // The grid's columns: RIGHT along the first row until it moves no further; then DOWN and LEFT to the tenth movie.
        var columns = 1
        while (true) {
            host.step("RIGHT")
            if (focused() != columns) break
            columns++
        }
        repeat(9 / columns) { host.step("DOWN") }
        repeat(columns - 1 - 9 % columns) { host.step("LEFT") }
        assertEquals(9, focused())
        listOf("HOLD:OK", "WAIT:500", "OK", "WAIT:1500").forEach { host.step(it) }
        assertEquals(listOf(titles[9]), viewModel.uiState.value.favoriteMovies.map { it.cleanTitle.ifBlank { it.name } })
        host.step("RIGHT")
        assertEquals(if (10 % columns == 0) 9 else 10, focused())
    }

    /** DOWN from the first row of the collector line's grid to the fifth keeps the column (the third), each focused poster whole. */
    @Test
    fun downKeepsTheColumnAndShowsThePosterWhole() = StartSession.run("vod-movies-column") {
        openMovies("RIGHT", "RIGHT", collector = true)
        val titles = viewModel.uiState.value.movies.map { it.cleanTitle.ifBlank { it.name } }
        val focused = { titles.indexOfFirst { "*$it" in host.texts() } }
        assertEquals(2, focused())
        host.step("DOWN")
        val columns = focused() - 2
        repeat(4) { row ->
            if (row > 0) host.step("DOWN")
            assertEquals(2 + (row + 1) * columns, focused())
            val poster = host.focusedNode()
            host.screenshot(File("target/vod-movies-column/row-${row + 2}.png"))
            assertTrue("${titles[focused()]} at ${poster.boundsInWindow} is cut: ${poster.size}", columns > 1 && poster.isWhole())
        }
    }

    /** A movie added to Favorites from its sheet (HOLD:OK, then OK on Add to Favorites) shows its poster card's crimson heart in the grid. */
    @Test
    fun aFavouriteMovieShowsItsHeartInTheGrid() = StartSession.run("vod-movie-heart") {
        openMovies("RIGHT", "HOLD:OK", "WAIT:500", "OK", "WAIT:1500")
        assertEquals(listOf("Open Horizon (2008)"), viewModel.uiState.value.favoriteMovies.map { it.name })
        // The heart stands right of the card's rating chip (7.5), on its line.
        val rating = host.boundsOf("7.5")
        val shot = ImageIO.read(host.screenshot(File("target/vod-movie-heart/grid.png")))
        val y = rating.center.y.toInt()
        val crimson = (rating.right.toInt() until minOf(shot.width, rating.right.toInt() + 60)).count { x ->
            val p = shot.getRGB(x, y)
            (p shr 16 and 255) > 170 && (p shr 8 and 255) < 70 && (p and 255) < 100
        }
        assertTrue("crimson pixels right of 7.5: $crimson", crimson > 3)
    }
}

/** Presses key until label has the focus (the first press may only hand the window its focus back). */
internal fun StartSession.focus(label: String, key: String = "RIGHT") {
    repeat(3) { if ("*$label" in host.texts()) return else host.step(key) }
    assertTrue(host.texts().toString(), "*$label" in host.texts())
}

/** Lets time pass until label is on screen: the playlist's movies and series land after its first sync. */
internal fun StartSession.waitFor(label: String) {
    repeat(15) { if (host.texts().any { it.removePrefix("*") == label }) return else host.step("WAIT:1000") }
}
