package com.selsara.app.settings

import app.core.HomeScreenTab
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Search tab: a query finds the provider's items; an empty one shows nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class SearchTest {
    @Test
    fun aQueryFindsChannelsMoviesSeriesAndProgrammesAndAnEmptyOneNothing() = StartSession.run("search") {
        addXtreamPlaylist()
        // The Search key opens the tab, but with focus inside Home's content (a later test in the process) the shell
        // sends it back to Home: the tab is opened the way the key does.
        viewModel.navigateTo(HomeScreenTab.SEARCH)
        host.step("WAIT:1000")
        assertTrue(host.texts().toString(), "Search by title, genre or year…" in host.texts())
        host.click("Search by title, genre or year…")
        host.enterText("Alpha")
        var found = viewModel.uiState.value.searchState
        assertEquals(listOf("Alpha News"), found.channels.map { it.name })
        assertTrue(found.epgPrograms.toString(), found.epgPrograms.any { it.title.startsWith("Alpha News Hour") })
        assertTrue(host.texts().toString(), host.texts().any { it.contains("Alpha News") })
        host.enterText("Ho")
        found = viewModel.uiState.value.searchState
        assertEquals(listOf("Open Horizon (2008)"), found.movies.map { it.name })
        assertEquals(listOf("Office Hours"), found.series.map { it.name })
        host.enterText("")
        found = viewModel.uiState.value.searchState
        assertTrue(found.toString(), found.channels.isEmpty() && found.movies.isEmpty() && found.series.isEmpty() && found.epgPrograms.isEmpty())
    }
}
