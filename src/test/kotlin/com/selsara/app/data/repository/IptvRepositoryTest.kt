package com.selsara.app.data.repository

import android.app.Application
import com.selsara.app.data.local.SelsaRaDatabase
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlaylistType
import java.util.TimeZone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.provider.IptvProviderStandIn

/** The repository's jobs as the view model calls them, against the stand-in provider on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IptvRepositoryTest {
    private val provider = IptvProviderStandIn().start()
    private val db = SelsaRaDatabase.Companion(null).getInstance(RuntimeEnvironment.getApplication())
    // No turbo store: the catalog comes from the provider itself.
    private val repo = IptvRepository(db.dao(), null)
    private val dao = repo.dao

    @After
    fun close() {
        provider.close()
        db.close()
        SelsaRaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    private suspend fun addViewer() = repo.addXtreamPlaylist("Home", provider.baseUrl, "viewer", "secret1")

    @Test
    fun xtreamPlaylistIsAddedSyncedAndAFailedLoginLeavesNothing() = runBlocking {
        val progress = mutableListOf<String>()
        val pl = repo.addXtreamPlaylist("Home", provider.baseUrl, "viewer", "secret1") { progress += it }
        assertTrue(pl.isActive)
        assertEquals(PlaylistType.XTREAM, pl.type)
        assertEquals("Active", pl.status)
        assertTrue((pl.expDateEpochSec ?: 0L) > System.currentTimeMillis() / 1000)
        assertEquals(listOf(4, 3, 3), listOf(pl.channelCount, pl.vodCount, pl.seriesCount))
        assertEquals(listOf("Alpha News", "Beta News"), dao.observeLiveChannelsByCategory(pl.id, "1").first().map { it.name })
        assertEquals(setOf("News", "Sports", "Adult"), dao.observeCategories(pl.id, MediaKind.LIVE).first().map { it.name }.toSet())
        val movie = dao.getMovieByStreamId(pl.id, "201")!!
        assertEquals("Action", movie.categoryName)
        assertTrue(movie.streamUrl.endsWith("/movie/viewer/secret1/201.mp4"))
        assertEquals("Office Hours", dao.getSeriesBySeriesId(pl.id, "301")!!.name)
        assertTrue(progress.isNotEmpty())

        try {
            repo.addXtreamPlaylist("Wrong", provider.baseUrl, "viewer", "nope")
            fail("a refused login must not add a playlist")
        } catch (expected: Exception) {
        }
        assertEquals(listOf(pl.id), dao.getAllPlaylists().map { it.id })
        assertEquals(pl.id, dao.getActivePlaylist()!!.id)
    }

    @Test
    fun m3uPlaylistIsImported() = runBlocking {
        val pl = repo.addM3uPlaylist("File", "${provider.baseUrl}/playlist.m3u", "${provider.baseUrl}/epg.xml")
        assertEquals(PlaylistType.M3U, pl.type)
        assertTrue(pl.isActive)
        assertEquals(4, dao.getAllLiveChannelsFast(pl.id).size)
        assertEquals(4, pl.channelCount)
        assertTrue(pl.vodCount > 0)
    }

    @Test
    fun stalkerPortalIsAddedWithItsChannels() = runBlocking {
        val pl = repo.addStalkerPlaylist("MAG", "${provider.baseUrl}/c/", "00:1a:79:00:00:01")
        assertEquals(PlaylistType.STALKER, pl.type)
        assertEquals("00:1A:79:00:00:01", pl.macAddress)
        val channels = dao.getAllLiveChannelsFast(pl.id)
        assertEquals(4, channels.size)
        assertTrue(channels.all { it.stalkerCmd.isNotBlank() })
    }

    @Test
    fun switchingAndDeletingPlaylists() = runBlocking {
        val first = addViewer()
        val second = repo.addM3uPlaylist("File", "${provider.baseUrl}/playlist.m3u")
        assertEquals(second.id, dao.getActivePlaylist()!!.id)
        repo.switchPlaylist(first.id)
        assertEquals(first.id, dao.getActivePlaylist()!!.id)
        repo.deletePlaylist(first.id)
        assertNull(dao.getPlaylistById(first.id))
        assertTrue(dao.getAllLiveChannelsFast(first.id).isEmpty())
        // The remaining playlist takes over as the active one.
        assertEquals(second.id, dao.getActivePlaylist()!!.id)
    }

    @Test
    fun searchFindsChannelsMoviesSeriesAndGuide() = runBlocking {
        val pl = addViewer()
        repo.syncEpgOnDemand(pl.id)
        assertEquals(listOf("Alpha News", "Beta News"), repo.searchAll(pl.id, "news").channels.map { it.name }.sorted())
        assertEquals(listOf("201"), repo.searchAll(pl.id, "horizon").movies.map { it.streamId })
        assertEquals(listOf("301"), repo.searchAll(pl.id, "office").series.map { it.seriesId })
        assertTrue(repo.searchAll(pl.id, "gamma sports hour").epgPrograms.isNotEmpty())
        // One letter is not a search.
        assertTrue(repo.searchAll(pl.id, "n").channels.isEmpty())
    }

    /** A resync lets the next demand fetch the guide again, and a guide download that fails keeps the guide there was. */
    @Test
    fun theGuideIsFetchedAgainAfterAResyncAndKeptWhenItsDownloadFails() = runBlocking {
        val pl = addViewer()
        repo.syncEpgOnDemand(pl.id)
        repo.syncPlaylist(pl.id)
        assertFalse(pl.id in repo.syncedEpgPlaylistIds)
        dao.updatePlaylist(dao.getPlaylistById(pl.id)!!.copy(epgUrl = "${provider.baseUrl}/missing.xml"))
        repo.syncEpgOnDemand(pl.id)
        assertTrue(repo.searchAll(pl.id, "gamma sports hour").epgPrograms.isNotEmpty())
    }

    @Test
    fun favouritesStayThroughAResync() = runBlocking {
        val pl = addViewer()
        val channel = dao.getLiveChannelByStreamId(pl.id, "102")!!
        repo.toggleChannelFavorite(channel)
        repo.toggleMovieFavorite(dao.getMovieByStreamId(pl.id, "202")!!)
        repo.syncPlaylist(pl.id)
        assertEquals(listOf("102"), dao.observeFavoriteLiveChannels(pl.id).first().map { it.streamId })
        assertEquals(listOf("202"), dao.observeFavoriteMovies(pl.id).first().map { it.streamId })
        repo.toggleChannelFavorite(dao.getLiveChannelByStreamId(pl.id, "102")!!)
        assertTrue(dao.observeFavoriteLiveChannels(pl.id).first().isEmpty())
    }

    @Test
    fun continueWatchingKeepsProgressUntilRemoved() = runBlocking {
        val pl = addViewer()
        val movie = dao.getMovieByStreamId(pl.id, "203")!!
        val request = PlaybackRequest(
            id = movie.uid, title = movie.name, streamUrl = movie.streamUrl, isLive = false,
            playlistId = pl.id, contentType = MediaKind.VOD
        )
        repo.savePlaybackProgress(request, 600_000L, 5_400_000L)
        val watching = dao.observeContinueWatchingMovies(pl.id).first()
        assertEquals(listOf("203"), watching.map { it.streamId })
        assertEquals(600_000L, watching.single().watchProgressMs)
        // Under three seconds is not saved.
        repo.savePlaybackProgress(request.copy(id = "x"), 2_000L, 5_400_000L)
        repo.removeMovieFromContinueWatching(watching.single())
        assertTrue(dao.observeContinueWatchingMovies(pl.id).first().isEmpty())
    }

    @Test
    fun expiryIsRefreshedFromTheAccount() = runBlocking {
        val pl = addViewer()
        // The account behind the playlist lapses.
        dao.updatePlaylist(dao.getPlaylistById(pl.id)!!.copy(username = "lapsed", password = "secret2"))
        val refreshed = repo.refreshPlaylistAccountExpiration(pl.id)!!
        assertFalse(refreshed.status.equals("Active", ignoreCase = true))
        assertTrue(refreshed.expDateEpochSec!! < System.currentTimeMillis() / 1000)
        assertEquals(refreshed.status, dao.getPlaylistById(pl.id)!!.status)
    }

    @Test
    fun demoShowcaseIsAddedActiveWithItsCatalog() = runBlocking {
        val pl = repo.addDemoPlaylist()
        assertEquals(PlaylistType.DEMO, pl.type)
        assertEquals(pl.id, dao.getActivePlaylist()!!.id)
        assertTrue(pl.channelCount > 0 && pl.vodCount > 0 && pl.seriesCount > 0)
        assertEquals(pl.channelCount, dao.getAllLiveChannelsFast(pl.id).size)
    }

    @Test
    fun catchupAddressFollowsTheChannelTemplateOrTheXtreamTimeshiftPath() = runBlocking {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            val pl = addViewer()
            val channel = dao.getLiveChannelByStreamId(pl.id, "101")!!
            // 2024-01-02 03:04 UTC, one hour long.
            val program = EpgProgramEntity(playlistId = pl.id, channelEpgId = "", title = "Replay", startEpochSec = 1_704_164_640L, endEpochSec = 1_704_168_240L)
            assertEquals("${pl.serverUrl.trimEnd('/')}/timeshift/viewer/secret1/60/2024-01-02:03-04/101.ts", repo.buildCatchupUrl(pl, channel, program))
            val templated = channel.copy(catchupSource = "?utc={utc}&lutc={utcend}")
            assertEquals(channel.streamUrl + "?utc=1704164640&lutc=1704168240", repo.buildCatchupUrl(pl, templated, program))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun recentlyAddedMoviesComeNewestFirstAndHonourTheQuery() = runBlocking {
        val pl = addViewer()
        val newest = dao.getMovieByStreamId(pl.id, "201")!!
        dao.upsertMovies(listOf(newest.copy(addedAt = 1_800_000_000L)))
        val all = repo.observeRecentlyAddedMovies(pl.id, "", 240).first()
        assertEquals(3, all.size)
        assertEquals("201", all.first().streamId)
        assertEquals(listOf("201"), repo.observeRecentlyAddedMovies(pl.id, newest.name, 240).first().map { it.streamId })
    }
}
