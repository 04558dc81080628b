package com.selsara.app.data.remote

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.cloud.CloudStandIn
import standin.outside.OutsideStandIn

/** Home's live hub as HomeLiveHubClient fetches it: sports and news from the cloud stand-in, weather from the outside stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeLiveHubTest {

    @Test
    fun hubHasTheCloudsMatchesAndNewsAndTheLocalWeather() = runBlocking {
        val cloud = CloudStandIn(providerUrl = "http://127.0.0.1:18080")
        val outside = OutsideStandIn()
        val base = System.getProperty("selsara.fixed.hosts")
        System.setProperty("selsara.cloud.hosts", cloud.host)
        System.setProperty("selsara.fixed.hosts", outside.baseUrl)
        DnsBootstrapResolver.wipeResolveCache()
        try {
            val hub = HomeLiveHubClient.fetchLiveHub()
            // The live match sorts before the upcoming one.
            assertEquals(listOf("Riverside FC", "Lakeside"), hub.matches.map { it.homeTeam })
            assertEquals(true, hub.matches.first().isLive)
            assertEquals(listOf("Stand-in news: the league returns"), hub.news.map { it.title })
            val weather = hub.weather!!
            assertEquals("Harbour City", weather.city)
            assertEquals("TR", weather.countryCode)
            assertEquals(18.4, weather.tempC, 0.0)
            assertEquals(listOf(2, 61, 3, 0), weather.daily.map { it.weatherCode })

            // A sport filter keeps that sport's matches only.
            assertEquals(listOf("football"), HomeLiveHubClient.fetchLiveHub(sport = "FOOTBALL").matches.map { it.sport })
        } finally {
            if (base == null) System.clearProperty("selsara.fixed.hosts") else System.setProperty("selsara.fixed.hosts", base)
            DnsBootstrapResolver.wipeResolveCache()
            outside.close()
            cloud.close()
        }
    }

    @Test
    fun theReaderGetsTheArticleFromTheCloudElseTheSummarySentences() = runBlocking {
        val cloud = CloudStandIn(providerUrl = "http://127.0.0.1:18080")
        System.setProperty("selsara.cloud.hosts", cloud.host)
        DnsBootstrapResolver.wipeResolveCache()
        try {
            val article = HomeLiveHubClient.fetchLiveHub().news.single()
            assertEquals(
                listOf("The season starts this weekend.", "Twelve clubs take part."),
                fetchFullNewsArticleParagraphs(article.url, article.summary),
            )
            // An article the cloud doesn't know reads as its summary, one sentence a paragraph.
            assertEquals(listOf("First line.", "Second one!"), fetchFullNewsArticleParagraphs("https://news.example/unknown", "First line. Second one!"))
        } finally {
            DnsBootstrapResolver.wipeResolveCache()
            cloud.close()
        }
    }
}
