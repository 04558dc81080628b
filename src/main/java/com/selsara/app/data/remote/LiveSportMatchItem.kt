package com.selsara.app.data.remote

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * One sports match row: teams, score, status, kickoff time and the channels that carry it.
 *
 * Matches can be stored as alarm payloads starting with [ALARM_STREAM_PREFIX] and decoded
 * back with [decodeAlarmStreamPayload].
 */
data class LiveSportMatchItem(
    val id: String,
    val sport: String,
    val homeTeam: String,
    val awayTeam: String,
    val homeLogo: String,
    val awayLogo: String,
    val homeScore: String,
    val awayScore: String,
    /** Status slug, e.g. `"live"` or `"finished"`. */
    val status: String,
    /** Human label for the status, e.g. `"LIVE"`, `"FT"`, `"HT"`. */
    val statusText: String,
    /** ISO 8601 or MySQL-style date string. */
    val kickoffIso: String,
    val competition: String,
    /** URL of the competition's logo. Blank = none. */
    val competitionLogo: String,
    /** Names of the channels that broadcast this match. */
    val broadcasts: List<String> = emptyList(),
    /** Known channel names for this match. */
    val knownChannels: List<String> = emptyList()
) {

    val isLive: Boolean
        get() {
            // Finished wins over every live signal below, so a row whose status says "ft" is never
            // live.
            if (isFinished) return false
            return status.equals("live", ignoreCase = true) ||
                status.equals("inprogress", ignoreCase = true) ||
                status.equals("in_progress", ignoreCase = true) ||
                status.equals("1st_half", ignoreCase = true) ||
                status.equals("2nd_half", ignoreCase = true) ||
                status.equals("halftime", ignoreCase = true) ||
                status.equals("ht", ignoreCase = true) ||
                status.equals("in", ignoreCase = true) ||
                statusText.contains("'") ||
                statusText.equals("HT", ignoreCase = true) ||
                statusText.equals("Halftime", ignoreCase = true) ||
                statusText.contains("LIVE", ignoreCase = true) ||
                statusText.contains("Qtr", ignoreCase = true) ||
                statusText.contains("Half", ignoreCase = true) ||
                statusText.contains("Set ", ignoreCase = true) ||
                statusText.contains("Inning", ignoreCase = true) ||
                statusText.contains("Period", ignoreCase = true) ||
                statusText.contains("Round", ignoreCase = true)
        }

    val isFinished: Boolean
        get() {
            return status.equals("finished", ignoreCase = true) ||
                status.equals("ended", ignoreCase = true) ||
                status.equals("post", ignoreCase = true) ||
                status.equals("final", ignoreCase = true) ||
                status.equals("ft", ignoreCase = true) ||
                statusText.equals("FT", ignoreCase = true) ||
                statusText.equals("AET", ignoreCase = true) ||
                statusText.equals("AP", ignoreCase = true) ||
                statusText.equals("Finished", ignoreCase = true) ||
                statusText.equals("Ended", ignoreCase = true) ||
                statusText.startsWith("Final", ignoreCase = true)
        }

    val isUpcoming: Boolean get() = !isLive && !isFinished

    /**
     * Common display: "Today 19:00" for today, or "Apr 21 • 19:00" otherwise.
     * Empty when [kickoffIso] is blank or unparseable.
     */
    fun formattedLocalKickoff(): String {
        val epoch = parseKickoffEpochSecOrNull() ?: return ""
        return runCatching {
            val now = Calendar.getInstance()
            val kickoff = Calendar.getInstance().apply { timeInMillis = epoch * 1000L }
            // Same day means year and day-of-year match in the device's default time zone.
            val sameDay = kickoff.get(Calendar.YEAR) == now.get(Calendar.YEAR) &&
                kickoff.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
            val timeFmt = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(epoch * 1000L))
            // The month name is always in US English, while the time uses the default locale.
            if (sameDay) "Today $timeFmt" else SimpleDateFormat("MMM d", Locale.US).format(Date(epoch * 1000L)) + " • $timeFmt"
        }.getOrNull().orEmpty()
    }

    /**
     * Kickoff as Unix epoch seconds when it lies more than 10 seconds after [nowSec];
     * otherwise 15 minutes after [nowSec].
     */
    fun parseKickoffEpochSec(nowSec: Long = System.currentTimeMillis() / 1000L): Long {
        val kickoff = parseKickoffEpochSecOrNull()
        // A kickoff that is unparseable, already past or within 10 seconds falls back to a time
        // 900 seconds ahead. For example, nowSec 1000 gives 1900.
        if (kickoff != null && kickoff > 10L + nowSec) return kickoff
        return nowSec + 900L
    }

    /**
     * Parse [kickoffIso] to a [Long] Unix epoch (seconds). Returns null if unparseable.
     * Handles MySQL `"YYYY-MM-DD HH:MM:SS"` and ISO 8601 with any offset or no tz suffix.
     */
    fun parseKickoffEpochSecOrNull(): Long? {
        val raw = kickoffIso.trim()
        // Anything shorter cannot hold a full yyyy-MM-dd date.
        if (raw.length < 10) return null
        return runCatching {
            // Normalise separators: space-split MySQL → T-split ISO.
            var t = raw.replace(' ', 'T')
            // Strip sub-second precision (e.g. ".000000") before the tz offset.
            t = Pattern.compile("\\.\\d+").matcher(t).replaceAll("")
            // Normalise offset to no-colon form for SimpleDateFormat ("+0000" not "+00:00").
            if (t.endsWith("Z", ignoreCase = true)) {
                // A 'Z' suffix is UTC, written as the numeric offset the pattern expects.
                t = t.dropLast(1) + "+0000"
            } else {
                val withColonDigits = Pattern.compile("[+-]\\d{2}:\\d{2}\$")
                if (withColonDigits.matcher(t).find()) {
                    // Drops the colon from a trailing offset: "+05:30" keeps everything before
                    // ":30", then re-appends "30", giving "+0530".
                    t = t.substring(0, t.length - 3) + t.substring(t.length - 2)
                } else {
                    val noColon = Pattern.compile("[+-]\\d{4}\$")
                    if (!noColon.matcher(t).find()) {
                        // No offset at all — treated as UTC.
                        t += "+0000"
                    }
                }
            }
            // Split off the 5-char offset; add missing seconds when the time is only HH:mm.
            val datePart = t.substring(0, t.length - 5)
            val tzPart = t.substring(t.length - 5)
            // Only the time part can hold colons once the offset is colon-free, so one colon means
            // HH:mm. For example, "...T19:00+0000" becomes "...T19:00:00+0000".
            val fmt = if (datePart.count { it == ':' } == 1) "$datePart:00$tzPart" else datePart + tzPart
            // The Z pattern letter needs the colon-free "+hhmm" form built above. The result is
            // milliseconds, hence the division by 1000.
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
                .parse(fmt)?.time?.div(1000L)
        }.getOrNull()
    }

    /**
     * Stable reminder key for this match, built from sport and team names.
     */
    fun reminderKey(): String {
        // Each run of characters outside a-z and 0-9 collapses to "_", so "Man Utd" and "Man-Utd"
        // give the same key. The id is not used, so the key stays the same across rows with
        // different ids.
        val s = sport.trim().lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]+"), "_")
        val h = homeTeam.trim().lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]+"), "_")
        val a = awayTeam.trim().lowercase(Locale.ROOT).replace(Regex("[^a-z0-9]+"), "_")
        return "sport_match_${s}_${h}_$a"
    }

    /** Encodes sport, teams, competition and broadcast channels into an alarm stream payload. */
    fun encodeAlarmStreamPayload(): String {
        val chans = broadcasts.joinToString(",") { sanitizeField(it) }
        return ALARM_STREAM_PREFIX + sanitizeField(sport) + "|" +
            sanitizeField(homeTeam) + "|" +
            sanitizeField(awayTeam) + "|" +
            sanitizeField(competition) + "|" +
            chans
    }

    companion object {
        const val ALARM_STREAM_PREFIX = "SPORT_MATCH|"

        /**
         * '|' is the payload field separator, so it must not appear inside a field.
         */
        @JvmStatic
        fun sanitizeField(s: String): String = s.replace('|', '/').trim()

        /** Rebuilds a match from [encodeAlarmStreamPayload] output; null when it is not one. */
        fun decodeAlarmStreamPayload(raw: String): LiveSportMatchItem? {
            if (!raw.startsWith(ALARM_STREAM_PREFIX)) return null
            val parts = raw.removePrefix(ALARM_STREAM_PREFIX).split('|')
            // Sport, home and away are required; competition and channels may be absent.
            if (parts.size < 3) return null
            // A blank sport falls back to "football".
            val sport = parts.getOrElse(0) { "" }.ifBlank { "football" }
            val home  = parts.getOrElse(1) { "" }
            val away  = parts.getOrElse(2) { "" }
            if (home.isBlank() || away.isBlank()) return null
            val comp  = parts.getOrElse(3) { "" }
            val chans = parts.getOrElse(4) { "" }
                .split(',')
                .map { it.trim() }
                .filter { it.isNotEmpty() }
            // A decoded match has no kickoff, logos or scores, and it is always marked live.
            return LiveSportMatchItem(
                id = "alarm_${sport}_${home}_$away",
                sport = sport,
                homeTeam = home,
                awayTeam = away,
                homeLogo = "",
                awayLogo = "",
                homeScore = "-",
                awayScore = "-",
                status = "live",
                statusText = "LIVE",
                kickoffIso = "",
                competition = comp,
                competitionLogo = "",
                broadcasts = chans
            )
        }
    }
}
