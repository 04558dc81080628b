package com.selsara.app.data.remote

import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.provider.IptvProviderStandIn

/** The rules the provider readers apply to what a provider sends: odd values, missing fields, broken feeds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProviderParserRulesTest {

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

        private fun utc(y: Int, mo: Int, d: Int, h: Int, mi: Int) =
            Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { clear(); set(y, mo - 1, d, h, mi) }.timeInMillis / 1000
    }

    private fun xmltvTime(epochSec: Long) =
        java.text.SimpleDateFormat("yyyyMMddHHmmss Z", java.util.Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(java.util.Date(epochSec * 1000))

    @Test
    fun xmltvTimestampsTakeTheirOffsetAndRejectBadDates() {
        val parser = XmltvParser()
        val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        assertEquals(utc(2024, 3, 1, 9, 0), parser.parseXmltvTimestamp("20240301103000 +0130", cal))
        assertEquals(utc(2024, 3, 1, 15, 30), parser.parseXmltvTimestamp("20240301103000 -05:00", cal))
        assertEquals(utc(2024, 3, 1, 10, 30), parser.parseXmltvTimestamp("202403011030", cal))
        assertNull(parser.parseXmltvTimestamp("20241301103000 +0000", cal))
        assertNull(parser.parseXmltvTimestamp("2024030110", cal))
    }

    @Test
    fun xmltvKeepsTheWindowDefaultsTheStopAndSurvivesATruncatedFeed() = runBlocking {
        val now = System.currentTimeMillis() / 1000 / 3600 * 3600
        val feed = """<?xml version="1.0" encoding="UTF-8"?>
            <tv>
            <programme start="${xmltvTime(now - 100 * 3600)}" stop="${xmltvTime(now - 99 * 3600)}" channel="one"><title>Too old</title></programme>
            <programme start="${xmltvTime(now)}" channel="One"><title>No stop</title><sub-title>Part 2</sub-title><desc>The story</desc><icon src="http://127.0.0.1/p.png"/></programme>
            <programme start="${xmltvTime(now)}" stop="${xmltvTime(now + 1800)}" channel="other"><title>Elsewhere</title></programme>
            <programme start="${xmltvTime(now + 3600)}" stop="${xmltvTime(now + 7200)}" channel="one"><title>Cut short</title></programme>
            <programme start="${xmltvTime(now + 7200)}" stop="${xmltvTime(now + 9000)}" channel="one"><title>Lost</ti"""
        provider.putFile("/rules/guide.xml", feed.toByteArray(), "application/xml")

        val programs = XmltvParser().parse(1L, "${provider.baseUrl}/rules/guide.xml")
        assertEquals(listOf("No stop", "Elsewhere", "Cut short"), programs.map { it.title })
        val noStop = programs.first()
        assertEquals(3600L, noStop.endEpochSec - noStop.startEpochSec)
        assertEquals("The story", noStop.description)
        assertEquals("http://127.0.0.1/p.png", noStop.iconUrl)

        val onlyOne = mutableListOf<String>()
        XmltvParser().parseStreaming(1L, "${provider.baseUrl}/rules/guide.xml", allowedChannelIds = setOf("one")) { batch -> onlyOne += batch.map { it.title } }
        assertEquals(listOf("No stop", "Cut short"), onlyOne)
    }

    @Test
    fun m3uEntriesTakeQuotedCommasOptionsGroupsAndKinds() = runBlocking {
        val base = provider.baseUrl
        val playlist = """
            #EXTM3U x-tvg-url="$base/a.xml,$base/b.xml"
            #EXTINF:-1 tvg-id="one" tvg-name="One" tvg-chno="12" group-title="News, World",One, the channel
            #EXTVLCOPT:http-user-agent=Agent/1.0
            #EXTVLCOPT:http-referrer=$base/ref
            $base/live/1
            $base/orphan
            #EXTINF:-1,Two
            #EXTGRP:Grouped
            $base/live/1
            #EXTINF:-1 group-title="Shows",My Show S01E02
            $base/files/show-s01e02.mkv
            #EXTINF:-1 group-title="Shows",My Show S01 E01
            $base/files/show-s01e01.mkv
            #EXTINF:-1 group-title="Films",A Film (2001)
            $base/files/film.mp4?token=1
        """.trimIndent()
        provider.putFile("/rules/list.m3u", playlist.toByteArray(), "audio/x-mpegurl")

        val parser = M3uParser()
        val result = parser.parse(3L, "$base/rules/list.m3u")
        assertEquals("$base/a.xml", result.epgUrl)
        assertEquals(listOf("One, the channel", "Two"), result.liveChannels.map { it.name })
        val (one, two) = result.liveChannels
        assertEquals("News, World", one.categoryName)
        assertEquals(12, one.num)
        assertEquals("Agent/1.0", one.userAgent)
        assertEquals("$base/ref", one.referrer)
        assertEquals("Grouped", two.categoryName)
        assertEquals("", two.userAgent)
        assertTrue(one.uid != two.uid)

        val show = result.seriesList.single()
        assertEquals("My Show", show.name)
        assertEquals(listOf(1, 2), result.episodesBySeriesId.getValue(show.seriesId).map { it.episodeNumber })
        assertEquals("mkv", result.episodesBySeriesId.getValue(show.seriesId).first().containerExtension)
        val film = result.movies.single()
        assertEquals("mp4", film.containerExtension)
        assertEquals("Films", film.categoryName)
    }

    @Test
    fun xtreamListsReadNumbersAsTextSkipJunkAndDropEntriesWithoutAnId() = runBlocking {
        provider.putFile(
            "/odd/player_api.php",
            """[{"num":"7","name":null,"stream_id":55,"category_id":"","tv_archive":"1","tv_archive_duration":"2.0","extra":{"a":[1,2]},"stream_icon":"/i.png"},
               {"name":"No id"}, "junk",
               {"stream_id":"56","name":" Spaced ","added":"1700000000"}]""".toByteArray(),
            "application/json"
        )
        val channels = mutableListOf<XtreamLiveStream>()
        val count = XtreamClient().streamLiveStreams("${provider.baseUrl}/odd", "u", "p", 10) { channels += it }
        assertEquals(2, count)
        val (first, second) = channels
        assertEquals(7, first.num)
        assertEquals("Channel 1", first.name)
        assertEquals("55", first.streamId)
        assertEquals("all", first.categoryId)
        assertEquals(1, first.tvArchive)
        assertEquals(2, first.tvArchiveDuration)
        assertEquals("${provider.baseUrl}/odd/i.png", first.streamIcon)
        assertEquals(4, second.num)
        assertEquals("Spaced", second.name)
        assertEquals(1_700_000_000L, second.added)

        provider.putFile(
            "/odd2/player_api.php",
            """[{"series_id":"9","name":"S","backdrop_path":["","http://127.0.0.1/b.jpg"],"youtube_trailer":"https://www.youtube.com/watch?v=abcdEFG123",
                "tmdb":"0","tmdb_id":"77","cover":"","cover_big":"http://127.0.0.1/c.jpg","rating":"8.5"}]""".toByteArray(),
            "application/json"
        )
        val series = mutableListOf<XtreamSeriesItem>()
        XtreamClient().streamSeries("${provider.baseUrl}/odd2", "u", "p", 10) { series += it }
        val item = series.single()
        assertEquals("http://127.0.0.1/b.jpg", item.backdropUrl)
        assertEquals("abcdEFG123", item.youtubeTrailer)
        assertEquals(77, item.tmdbId)
        assertEquals("http://127.0.0.1/c.jpg", item.cover)
        assertEquals(8.5, item.rating, 0.0)
    }

    @Test
    fun xtreamLoginReadsTextNumbersAndAMissingExpiry() = runBlocking {
        provider.putFile(
            "/acc/player_api.php",
            """{"user_info":{"auth":"1","status":"Active","exp_date":null,"is_trial":"1","max_connections":"3","active_cons":"1"},"server_info":{}}""".toByteArray(),
            "application/json"
        )
        val auth = XtreamClient().authenticate("${provider.baseUrl}/acc", "someone", "pw")
        assertNull(auth.userInfo.expDateEpochSec)
        assertTrue(auth.userInfo.isTrial)
        assertEquals(3, auth.userInfo.maxConnections)
        assertEquals(1, auth.userInfo.activeCons)
        assertEquals("someone", auth.userInfo.username)
    }

    @Test
    fun stalkerExpiryDatesAreReadInTheirUsualFormsAndUnlimitedGivesNone() {
        val client = StalkerClient()
        assertEquals(utc(2030, 1, 2, 3, 4) + 5, client.parseExpireDate("2030-01-02 03:04:05"))
        assertEquals(utc(2030, 1, 2, 0, 0), client.parseExpireDate("2030-01-02"))
        assertEquals(1_893_456_000L, client.parseExpireDate("1893456000"))
        assertNull(client.parseExpireDate("0000-00-00 00:00:00"))
        assertNull(client.parseExpireDate("Unlimited"))
    }
}
