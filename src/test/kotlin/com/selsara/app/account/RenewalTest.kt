package com.selsara.app.account

import com.selsara.app.start.StartSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An expired line that the provider renews: Check Renewal reads the new expiry and the lock lifts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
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
}
