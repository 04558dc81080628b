package com.selsara.app.guide

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import app.core.EpgReminderScheduler
import com.selsara.app.data.model.EpgProgramReminder
import com.selsara.app.live.openFromSidebar
import com.selsara.app.settings.allTexts
import com.selsara.app.settings.click
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * OK on a programme yet to start sets its reminder; at the alarm its notification is posted and, the app being open, its
 * card shows; the fired reminder is gone from the view model as from storage.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class ReminderTest {
    @Test
    fun aReminderOnALaterProgrammeFiresItsNotification() = StartSession.run("reminder") {
        val app = host.activity.application
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        addXtreamPlaylist()
        openFromSidebar(4)
        // Along Alpha News' row to a programme hours ahead, OK selects it; the header's Notify at Start sets the reminder.
        (List(7) { "RIGHT" } + listOf("OK")).forEach { host.step(it) }
        host.click("Notify at Start")
        val reminder = viewModel.uiState.value.epgReminders.values.single()
        assertEquals("Alpha News Hour 9", reminder.programTitle)
        // The alarm is set for the programme's start; fired, its receiver posts the notification.
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val alarm = alarms.peekNextScheduledAlarm()!!
        assertEquals(reminder.startEpochSec * 1000, alarm.triggerAtMs)
        alarms.fireAlarm(alarm)
        host.step("WAIT:500")
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(listOf("Starting Now • Alpha News"), posted.map { it.extras.getString("android.title") })
        // The reminder started while the app is open: its STARTING NOW card shows over the screen.
        assertTrue(host.allTexts().toString(), host.allTexts().contains("STARTING NOW • Alpha News"))
        // The fired reminder left the view model too: the next reminder's save stores only the new one.
        val alpha = viewModel.uiState.value.allLiveChannels.first { it.name == "Alpha News" }
        val next = viewModel.uiState.value.getEpgPrograms(alpha).first { it.title == "Alpha News Hour 10" }
        host.activity.runOnUiThread { viewModel.toggleEpgProgramReminder(alpha, next) }
        host.step("WAIT:500")
        assertEquals(listOf("Alpha News Hour 10"), EpgReminderScheduler.loadReminders(app).values.map { (it as EpgProgramReminder).programTitle })
    }
}
