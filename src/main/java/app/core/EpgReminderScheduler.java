/*
 * Manages EPG program reminders end to end. scheduleReminder sets an alarm broadcast aimed at
 * EpgAlarmReceiver, carrying the reminder's fields as extras. cancelReminder finds that same
 * broadcast again and cancels it. showReminderNotification posts the alert that opens the main
 * activity on a channel. loadReminders and saveReminders keep the stored list, and loading drops
 * expired entries. Platform failures are caught and dropped, so none of these methods throws for
 * them.
 */
package app.core;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.selsara.app.R;
import com.selsara.app.data.model.EpgProgramReminder;
import com.selsara.app.epg.EpgAlarmReceiver;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Reminders are kept as one JSON list in the "selsara_epg_alarms" preferences. Each reminder's
 * alarm, tap intent and notification use reminderKey.hashCode() as request code or id. The alarm
 * action carries the full key, so keys that share a hash still get separate alarms.
 */
public abstract class EpgReminderScheduler {
    private static final String REMINDERS_JSON_KEY = "reminders_json";
    private static final String PREFS_NAME = "selsara_epg_alarms";
    /**
     * Because unknown keys are ignored, stored JSON that has extra fields still decodes instead of
     * being discarded.
     */
    public static final Json json = JsonKt.Json(Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });

    public static void cancelReminder(final Context context, final String reminderKey) {
        final Object systemService = context.getSystemService("alarm");
        final AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
        if (alarmManager == null) {
            return;
        }
        {
            final Intent intent = new Intent(context, EpgAlarmReceiver.class);
            // The action string and request code must be the same as in scheduleReminder for the
            // lookup to find that alarm. Extras play no part in PendingIntent matching.
            intent.setAction("com.selsara.app.EPG_PROGRAM_ALARM_" + reminderKey);
            // FLAG_NO_CREATE | FLAG_IMMUTABLE: only look up an existing alarm
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminderKey.hashCode(), intent, 603979776);
            if (pendingIntent != null) {
                try {
                    alarmManager.cancel(pendingIntent);
                } catch (final Throwable t) {
                    // A failure to cancel the alarm is swallowed, and the PendingIntent is still
                    // cancelled after it.
                    ResultKt.createFailure(t);
                }
                // Cancelling the PendingIntent itself means a later lookup with the no-create flag
                // returns null.
                pendingIntent.cancel();
            }
        }
    }

    public static void createNotificationChannel(final Context context) {
        // Notification channels exist only on API 26 and later. Below that, notifications are
        // posted without one.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        final Object systemService = context.getSystemService("notification");
        final NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
        // An existing channel is left as is, so the settings below are applied only when the
        // channel is first created.
        if (notificationManager == null || notificationManager.getNotificationChannel("selsara_epg_program_alarms") != null) {
            return;
        }
        // Uses the default notification sound, with null audio attributes.
        final Uri actualDefaultRingtoneUri = RingtoneManager.getDefaultUri(2);
        final NotificationChannel notificationChannel = new NotificationChannel(
                "selsara_epg_program_alarms",
                "EPG Program Start Alarms",
                4
        );
        notificationChannel.setDescription("Alerts you when a scheduled Live TV program starts");
        notificationChannel.enableVibration(true);
        notificationChannel.setSound(actualDefaultRingtoneUri, null);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    public static Map loadReminders(final Context context) {
        // Both a missing key and a blank string lead to the empty-map return, and storage is left
        // untouched.
        String string = context.getSharedPreferences(PREFS_NAME, 0).getString(REMINDERS_JSON_KEY, null);
        if (string == null) {
            string = "";
        }
        if (StringUtils.isBlank(string)) {
            return MapsKt.emptyMap();
        }

        // Current time in seconds, the same unit as endEpochSec.
        final long n = System.currentTimeMillis() / 1000L;
        Object o;
        try {
            o = EpgReminderScheduler.json.decodeFromString(BuiltinSerializersKt.ListSerializer(EpgProgramReminder.Companion.serializer()), string);
        } catch (final Throwable t) {
            o = ResultKt.createFailure(t);
        }
        // A decode failure becomes an empty list. The pruned list then also has size zero, so the
        // unreadable JSON is not rewritten here.
        final List list2 = (List) (o instanceof Result.Failure ? CollectionsKt.emptyList() : o);
        final ArrayList list3 = new ArrayList();
        for (final Object o2 : list2) {
            // Strictly greater: a reminder whose end equals the current second is dropped.
            if (((EpgProgramReminder) o2).getEndEpochSec() > n) {
                list3.add(o2);
            }
        }
        // expired reminders are dropped from storage
        if (list3.size() != list2.size()) {
            // Storage is rewritten only when at least one reminder was pruned.
            saveReminders(context, list3);
        }

        final int capacity = MapsKt.mapCapacity(CollectionUtils.boundedSize(list3, 10));
        // Presized, with a floor of 16. The map keeps the stored order. If two reminders share a
        // key, the later one wins.
        final LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (final Object o2 : list3) {
            linkedHashMap.put(((EpgProgramReminder) o2).getReminderKey(), o2);
        }
        return linkedHashMap;
    }

    public static void showReminderNotification(final Context context, final String reminderKey, long playlistId, final String streamId, final String channelName, final String programTitle) {
        // On API 33 and later, if notification permission has not been granted, the method returns
        // silently with nothing posted.
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0) {
            return;
        }
        createNotificationChannel(context);
        final Object systemService = context.getSystemService("notification");
        final NotificationManager notificationManager = systemService instanceof NotificationManager ? (NotificationManager) systemService : null;
        if (notificationManager == null) {
            return;
        }

        final Intent intent = new Intent().setClassName(context, "com.selsara.app.MainActivity");
        intent.setFlags(872415232);
        intent.putExtra("extra_epg_playlist_id", playlistId);
        intent.putExtra("extra_epg_channel_stream_id", streamId);
        // The same key gives the same request code, and FLAG_UPDATE_CURRENT replaces the extras on
        // any existing intent for it.
        final PendingIntent activity = PendingIntent.getActivity(context, reminderKey.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Stream ids starting with "SPORT_MATCH|" switch both the title and the body text to match
        // wording.
        final boolean g = IntParser.startsWith(streamId, "SPORT_MATCH|", false);
        final StringBuilder sb = new StringBuilder();
        sb.append(g ? "LIVE NOW \u2022 " : "Starting Now \u2022 ");
        sb.append(channelName);
        final String string = sb.toString();

        String text;
        if (g) {
            final StringBuilder sb5 = new StringBuilder();
            sb5.append(programTitle);
            sb5.append(" has started! Tap to find Live TV channels airing the match.");
            text = sb5.toString();
        } else {
            text = programTitle + " is starting now on " + channelName + ". Tap to watch live.";
        }

        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "selsara_epg_program_alarms");
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setContentTitle(string);
        // The collapsed view shows only the program title. The big-text style shows the full
        // sentence when expanded.
        notificationBuilder.setContentText(programTitle);
        final NotificationCompat.BigTextStyle bigTextNotificationStyle = new NotificationCompat.BigTextStyle();
        bigTextNotificationStyle.bigText(text);
        notificationBuilder.setStyle(bigTextNotificationStyle);
        notificationBuilder.setPriority(1);
        notificationBuilder.setCategory("alarm");
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setContentIntent(activity);
        final Notification notification = notificationBuilder.build();
        try {
            // Because the id comes from the key's hash, a repeat notification for the same
            // reminder replaces the earlier one.
            notificationManager.notify(reminderKey.hashCode(), notification);
        } catch (final Throwable t) {
            ResultKt.createFailure(t);
        }
    }

    public static void saveReminders(final Context context, final Collection collection) {
        final SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
        String d2;
        try {
            final List d0 = CollectionsKt.toList((Iterable) collection);
            d2 = EpgReminderScheduler.json.encodeToString((KSerializer) BuiltinSerializersKt.ListSerializer(EpgProgramReminder.Companion.serializer()), d0);
        } catch (final Throwable t) {
            // If encoding fails, "[]" is stored, which wipes every saved reminder.
            d2 = "[]";
        }
        // apply writes to disk asynchronously, so the method returns before the write completes.
        sharedPreferences.edit().putString(REMINDERS_JSON_KEY, d2).apply();
    }

    public static void scheduleReminder(final Context context, final EpgProgramReminder reminder) {
        createNotificationChannel(context);
        final Object systemService = context.getSystemService("alarm");
        final AlarmManager alarmManager = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
        if (alarmManager == null) {
            return;
        }
        {
            final long n = reminder.getStartEpochSec() * 1000L;
            final long n2 = System.currentTimeMillis() + 1500L;
            // Clamps the trigger to at least 1.5 s in the future. For example, a start already in
            // the past fires about 1500 ms from now.
            final long n3 = (n < n2) ? n2 : n;
            final Intent intent = new Intent(context, EpgAlarmReceiver.class);
            // The full key in the action keeps reminders whose keys share a hash code from
            // replacing each other's alarms.
            intent.setAction("com.selsara.app.EPG_PROGRAM_ALARM_" + reminder.getReminderKey());
            intent.putExtra("extra_epg_reminder_key", reminder.getReminderKey());
            intent.putExtra("extra_epg_playlist_id", reminder.getPlaylistId());
            intent.putExtra("extra_epg_channel_stream_id", reminder.getChannelStreamId());
            intent.putExtra("extra_epg_channel_name", reminder.getChannelName());
            intent.putExtra("extra_epg_program_title", reminder.getProgramTitle());
            intent.putExtra("extra_epg_start_epoch_sec", reminder.getStartEpochSec());
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminder.getReminderKey().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Object o;
            try {
                // An exact alarm is used below API 31, or when exact alarms are permitted.
                // Otherwise the alarm may fire late.
                if (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms()) {
                    // Type 0 is wall-clock time, so the trigger is compared with
                    // System.currentTimeMillis.
                    alarmManager.setExactAndAllowWhileIdle(0, n3, pendingIntent);
                } else {
                    alarmManager.setAndAllowWhileIdle(0, n3, pendingIntent);
                }
                o = Unit.INSTANCE;
            } catch (final Throwable t) {
                o = ResultKt.createFailure(t);
            }
            // fall back to a plain alarm when the idle-aware scheduling failed
            if (o instanceof Result.Failure) {
                try {
                    // Fallback after the idle-aware call threw. A failure here is also swallowed,
                    // leaving no alarm set.
                    alarmManager.set(0, n3, pendingIntent);
                } catch (final Throwable t) {
                    ResultKt.createFailure(t);
                }
            }
        }
    }
}
