package app.core

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Text helpers for EPG times (EpgRowContent, the view model's reminder messages). */
object EpgTextUtils {
    /** Formats epoch seconds as a local `HH:mm` time; non-positive epochs give an empty string. */
    @JvmStatic
    fun formatClockTime(epochSec: Long): String {
        if (epochSec <= 0L) return ""
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(epochSec * 1000L))
    }
}
