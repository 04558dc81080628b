package com.selsara.app.account

import com.selsara.app.settings.allTexts
import com.selsara.app.settings.boundsOf
import com.selsara.app.settings.click
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An expired line that the provider renews: Check Renewal reads the new expiry and the lock lifts. A line three days
 * from expiry that the cloud overrides with a current one: the old line's renewal reminder goes.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class RenewalTest {
    @Test
    fun checkRenewalLiftsTheLockOfARenewedLine() = StartSession.run("account-renewal") {
        submitLink("${provider.baseUrl}/get.php?username=ending&password=secret5")
        // The line runs out 25 s after the app first asks for it; the expiry watcher looks again every 45 s.
        host.step("WAIT:46000")
        assertTrue(viewModel.uiState.value.isSubscriptionExpiredLocked)
        provider.renew("ending", 30)
        // The remote starts on Check Renewal.
        listOf("OK", "WAIT:4000").forEach { host.step(it) }
        assertFalse(viewModel.uiState.value.isSubscriptionExpiredLocked)
        assertFalse(host.texts().toString(), "Subscription Expired" in host.texts())
    }

    @Test
    fun aLineTheCloudOverridesTakesTheOldLinesReminderAway() = StartSession.run("account-reminder-override") {
        submitLink("${provider.baseUrl}/get.php?username=soon&password=secret3")
        // The reminder waits for the update dialog the cloud stand-in offers at the start: Later closed it (submitLink).
        host.step("WAIT:2000")
        assertTrue(viewModel.uiState.value.showExpiryReminderOverlay)
        // The TV box is wide enough (960 dp) for the card with the QR code beside the text.
        assertTrue(host.allTexts().toString(), host.boundsOf("Scan to Renew").right < host.boundsOf("Upcoming Subscription Renewal").left)
        // The line's owner sets a line with a month left for it; the next heartbeat (every 30 s) applies it.
        cloud.overrideLine("soon", """{"name":"New line","type":"xtream","serverUrl":"${provider.baseUrl}","username":"viewer","password":"secret1"}""")
        val state = { viewModel.uiState.value }
        var waited = 0
        while ((state().activePlaylist?.name != "New line" || state().isSyncing) && waited++ < 45) host.step("WAIT:1000")
        host.step("WAIT:2000")
        assertEquals("viewer", state().activePlaylist?.username)
        assertFalse(state().showExpiryReminderOverlay)
        assertFalse(host.texts().toString(), host.texts().contains("Upcoming Subscription Renewal"))
    }
}
