package com.selsara.app.data.local

import org.robolectric.RuntimeEnvironment
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
// SelsaRaApplication is not in the build yet; the DAO needs only a Context.
@Config(application = android.app.Application::class)
class SelsaRaDaoTest {
    private lateinit var db: SelsaRaDatabase
    private lateinit var dao: SelsaRaDao

    // getInstance keeps one database per process; each test forgets any earlier one and opens its
    // own, as the app opens it, so the schema is created by SelsaRaDatabase_Impl.
    @Before
    fun open() {
        forget()
        db = SelsaRaDatabase.Companion(null).getInstance(RuntimeEnvironment.getApplication())
        dao = db.dao()
    }

    @After
    fun forget() {
        val instance = SelsaRaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        (instance.get(null) as SelsaRaDatabase?)?.close()
        instance.set(null, null)
    }

    private fun channel(pid: Long, id: String, num: Int, cat: String = "news", fav: Boolean = false) =
        LiveChannelEntity(uid = "$pid:$id", playlistId = pid, streamId = id, num = num, name = "Ch $id",
            categoryId = cat, streamUrl = "http://127.0.0.1/live/$id.ts", isFavorite = fav)

    private fun movie(pid: Long, id: String, added: Long, cat: String = "m1") =
        VodMovieEntity(uid = "$pid:$id", playlistId = pid, streamId = id, name = "Movie $id", categoryId = cat,
            streamUrl = "http://127.0.0.1/movie/$id.mp4", addedAt = added)

    @Test
    fun playlistInsertActivateAndObserve() = runBlocking {
        val a = dao.insertPlaylist(PlaylistEntity(name = "A", type = PlaylistType.XTREAM, serverUrl = "http://127.0.0.1:1", sortOrder = 2))
        val b = dao.insertPlaylist(PlaylistEntity(name = "B", type = PlaylistType.M3U, expDateEpochSec = 99L, sortOrder = 1))
        dao.setActivePlaylist(a)
        assertEquals(a, dao.observeActivePlaylist().first()!!.id)
        assertEquals(listOf("B", "A"), dao.observePlaylists().first().map { it.name })
        val stored = dao.getPlaylistById(b)!!
        assertEquals(PlaylistType.M3U, stored.type)
        assertEquals(99L, stored.expDateEpochSec)
        dao.setActivePlaylist(b)
        assertEquals(listOf(b), dao.getAllPlaylists().filter { it.isActive }.map { it.id })
        dao.updatePlaylist(stored.copy(name = "B2"))
        assertEquals("B2", dao.getPlaylistById(b)!!.name)

        // A type this build does not know reads back as M3U instead of failing the query.
        db.openHelper.writableDatabase.execSQL("UPDATE playlists SET type = 'RETIRED' WHERE id = ?", arrayOf<Any>(a))
        assertEquals(PlaylistType.M3U, dao.getPlaylistById(a)!!.type)

        // A running observer sees a later insert.
        val emissions = Channel<List<PlaylistEntity>>(Channel.UNLIMITED)
        val observer = launch { dao.observePlaylists().collect { emissions.send(it) } }
        assertEquals(2, withTimeout(10_000) { emissions.receive() }.size)
        dao.insertPlaylist(PlaylistEntity(name = "C", type = PlaylistType.M3U))
        assertEquals(3, withTimeout(10_000) { emissions.receive() }.size)
        observer.cancel()
    }

    @Test
    fun channelQueriesOrderFilterAndKeepFavoritesAcrossUpsert() = runBlocking {
        val pid = 7L
        dao.upsertLiveChannels(listOf(channel(pid, "3", 3), channel(pid, "1", 1), channel(pid, "2", 2, cat = "sport"), channel(8, "9", 1)))
        assertEquals(listOf("1", "3"), dao.observeLiveChannelsByCategory(pid, "news", 300).first().map { it.streamId })
        assertEquals(listOf("1", "2", "3"), dao.getAllLiveChannelsFast(pid, 60000).map { it.streamId })
        assertEquals(listOf("3"), dao.observeLiveChannelsFiltered(pid, "Ch 3", 300).first().map { it.streamId })
        assertEquals(2, dao.observeLiveChannelsFiltered(pid, "", 2).first().size)
        assertEquals(3, dao.observeTotalLiveCount(pid).first())

        dao.setChannelFavorite("$pid:2", true)
        dao.markChannelWatchedByStreamId(pid, "3", 500L)
        assertEquals(listOf("2"), dao.observeFavoriteLiveChannels(pid).first().map { it.streamId })
        // A resync rewrites the rows with defaults; the repository carries favourites over by stream id.
        val favorites = dao.getFavoriteChannelStreamIds(pid)
        dao.upsertLiveChannels(listOf(channel(pid, "1", 1), channel(pid, "2", 2, cat = "sport"), channel(pid, "3", 3)))
        dao.restoreFavoriteChannelsByStreamIds(pid, favorites)
        assertEquals(listOf("2"), dao.getFavoriteChannelStreamIds(pid))
        dao.markChannelWatchedByStreamId(pid, "3", 600L)
        dao.pruneUnpreservedLiveChannels(pid)
        assertEquals(listOf("2", "3"), dao.getPreservedLiveChannels(pid).map { it.streamId }.sorted())
        assertEquals(listOf("2", "3"), dao.getAllLiveChannelsFast(pid, 100).map { it.streamId })
        assertEquals(listOf("9"), dao.getAllLiveChannelsFast(8, 100).map { it.streamId })
    }

    @Test
    fun categoriesAndCountsPerPlaylist() = runBlocking {
        dao.upsertCategories(listOf(
            MediaCategoryEntity("1:live:b", 1, "b", "Beta", MediaKind.LIVE, sortOrder = 2),
            MediaCategoryEntity("1:live:a", 1, "a", "alpha", MediaKind.LIVE, sortOrder = 2),
            MediaCategoryEntity("1:vod:a", 1, "a", "Films", MediaKind.VOD)))
        assertEquals(listOf("alpha", "Beta"), dao.observeCategories(1, MediaKind.LIVE).first().map { it.name })
        dao.updateCategoryOrganization("1:live:b", 0, true)
        val live = dao.observeCategories(1, MediaKind.LIVE).first()
        assertEquals("b", live.first().categoryId)
        assertTrue(live.first().isHidden)
        dao.upsertLiveChannels(listOf(channel(1, "1", 1, "a"), channel(1, "2", 2, "a"), channel(1, "3", 3, "b")))
        assertEquals(setOf(CategoryCountTuple("a", 2), CategoryCountTuple("b", 1)), dao.getLiveCategoryCountsOnce(1).toSet())
    }

    @Test
    fun movieProgressFavoritesAndFilteredPaging() = runBlocking {
        dao.upsertMovies(listOf(movie(1, "1", 10, "m1"), movie(1, "2", 30, "m2"), movie(1, "3", 20, "m1")))
        assertEquals(listOf("2", "3", "1"), dao.observeAllMovies(1, 240).first().map { it.streamId })
        assertEquals(listOf("3", "1"), dao.observeMoviesByCategory(1, "m1", 240).first().map { it.streamId })
        assertEquals(listOf("3"), dao.observeMoviesByCategoryFiltered(1, "m1", "Movie 3", 240).first().map { it.streamId })
        assertEquals(listOf("2"), dao.observeMoviesFiltered(1, "", 1).first().map { it.streamId })

        dao.updateMovieWatchProgress("1:1", 5_000, 60_000, 1_000)
        assertEquals(listOf("1"), dao.observeContinueWatchingMovies(1, 20).first().map { it.streamId })
        // A restore only wins over older local progress.
        dao.restoreMovieWatchProgressByStreamId(1, "1", 1_000, 60_000, 900)
        assertEquals(5_000L, dao.getMovieByUid("1:1")!!.watchProgressMs)
        dao.restoreMovieWatchProgressByStreamId(1, "1", 7_000, 60_000, 2_000)
        assertEquals(7_000L, dao.getMovieByStreamId(1, "1")!!.watchProgressMs)

        dao.setMovieFavorite("1:2", true)
        assertEquals(listOf("2"), dao.observeFavoriteMovies(1).first().map { it.streamId })
        dao.pruneUnpreservedMovies(1)
        assertEquals(listOf("1", "2"), dao.getPreservedMovies(1).map { it.streamId }.sorted())
        assertNull(dao.getMovieByUid("1:3"))
    }

    @Test
    fun seriesEpgAndEpisodeProgress() = runBlocking {
        dao.upsertSeries(listOf(
            SeriesEntity(uid = "1:s1", playlistId = 1, seriesId = "s1", name = "Alpha", categoryId = "c1", lastModified = 5),
            SeriesEntity(uid = "1:s2", playlistId = 1, seriesId = "s2", name = "Beta", categoryId = "c2", lastModified = 9)))
        assertEquals(listOf("s2", "s1"), dao.observeAllSeries(1, 240).first().map { it.seriesId })
        assertEquals(listOf("s1"), dao.observeSeriesByCategoryFiltered(1, "c1", "", 240).first().map { it.seriesId })
        assertEquals(listOf("s2"), dao.observeSeriesFiltered(1, "bet", 240).first().map { it.seriesId })
        dao.setSeriesFavorite("1:s1", true)
        assertEquals(listOf("s1"), dao.getFavoriteSeriesIds(1))

        dao.insertEpgPrograms(listOf(
            EpgProgramEntity(playlistId = 1, channelEpgId = "ch", title = "Old", startEpochSec = 0, endEpochSec = 100),
            EpgProgramEntity(playlistId = 1, channelEpgId = "ch", title = "Now", startEpochSec = 100, endEpochSec = 200),
            EpgProgramEntity(playlistId = 1, channelEpgId = "other", title = "Elsewhere", startEpochSec = 100, endEpochSec = 200)))
        assertEquals(listOf("Now"), dao.getEpgForChannel(1, "ch", 150, 160).map { it.title })
        dao.pruneExpiredEpg(150)
        assertEquals(listOf("Now", "Elsewhere"), dao.observeEpgWindow(1, 0, 1_000, 100).first().map { it.title }.sortedDescending())

        val watch = EpisodeWatchEntity("1:s1:1:2", 1, "s1", "Alpha", 1, 2, "Ep 2", "http://127.0.0.1/e2.mp4", progressMs = 10, durationMs = 100, updatedAt = 1)
        dao.upsertEpisodeWatch(watch)
        dao.upsertEpisodeWatch(watch.copy(progressMs = 50, updatedAt = 2))
        val progress = dao.getEpisodeProgressForSeries(1, "s1")
        assertEquals(1, progress.size)
        assertEquals(50L, progress.single().progressMs)
        assertEquals(listOf("1:s1:1:2"), dao.observeContinueWatchingEpisodes(1, 20).first().map { it.episodeKey })
    }

    @Test
    fun playlistCascadeRemovesOnlyThatPlaylist() = runBlocking {
        val a = dao.insertPlaylist(PlaylistEntity(name = "A", type = PlaylistType.XTREAM))
        val b = dao.insertPlaylist(PlaylistEntity(name = "B", type = PlaylistType.XTREAM))
        dao.upsertLiveChannels(listOf(channel(a, "1", 1), channel(b, "1", 1)))
        dao.upsertMovies(listOf(movie(a, "1", 1), movie(b, "1", 1)))
        dao.deletePlaylistCascade(a)
        assertNull(dao.getPlaylistById(a))
        assertEquals(0, dao.observeTotalLiveCount(a).first())
        assertEquals(0, dao.observeTotalVodCount(a).first())
        assertEquals(1, dao.observeTotalLiveCount(b).first())
        assertEquals(1, dao.observeTotalVodCount(b).first())
    }
}
