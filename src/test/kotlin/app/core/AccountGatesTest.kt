package app.core

import android.os.Looper
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.local.PreferencesManager
import com.selsara.app.data.local.PreferencesManagerKt
import com.selsara.app.data.local.SelsaRaDatabase
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.remote.DnsBootstrapResolver
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.cloud.CloudStandIn

/**
 * The account gates through the view model: the expiry lock and its way to the playlist manager,
 * the once-a-day reminder, the cloud's account lock and the update offer with its download.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SelsaRaApplication::class)
class AccountGatesTest {
    private lateinit var cloud: CloudStandIn
    private lateinit var vm: MainViewModel

    @Before
    fun start() {
        cloud = CloudStandIn(providerUrl = "http://127.0.0.1:18080")
        System.setProperty("selsara.cloud.hosts", cloud.host)
        DnsBootstrapResolver.wipeResolveCache()
        // The store and the database are process-wide singletons: forget those an earlier test
        // bound to its own application.
        val delegate = PreferencesManagerKt::class.java.getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        SelsaRaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        vm = MainViewModel(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        DnsBootstrapResolver.wipeResolveCache()
        System.clearProperty("selsara.cloud.hosts")
        cloud.close()
    }

    private fun xtream(user: String, expiresInSec: Long?) = PlaylistEntity(
        id = 7, name = "Home", type = PlaylistType.XTREAM, serverUrl = "http://127.0.0.1:18080",
        username = user, password = "secret",
        expDateEpochSec = expiresInSec?.let { System.currentTimeMillis() / 1000L + it },
    )

    @Test
    fun anExpiredAccountLocksAndManagePlaylistsOpensThePlaylistManager() {
        vm.uiState.value = vm.uiState.value.copy(currentDestination = HomeScreenTab.LIVE_TV)
        vm.refreshExpiryReminders(xtream("alice", -60L), emptySet(), true)
        val locked = vm.uiState.value
        assertTrue(locked.isSubscriptionExpiredLocked)

        vm.showPlaylistManager()
        val manager = vm.uiState.value
        assertEquals(HomeScreenTab.SETTINGS, manager.currentDestination)
        assertEquals("PLAYLISTS", manager.settingsEntryAnchor)
        assertTrue(manager.isManagingPlaylistsWhileExpired)
    }

    @Test
    fun threeDaysLeftShowsTheReminderOnceADayAndNotOverALock() = runBlocking {
        val playlist = xtream("alice", 3 * 86_400L - 60L)
        vm.refreshExpiryReminders(playlist, emptySet(), false)
        assertFalse(vm.uiState.value.showExpiryReminderOverlay)

        vm.refreshExpiryReminders(playlist, emptySet(), true)
        assertTrue(vm.uiState.value.showExpiryReminderOverlay)
        assertEquals(3, vm.uiState.value.expiryReminderDaysLeft)
        // Acknowledged: the day's marker is stored and the reminder stays closed for today.
        vm.syncAccount()
        // syncAccount saves the marker from the main thread's queue, once its background call returns.
        val prefs: PreferencesManager = vm.preferences
        val shown = withTimeout(20_000L) {
            var keys = emptySet<String>()
            while (keys.isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle()
                keys = prefs.shownExpiryReminderKeysFlow.first()
                if (keys.isEmpty()) kotlinx.coroutines.delay(50)
            }
            keys
        }
        vm.refreshExpiryReminders(playlist, shown, true)
        assertFalse(vm.uiState.value.showExpiryReminderOverlay)
    }

    @Test
    fun aDisabledAccountOnTheCloudLocksTheApp() = runBlocking {
        vm.uiState.value = vm.uiState.value.copy(activePlaylist = xtream("blocked", null))
        // The cloud knows the account's key from the device's heartbeat.
        vm.sendDeviceHeartbeat()
        vm.checkInstantDisable()
        assertTrue(vm.uiState.value.isAccountDisabledLocked)
        vm.uiState.value = vm.uiState.value.copy(activePlaylist = xtream("alice", null))
        vm.checkInstantDisable()
        assertFalse(vm.uiState.value.isAccountDisabledLocked)
    }

    @Test
    fun aNewerVersionOpensTheUpdateDialogAndDownloadsTheFile() = runBlocking {
        SyncTask(4, null, false, vm).run(this)
        val offered = vm.uiState.value
        assertNotNull(offered.availableUpdate)
        assertTrue(offered.showUpdateDialog)

        vm.startUpdateDownload()
        val ready = withTimeout(10_000L) {
            while (vm.uiState.value.updateDownloadState !is UpdateReady) kotlinx.coroutines.delay(50L)
            vm.uiState.value.updateDownloadState as UpdateReady
        }
        assertEquals(offered.availableUpdate!!.fileSize, File(ready.apkPath).length())
    }
}
