package com.selsara.app.account

import com.selsara.app.start.StartHost
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account gates from the start: a login the provider reports expired, and one the cloud disabled. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class AccountLockTest {
    @Test
    fun anExpiredAccountLocksPlaybackAndManagePlaylistsOpensThePlaylistManager() = StartSession.run("account-expired") {
        submitLink("${provider.baseUrl}/get.php?username=ending&password=secret5")
        // The line runs out 25 s after the app first asks for it; the expiry watcher looks again every 45 s.
        host.step("WAIT:46000")
        val locked = viewModel.uiState.value
        assertTrue(locked.isSubscriptionExpiredLocked)
        assertNull(locked.activePlayback)
        assertTrue(host.texts().toString(), host.texts().contains("Subscription Expired"))
        // The remote starts on Check Renewal; Manage Playlists is beside it.
        listOf("RIGHT", "OK", "WAIT:500").forEach { host.step(it) }
        val manager = viewModel.uiState.value
        assertEquals("SETTINGS", manager.currentDestination.name)
        assertTrue(manager.isManagingPlaylistsWhileExpired)
        assertTrue(host.texts().toString(), "Subscription Expired" !in host.texts())
    }

    @Test
    fun anAccountTheCloudDisabledShowsTheLock() = StartSession.run("account-locked") {
        submitLink("${provider.baseUrl}/get.php?username=blocked&password=secret4")
        // The heartbeat (every 30 s) tells the cloud the account; the next status poll (every 4 s) locks it.
        host.step("WAIT:30000")
        assertTrue(viewModel.uiState.value.isAccountDisabledLocked)
        assertTrue(host.texts().toString(), host.texts().contains("Account Locked"))
        // The stored lock holds at the next start, before the first status poll (2.8 s in).
        restart("account-locked-again")
        host.step("WAIT:500")
        assertTrue(viewModel.uiState.value.isAccountDisabledLocked)
    }

    @Test
    fun theServerCodesAreAskedForAgainAfterFiveMinutesInSignedRequests() = StartSession.run("account-server-codes") {
        // The app signs its cloud requests (the cloud stand-in checks each signature and refuses a wrong one).
        assertTrue(cloud.signedRequests.get() > 0)
        val asked = cloud.catalogRequests.get()
        // Five minutes of the app's clock: the server codes are asked for again.
        repeat(31) { StartHost.idle(10_000); Thread.sleep(20) }
        var waited = 0
        while (cloud.catalogRequests.get() == asked && waited++ < 20) host.step("WAIT:500")
        assertTrue(cloud.catalogRequests.get() > asked)
    }
}
