package com.selsara.app.guide

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import com.selsara.app.live.openFromSidebar
import com.selsara.app.settings.click
import com.selsara.app.start.StartSession
import app.core.EpgReminderScheduler
import com.selsara.app.settings.allTexts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** OK on a programme yet to start sets its reminder; at the alarm its notification is posted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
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
    }

    /** Sets the reminder of Alpha News' programme hours ahead from the guide, as the case above does, and fires its alarm. */
    private fun StartSession.setReminderAndFireItsAlarm() {
        addXtreamPlaylist()
        openFromSidebar(4)
        (List(7) { "RIGHT" } + listOf("OK")).forEach { host.step(it) }
        // OK on a programme already selected sets its reminder; else the header's Notify at Start does.
        if (viewModel.uiState.value.epgReminders.isEmpty()) host.click("Notify at Start")
        val alarms = shadowOf(host.activity.application.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        alarms.fireAlarm(alarms.peekNextScheduledAlarm()!!)
        host.step("WAIT:1000")
    }

    /** A reminder that starts while the app is open shows its STARTING NOW card over the screen. */
    @Test
    fun aReminderStartingWhileTheAppIsOpenShowsItsCard() = StartSession.run("reminder-card") {
        setReminderAndFireItsAlarm()
        val texts = host.allTexts()
        assertTrue(texts.toString(), texts.contains("STARTING NOW • Alpha News") && texts.contains("Alpha News Hour 9"))
    }

    /** A fired reminder leaves the view model too: the next reminder's save stores only the new one. */
    @Test
    fun aFiredReminderIsNotWrittenBackByTheNextSave() = StartSession.run("reminder-fired") {
        setReminderAndFireItsAlarm()
        val state = viewModel.uiState.value
        val alpha = state.allLiveChannels.first { it.name == "Alpha News" }
        val next = state.getEpgPrograms(alpha).first { it.title == "Alpha News Hour 10" }
        host.activity.runOnUiThread { viewModel.toggleEpgProgramReminder(alpha, next) }
        host.step("WAIT:500")
        val stored = EpgReminderScheduler.loadReminders(host.activity.application).values.map { (it as com.selsara.app.data.model.EpgProgramReminder).programTitle }
        assertEquals(listOf("Alpha News Hour 10"), stored)
    }
}
