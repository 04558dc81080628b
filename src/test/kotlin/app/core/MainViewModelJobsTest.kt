package app.core

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.local.PreferencesManagerKt
import com.selsara.app.data.local.SelsaRaDatabase
import com.selsara.app.data.model.HomeSectionId
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.repository.refreshPlaylistAccountExpiration
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.cloud.CloudStandIn
import standin.provider.IptvProviderStandIn

/**
 * The view model's state driven through its own jobs, against the stand-in provider and cloud on
 * 127.0.0.1: the active playlist's content arrives, tabs change, the playlist is selected, and its
 * account's expiry at the provider locks the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SelsaRaApplication::class)
class MainViewModelJobsTest {
    private val provider = IptvProviderStandIn().start()
    private lateinit var cloud: CloudStandIn

    @Before
    fun start() {
        cloud = CloudStandIn(providerUrl = provider.baseUrl)
        System.setProperty("selsara.cloud.hosts", cloud.host)
        DnsBootstrapResolver.wipeResolveCache()
        // The store and the database are process-wide singletons: forget those an earlier test
        // bound to its own application.
        val delegate = PreferencesManagerKt::class.java.getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        SelsaRaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        System.clearProperty("selsara.cloud.hosts")
        DnsBootstrapResolver.wipeResolveCache()
        cloud.close()
        provider.close()
    }

    /** Runs the main thread's queued work until [done] holds. */
    private fun MainViewModel.waitFor(what: String, done: () -> Boolean) {
        val until = System.currentTimeMillis() + 60_000L
        while (!done()) {
            check(System.currentTimeMillis() < until) {
                val stored = runBlocking { repository.dao.getAllPlaylists().map { it.name to it.isActive } }
                "timed out waiting for $what: playlist ${uiState.value.activePlaylist?.name}, ${uiState.value.currentDestination}, stored $stored"
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20L)
        }
    }

    @Test
    fun tabsPlaylistSelectionAndTheExpiryLock() {
        val vm = MainViewModel(RuntimeEnvironment.getApplication())
        val repo = vm.repository
        val home: PlaylistEntity = runBlocking { repo.addXtreamPlaylist("Home", provider.baseUrl, "viewer", "secret1") }
        // The first active playlist opens Home and its rows fill from the database.
        vm.waitFor("the active playlist") { vm.uiState.value.activePlaylist?.id == home.id }
        assertEquals(HomeScreenTab.HOME, vm.uiState.value.currentDestination)
        vm.waitFor("the live count") { vm.uiState.value.totalLiveCount > 0 }
        vm.waitFor("the movie categories") { vm.uiState.value.vodCategories.isNotEmpty() }

        // The long-press menu's favourite, launched as ViewActionAdapter launches it.
        val channel = runBlocking { repo.getAllLiveChannelsFast(home.id).first() }
        vm.updateChannelControl(channel)
        val target = vm.uiState.value.longPressMenuTarget!!
        CoroutineLauncher.launch(CoroutineLauncher.scopeOf(vm), null, null, MediaActionJob(target, vm, null, 1), 3)
        vm.waitFor("the favourite") { runBlocking { repo.getLiveChannelByStreamId(home.id, channel.streamId)!!.isFavorite } }

        vm.navigateTo(HomeScreenTab.MOVIES)
        assertEquals(HomeScreenTab.MOVIES, vm.uiState.value.currentDestination)
        vm.navigateTo(HomeScreenTab.LIVE_TV)
        assertEquals(HomeScreenTab.LIVE_TV, vm.uiState.value.currentDestination)

        // A second playlist becomes the active one; selecting Home runs the switch job back: Home
        // again, with the channel filter cleared.
        val away: PlaylistEntity = runBlocking { repo.addXtreamPlaylist("Away", provider.baseUrl, "viewer", "secret1") }
        vm.waitFor("the second playlist") { vm.uiState.value.activePlaylist?.id == away.id }
        vm.uiState.update { it.copy(selectedLiveCategoryId = "2", liveFilterQuery = "news") }
        val shine = vm.uiState.value.homeShineTicket
        vm.selectPlaylist(home)
        vm.waitFor("the switch") { vm.uiState.value.homeShineTicket > shine }
        assertEquals(HomeScreenTab.HOME, vm.uiState.value.currentDestination)
        assertEquals("ALL", vm.uiState.value.selectedLiveCategoryId)
        assertEquals("", vm.uiState.value.liveFilterQuery)
        assertFalse(vm.uiState.value.isSubscriptionExpiredLocked)

        // Away is selected while a refresh of its account waits on its provider: the refresh's
        // write afterwards leaves Away the active playlist, and Home is selected again.
        val arrived = CountDownLatch(1)
        val held = CountDownLatch(1)
        val slow = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        slow.createContext("/") { exchange ->
            arrived.countDown()
            held.await(30, TimeUnit.SECONDS)
            val body = URL(provider.baseUrl + exchange.requestURI).readBytes()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        slow.executor = Executors.newCachedThreadPool()
        slow.start()
        try {
            runBlocking { repo.dao.updatePlaylist(repo.dao.getPlaylistById(away.id)!!.copy(serverUrl = "http://127.0.0.1:${slow.address.port}")) }
            val refresh = CoroutineScope(Dispatchers.IO).async { repo.refreshPlaylistAccountExpiration(away.id) }
            assertTrue(arrived.await(30, TimeUnit.SECONDS))
            vm.selectPlaylist(away)
            vm.waitFor("the switch to Away") { runBlocking { repo.dao.getActivePlaylist()?.id == away.id } }
            held.countDown()
            runBlocking { refresh.await() }
            assertEquals(listOf(away.id), runBlocking { repo.dao.getAllPlaylists().filter { it.isActive }.map { it.id } })
        } finally {
            held.countDown()
            slow.stop(0)
        }
        vm.selectPlaylist(home)
        // The stored switch, as above: the state may still show Home from before, and the row read below must be the switched one.
        vm.waitFor("the switch back") { runBlocking { repo.dao.getActivePlaylist()?.id == home.id } }

        // The account lapses at the provider: its refreshed expiry locks the app; only Settings
        // stays open for managing playlists.
        runBlocking {
            repo.dao.updatePlaylist(repo.dao.getPlaylistById(home.id)!!.copy(username = "lapsed", password = "secret2"))
            repo.refreshPlaylistAccountExpiration(home.id)
        }
        vm.waitFor("the expiry lock") { vm.uiState.value.isSubscriptionExpiredLocked }
        vm.showPlaylistManager()
        assertEquals(HomeScreenTab.SETTINGS, vm.uiState.value.currentDestination)
        assertTrue(vm.uiState.value.isManagingPlaylistsWhileExpired)
        vm.navigateTo(HomeScreenTab.MOVIES)
        assertFalse(vm.uiState.value.isManagingPlaylistsWhileExpired)
        assertTrue(vm.uiState.value.isSubscriptionExpiredLocked)
        // The background writes after the switches kept the stored flag on Home alone.
        assertEquals(listOf(home.id), runBlocking { repo.dao.getAllPlaylists().filter { it.isActive }.map { it.id } })
    }

    @Test
    fun settingsCardsMoveAndHideHomeSectionsAndSetTheSubtitleLanguage() {
        val vm = MainViewModel(RuntimeEnvironment.getApplication())
        vm.moveHomeSection(HomeSectionId.PINNED, -1)
        vm.waitFor("the moved section") { vm.uiState.value.settings.orderedHomeSections().indexOf(HomeSectionId.PINNED) == 1 }
        assertEquals(HomeSectionId.LIVE_SPORTS, vm.uiState.value.settings.orderedHomeSections()[2])
        vm.toggleHomeSectionHidden(HomeSectionId.WEATHER)
        vm.waitFor("the hidden section") { vm.uiState.value.settings.hiddenHomeSectionSet() == setOf(HomeSectionId.WEATHER) }
        vm.toggleHomeSectionHidden(HomeSectionId.WEATHER)
        vm.waitFor("the section shown again") { vm.uiState.value.settings.hiddenHomeSectionSet().isEmpty() }
        vm.setDefaultSubtitleLanguage("fr")
        vm.waitFor("the subtitle language") { vm.uiState.value.settings.defaultSubtitleLanguage == "fr" }
    }
}
