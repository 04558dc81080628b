package com.selsara.app.data.model

import kotlinx.serialization.Serializable

/**
 * Scheduled reminders for upcoming programs.
 *
 * [reminderKey] is an identifier built from playlist, channel stream id and start time.
 */
@Serializable
data class EpgProgramReminder(
    val reminderKey: String,

    val playlistId: Long,
    val channelUid: String,
    val channelStreamId: String,
    val channelName: String,
    val channelLogoUrl: String = "",

    val programTitle: String,
    val startEpochSec: Long,
    val endEpochSec: Long
) {
    companion object {
        /**
         * The same three values always give the same key; playlist 3, stream "42", start 1700
         * yields "3_42_1700".
         */
        fun buildKey(playlistId: Long, channelStreamId: String, startEpochSec: Long): String =
            "${playlistId}_${channelStreamId}_$startEpochSec"
    }
}
