package app.core

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.selsara.app.data.model.EpgProgramReminder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Programme reminders: the alarm the scheduler sets, the receiver it wakes and the notification it posts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EpgReminderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    private fun reminder(streamId: String, title: String, startSec: Long, endSec: Long) =
        EpgProgramReminder(EpgProgramReminder.buildKey(3L, streamId, startSec), 3L, "3_$streamId", streamId, "News One", "", title, startSec, endSec)

    @Test
    fun alarmAtProgrammeStartPostsNotificationThatOpensTheChannel() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val now = System.currentTimeMillis() / 1000L
        val news = reminder("42", "Evening News", now + 600, now + 2400)
        EpgReminderScheduler.saveReminders(app, listOf(news))
        EpgReminderScheduler.scheduleReminder(app, news)

        val alarm = alarms.scheduledAlarms.single()
        assertEquals((now + 600) * 1000L, alarm.triggerAtTime)
        alarm.operation!!.send()
        shadowOf(Looper.getMainLooper()).idle()

        val posted = notifications.allNotifications.single()
        assertEquals("Starting Now \u2022 News One", posted.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Evening News is starting now on News One. Tap to watch live.", posted.extras.getCharSequence(NotificationCompat.EXTRA_BIG_TEXT).toString())
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals("com.selsara.app.MainActivity", tap.component!!.className)
        assertEquals(3L, tap.getLongExtra("extra_epg_playlist_id", 0L))
        assertEquals("42", tap.getStringExtra("extra_epg_channel_stream_id"))
        // The fired reminder leaves the persisted set.
        assertTrue(EpgReminderScheduler.loadReminders(app).isEmpty())
    }

    @Test
    fun pastStartsFireSoonEndedRemindersAreDroppedAndCancelFindsTheAlarm() {
        val now = System.currentTimeMillis() / 1000L
        val running = reminder("7", "Match", now - 100, now + 3000)
        val ended = reminder("8", "Old Film", now - 7200, now)
        EpgReminderScheduler.saveReminders(app, listOf(running, ended))
        assertEquals(listOf(running.reminderKey), EpgReminderScheduler.loadReminders(app).keys.toList())

        val before = System.currentTimeMillis()
        EpgReminderScheduler.scheduleReminder(app, running)
        val trigger = alarms.scheduledAlarms.single().triggerAtTime
        assertTrue(trigger >= before + 1500L && trigger <= System.currentTimeMillis() + 1500L)
        EpgReminderScheduler.cancelReminder(app, running.reminderKey)
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun withoutNotificationPermissionNothingIsPosted() {
        EpgReminderScheduler.showReminderNotification(app, "k", 3L, "SPORT_MATCH|1", "Sports", "Final")
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
