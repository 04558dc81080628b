package com.selsara.app.data.remote

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.cloud.CloudStandIn
import standin.provider.IptvProviderStandIn

/** The IMDb charts the repository matches against the playlist, as HomeLiveHubClient gets them from the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImdbTopChartsTest {

    @Test
    fun chartsComeFromTheCloudWithTitlesYearsAndRatings() = runBlocking {
        val cloud = CloudStandIn(providerUrl = "http://127.0.0.1:18080")
        System.setProperty("selsara.cloud.hosts", cloud.host)
        DnsBootstrapResolver.wipeResolveCache()
        HomeLiveHubClient.cachedImdbChartsSnapshot = null
        try {
            val charts = HomeLiveHubClient.fetchImdbTopCharts()
            assertEquals(setOf("tt0111161", "tt0133093", "tt9000201"), charts.movies.map { it.imdbId }.toSet())
            val show = charts.shows.first()
            assertEquals("Breaking Bad", show.title)
            assertEquals(2008, show.year)
            assertEquals(9.5, show.imdbRating, 0.0)
        } finally {
            DnsBootstrapResolver.wipeResolveCache()
            cloud.close()
        }
    }

    @Test
    fun withoutTheCloudTheImdbChartApiIsReadKeepingRatedWellVotedTitlesOnce() = runBlocking {
        // No cloud host; the fixed IMDb host goes to a local stand-in through the setting.
        System.clearProperty("selsara.cloud.hosts")
        DnsBootstrapResolver.wipeResolveCache()
        HomeLiveHubClient.cachedImdbChartsSnapshot = null
        val local = IptvProviderStandIn().start()
        System.setProperty("selsara.fixed.hosts", local.baseUrl)
        fun node(id: String, title: String, original: String, rating: Double, votes: Int) =
            """{"node":{"id":"$id","titleText":{"text":"$title"},"originalTitleText":{"text":"$original"},"releaseYear":{"year":2001},"ratingsSummary":{"aggregateRating":$rating,"voteCount":$votes}}}"""
        val movies = listOf(node("tt1", "Alpha", "ALPHA", 8.1, 5000), node("tt2", "Beta", "Bêta", 7.0, 349), node("tt3", "Gamma", "Gamma", 0.0, 9000))
        val top = listOf(node("tt1", "Alpha", "Alpha", 8.1, 5000), node("tt4", "Delta", "Delta Original", 9.0, 400))
        local.putFile(
            "/caching.graphql.imdb.com/",
            """{"data":{"popMovies":{"edges":[${movies.joinToString(",")}]},"topMovies":{"edges":[${top.joinToString(",")}]},"popShows":{"edges":[]},"topShows":{"edges":[]}}}""".toByteArray(),
            "application/json"
        )
        try {
            val charts = HomeLiveHubClient.fetchImdbTopCharts()
            assertEquals(listOf("tt1" to "", "tt4" to "Delta Original"), charts.movies.map { it.imdbId to it.originalTitle })
            assertEquals(emptyList<ImdbChartEntry>(), charts.shows)
        } finally {
            System.clearProperty("selsara.fixed.hosts")
            HomeLiveHubClient.cachedImdbChartsSnapshot = null
            local.close()
        }
    }
}
