package com.selsara.app.epg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashMap;

import app.core.Checks;
import app.core.CollectionsKt2;
import app.core.EpgReminderScheduler;
import app.core.StringExtensions;

public final class EpgAlarmReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Checks.checkParameterNotNull(context, "context");
        if (intent == null) return;
        String reminderKey = intent.getStringExtra("extra_epg_reminder_key");
        if (reminderKey == null) reminderKey = "";
        long playlistId = intent.getLongExtra("extra_epg_playlist_id", 0L);
        String channelStreamId = intent.getStringExtra("extra_epg_channel_stream_id");
        if (channelStreamId == null) channelStreamId = "";
        String channelName = intent.getStringExtra("extra_epg_channel_name");
        if (channelName == null) channelName = "";
        if (StringExtensions.isBlank(channelName)) channelName = "Live TV";
        String programTitle = intent.getStringExtra("extra_epg_program_title");
        if (programTitle == null) programTitle = "";
        if (StringExtensions.isBlank(programTitle)) programTitle = "Scheduled Program";
        // Drop the fired reminder from the persisted set
        if (reminderKey.length() > 0) {
            LinkedHashMap persisted = CollectionsKt2.toLinkedHashMap(EpgReminderScheduler.readReminders(context));
            if (persisted.remove(reminderKey) != null) {
                EpgReminderScheduler.writeReminders(context, persisted.values());
            }
        }
        EpgReminderScheduler.notifyReminder(context, reminderKey, playlistId, channelStreamId, channelName, programTitle);
    }
}
