package com.selsara.app.data.remote

import com.selsara.app.data.model.MediaKind
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.provider.IptvProviderStandIn

/** The provider clients, called the way the repository calls them, against the stand-in provider on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProviderClientsTest {

    companion object {
        private lateinit var provider: IptvProviderStandIn

        @BeforeClass
        @JvmStatic
        fun startProvider() {
            provider = IptvProviderStandIn().start()
        }

        @AfterClass
        @JvmStatic
        fun stopProvider() = provider.close()
    }

    private val nowSec get() = System.currentTimeMillis() / 1000

    @Test
    fun xtreamLogsInAndStreamsItsThreeLists() = runBlocking {
        val client = XtreamClient()
        val (base, auth) = client.authenticateAndResolveBase(provider.baseUrl + "/", "viewer", "secret1")
        assertEquals(provider.baseUrl, base)
        assertEquals("Active", auth.userInfo.status)
        assertTrue(auth.userInfo.expDateEpochSec!! > nowSec)
        assertEquals(2, auth.userInfo.maxConnections)

        assertEquals(listOf("News", "Sports", "Adult"), client.getLiveCategories(base, "viewer", "secret1").map { it.categoryName })

        val batches = mutableListOf<List<XtreamLiveStream>>()
        val liveCount = client.streamLiveStreams(base, "viewer", "secret1", 2) { batches += it }
        assertEquals(4, liveCount)
        assertEquals(listOf(2, 2), batches.map { it.size })
        val gamma = batches.flatten().single { it.streamId == "103" }
        assertEquals("$base/logos/103.png", gamma.streamIcon)
        assertEquals(3, gamma.tvArchiveDuration)
        assertEquals("$base/live/viewer/secret1/103.m3u8", client.buildLiveStreamUrl(base, "viewer", "secret1", gamma.streamId, "m3u8"))
        assertEquals("$base/live/viewer/secret1/103.ts", client.buildLiveFallbackUrl(base, "viewer", "secret1", gamma.streamId, "m3u8"))

        val movies = mutableListOf<XtreamVodStream>()
        assertEquals(3, client.streamVodStreams(base, "viewer", "secret1", 8000) { movies += it })
        val harbor = movies.single { it.streamId == "202" }
        assertEquals("mkv", harbor.containerExtension)
        assertEquals("$base/posters/202.jpg", harbor.streamIcon)
        assertEquals(4501, movies.single { it.streamId == "201" }.tmdbId)
        assertNull(harbor.tmdbId)
        val movieUrl = client.buildVodStreamUrl(base, "viewer", "secret1", harbor.streamId, harbor.containerExtension)
        val media = NetworkClient.iptvApiHttpClient.newCall(Request.Builder().url(movieUrl).build()).execute()
        assertEquals(200, media.code)
        media.close()

        val series = mutableListOf<XtreamSeriesItem>()
        assertEquals(3, client.streamSeries(base, "viewer", "secret1", 8000) { series += it })
        assertEquals("$base/backdrops/301.jpg", series.first().backdropUrl)
        assertEquals("2016-04-02", series.first().releaseDate)

        val (seasons, episodes) = client.getSeriesInfo(base, "viewer", "secret1", "301")
        assertEquals(listOf(1, 2), seasons.map { it.seasonNumber })
        assertEquals(listOf(1, 2), episodes.getValue(1).map { it.episodeNum })
        assertEquals("mkv", episodes.getValue(2).single().containerExtension)

        assertEquals("$base/xmltv.php?username=viewer&password=secret1", client.buildXmltvEpgUrl(base, "viewer", "secret1"))
    }

    @Test
    fun xtreamExpiredAccountLogsInExpiredAndGetsNoListsWhileAWrongPasswordIsRefused() = runBlocking {
        val client = XtreamClient()
        val auth = client.authenticate(provider.baseUrl, "lapsed", "secret2")
        assertEquals("Expired", auth.userInfo.status)
        assertTrue(auth.userInfo.expDateEpochSec!! < nowSec)
        try {
            client.streamLiveStreams(provider.baseUrl, "lapsed", "secret2", 8000) { fail("an expired account got channels") }
            fail("expected an error")
        } catch (expected: IOException) {
        }
        assertTrue(client.getVodCategories(provider.baseUrl, "lapsed", "secret2").isEmpty())
        try {
            client.authenticateAndResolveBase(provider.baseUrl, "viewer", "wrong")
            fail("expected the login to be refused")
        } catch (expected: IllegalArgumentException) {
        }
    }

    @Test
    fun m3uPlaylistSplitsIntoChannelsMoviesAndSeries() = runBlocking {
        val parser = M3uParser()
        val result = parser.parse(5L, "${provider.baseUrl}/playlist.m3u")
        assertEquals("${provider.baseUrl}/epg.xml", result.epgUrl)
        assertEquals(listOf("Alpha News", "Beta News", "Gamma Sports", "Velvet Lounge"), result.liveChannels.map { it.name })
        val gamma = result.liveChannels.single { it.name == "Gamma Sports" }
        assertEquals("gamma.sports", gamma.epgChannelId)
        assertEquals("Sports", gamma.categoryName)
        assertEquals(3, gamma.catchupDays)
        assertEquals(3, result.movies.size)
        assertEquals("mkv", result.movies.single { it.name.startsWith("Quiet Harbor") }.containerExtension)
        val show = result.seriesList.single { it.name == "Office Hours" }
        assertEquals("Office Hours", show.name)
        assertEquals(listOf(1 to 1, 1 to 2, 2 to 1), parser.cachedEpisodes(5L, show.seriesId).map { it.seasonNumber to it.episodeNumber })
        val liveCategories = result.categories.filter { it.kind == MediaKind.LIVE }
        assertEquals(listOf("News" to 2, "Sports" to 1, "Adult" to 1), liveCategories.map { it.name to it.itemCount })

        parser.clearCachedEpisodesForPlaylist(5L)
        assertTrue(parser.cachedEpisodes(5L, show.seriesId).isEmpty())
    }

    @Test
    fun xmltvGuideIsReadPlainAndGzippedAndFilteredByChannel() = runBlocking {
        val parser = XmltvParser()
        val plain = parser.parse(5L, "${provider.baseUrl}/epg.xml")
        // 4 channels x 9 hours, less the one programme the feed leaves without a title.
        assertEquals(35, plain.size)
        assertTrue(plain.all { it.endEpochSec - it.startEpochSec == 3600L && it.title.isNotBlank() })
        assertTrue(plain.any { it.startEpochSec <= nowSec && it.endEpochSec > nowSec && it.channelEpgId == "alpha.news" })

        val batches = mutableListOf<Int>()
        val count = parser.parseStreaming(5L, "${provider.baseUrl}/epg.xml.gz", batchSize = 5, allowedChannelIds = setOf("gamma.sports")) { batches += it.size }
        assertEquals(9, count)
        assertEquals(listOf(5, 4), batches)

        // A batch that fails once delivered ends the download: the feed is not sent again under another User-Agent.
        var calls = 0
        val error = runCatching { parser.parseStreaming(5L, "${provider.baseUrl}/epg.xml", batchSize = 5) { calls++; error("database full") } }.exceptionOrNull()
        assertTrue(error.toString(), error is IllegalStateException)
        assertEquals(1, calls)
    }

    @Test
    fun stalkerHandshakeProfileAndChannelListThenCreateLink() = runBlocking {
        val client = StalkerClient()
        val mac = client.normalizeMacAddress("00-1a-79-00-00-01")
        val session = client.handshake(provider.baseUrl, mac)
        assertTrue(session.token.isNotBlank())
        assertEquals("${provider.baseUrl}/portal.php", session.endpointUrl)

        val result = client.syncPortal(9L, provider.baseUrl, mac)
        assertEquals("Active", result.profile.status)
        assertTrue(result.profile.expDateEpochSec!! > nowSec)
        assertEquals(listOf("News", "Sports", "Adult"), result.categories.map { it.name })
        val gamma = result.channels.single { it.name == "Gamma Sports" }
        assertEquals("9_live_103", gamma.uid)
        assertEquals("Sports", gamma.categoryName)
        assertEquals(3, gamma.catchupDays)
        assertEquals("${provider.baseUrl}/stalker_portal/misc/logos/320/103.png", gamma.logoUrl)

        val playUrl = client.resolveCreateLink(provider.baseUrl, mac, gamma.stalkerCmd)
        assertTrue(playUrl, playUrl.startsWith("${provider.baseUrl}/play/live.php?"))
        val media = NetworkClient.iptvApiHttpClient.newCall(Request.Builder().url(playUrl).build()).execute()
        assertEquals(200, media.code)
        media.close()
    }

    @Test
    fun stalkerExpiredSubscriberIsBlockedAndGetsNoChannels() = runBlocking {
        val client = StalkerClient()
        val result = client.syncPortal(9L, provider.baseUrl, "00:1A:79:00:00:02")
        assertEquals("Blocked", result.profile.status)
        assertNotNull(result.profile.expDateEpochSec)
        assertTrue(result.channels.isEmpty())
        assertFalse(result.categories.any { it.name == "News" })
    }
}
