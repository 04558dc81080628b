/*
 * Handles a fired EPG reminder alarm: it reads the reminder details from the intent extras,
 * removes that reminder from persisted storage, emits its key on FiredEpgReminders.keys and then
 * posts a notification.
 */
package com.selsara.app.epg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;

import app.core.EpgReminderScheduler;
import app.core.FiredEpgReminders;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class EpgAlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null intent does nothing, not even a notification; missing extras below fall back to
        // empty strings or playlist id 0.
        if (intent == null) return;
        String reminderKey = intent.getStringExtra("extra_epg_reminder_key");
        if (reminderKey == null) reminderKey = "";
        long playlistId = intent.getLongExtra("extra_epg_playlist_id", 0L);
        String channelStreamId = intent.getStringExtra("extra_epg_channel_stream_id");
        if (channelStreamId == null) channelStreamId = "";
        String channelName = intent.getStringExtra("extra_epg_channel_name");
        if (channelName == null) channelName = "";
        // Blank names, including all-whitespace ones, are replaced by a fixed label, so the
        // notification never gets an empty channel name or program title.
        if (StringsKt.isBlank(channelName)) channelName = "Live TV";
        String programTitle = intent.getStringExtra("extra_epg_program_title");
        if (programTitle == null) programTitle = "";
        if (StringsKt.isBlank(programTitle)) programTitle = "Scheduled Program";
        // Drop the fired reminder from the persisted set
        if (reminderKey.length() > 0) {
            // The loaded reminders are copied into a LinkedHashMap so the removal works on a copy,
            // and storage is rewritten only when the key was actually present; the key is emitted
            // either way.
            LinkedHashMap persisted = new LinkedHashMap(EpgReminderScheduler.loadReminders(context));
            if (persisted.remove(reminderKey) != null) {
                EpgReminderScheduler.saveReminders(context, persisted.values());
            }
            // The running app's view model drops it as well.
            FiredEpgReminders.keys.tryEmit(reminderKey);
        }
        // Runs even with an empty key, so a reminder that arrives without one still produces a
        // notification.
        EpgReminderScheduler.showReminderNotification(context, reminderKey, playlistId, channelStreamId, channelName, programTitle);
    }
}
