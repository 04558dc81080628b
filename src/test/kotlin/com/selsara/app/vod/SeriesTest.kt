package com.selsara.app.vod

import app.core.HomeScreenTab
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The TV Shows tab with the stand-in provider's playlist: a series' favourite. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
class SeriesTest {
    /** Adds the playlist and opens the provider's series (the tab through the view model, as MoviesTest says why). */
    private fun StartSession.openSeries(vararg keys: String) {
        addXtreamPlaylist()
        viewModel.navigateTo(HomeScreenTab.SERIES)
        waitFor("Office Hours")
        focus("Office Hours")
        (listOf("OK", "WAIT:2500") + keys).forEach { host.step(it) }
    }

    @Test
    fun theFavouriteButtonTogglesTheSeries() = StartSession.run("vod-series-favourite") {
        openSeries("OK", "WAIT:1500")
        assertEquals(listOf("Office Hours"), viewModel.uiState.value.favoriteSeries.map { it.name })
        listOf("OK", "WAIT:1500").forEach { host.step(it) }
        assertEquals(emptyList<String>(), viewModel.uiState.value.favoriteSeries.map { it.name })
    }
}
