package com.selsara.app.account

import com.selsara.app.settings.click
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A line three days from expiry: the reminder shows once, and once acknowledged it stays away for the day. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class ExpiryReminderTest {
    @Test
    fun anAccountExpiringInThreeDaysShowsTheReminderOnceADay() = StartSession.run("account-reminder") {
        submitLink("${provider.baseUrl}/get.php?username=soon&password=secret3")
        // The cloud stand-in offers an update at the start, and no reminder shows over its dialog: Later closed it (submitLink).
        host.step("WAIT:2000")
        assertEquals(3, viewModel.uiState.value.expiryReminderDaysLeft)
        assertTrue(host.texts().toString(), host.texts().contains("Upcoming Subscription Renewal"))
        // Continue Watching, where the remote starts, acknowledges today's reminder.
        listOf("OK", "WAIT:1000").forEach { host.step(it) }
        assertFalse(viewModel.uiState.value.showExpiryReminderOverlay)
        // The stored day's marker is a new emission for the watcher, which looks again: no second reminder today.
        host.step("WAIT:3000")
        assertFalse(viewModel.uiState.value.showExpiryReminderOverlay)
        assertFalse(host.texts().toString(), host.texts().contains("Upcoming Subscription Renewal"))
    }
}
