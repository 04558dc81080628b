package com.selsara.app.data.remote

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.cloud.CloudStandIn

/** The IMDb charts the repository matches against the playlist, as HomeLiveHubClient gets them from the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImdbTopChartsTest {

    @Test
    fun chartsComeFromTheCloudWithTitlesYearsAndRatings() = runBlocking {
        val cloud = CloudStandIn(providerUrl = "http://127.0.0.1:18080")
        System.setProperty("selsara.cloud.hosts", cloud.host)
        DnsBootstrapResolver.wipeResolveCache()
        try {
            val charts = HomeLiveHubClient.fetchImdbTopCharts()
            assertEquals(setOf("tt0111161", "tt0133093"), charts.movies.map { it.imdbId }.toSet())
            val show = charts.shows.single()
            assertEquals("Breaking Bad", show.title)
            assertEquals(2008, show.year)
            assertEquals(9.5, show.imdbRating, 0.0)
        } finally {
            DnsBootstrapResolver.wipeResolveCache()
            cloud.close()
        }
    }
}
