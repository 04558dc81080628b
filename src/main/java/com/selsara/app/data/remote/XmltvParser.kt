/*
 * Turns XMLTV guide data into EpgProgramEntity rows, either by downloading it over HTTP or by
 * reading a given stream, and hands results to a callback in batches instead of building one large
 * list. parseStreaming tries each provider URL candidate with each fallback user agent until one
 * request succeeds, then passes the body to parseInputStreamStreaming. parse is a collector built
 * on parseStreaming. The stream path detects gzip, pull-parses programme elements, filters them by
 * channel and by a time window around now, and converts their start and stop attributes with
 * parseXmltvTimestamp. Every stored time is in Unix seconds.
 */
package com.selsara.app.data.remote

import android.util.Xml
import com.selsara.app.data.model.EpgProgramEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.xmlpull.v1.XmlPullParser
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.zip.GZIPInputStream

/**
 * Lightweight XMLTV reader with streaming batch output for large guide feeds.
 */
class XmltvParser {

    /** Trims the URL and adds http:// when it has no scheme. */
    private fun normalizeEpgUrl(url: String): String {
        val cleaned = url.trim()
        if (cleaned.isEmpty()) return cleaned
        if (cleaned.startsWith("http://", true)) return cleaned
        if (cleaned.startsWith("https://", true)) return cleaned
        return "http://$cleaned"
    }

    /**
     * Parse XMLTV into batches of [EpgProgramEntity].
     * [onBatch] is called for each full batch and once more for the remainder.
     */
    suspend fun parseStreaming(
        playlistId: Long,
        epgUrl: String,
        batchSize: Int = 500,
        maxPrograms: Int = 150_000,
        allowedChannelIds: Set<String>? = null,
        onBatch: suspend (List<EpgProgramEntity>) -> Unit,
    ): Int = withContext(Dispatchers.IO) {
        // An empty candidate list ends the call with 0, with no request and no callback.
        val candidates = NetworkClient.buildProviderUrlCandidates(epgUrl)
        if (candidates.isEmpty()) return@withContext 0

        var lastError: Throwable? = null
        var delivered = false
        // This wrapper records that at least one batch reached the caller. From then on a failure
        // is rethrown instead of retried, because a retry would parse the feed from the start and
        // deliver the same programmes twice.
        val trackingOnBatch: suspend (List<EpgProgramEntity>) -> Unit = { items ->
            delivered = true
            onBatch(items)
        }
        // Candidates form the outer loop, so every user agent is tried on one URL before the next
        // URL is tried.
        for (candidate in candidates) {
            for (userAgent in NetworkClient.IPTV_FALLBACK_USER_AGENTS) {
                try {
                    val request = Request.Builder()
                        .url(candidate)
                        .header("User-Agent", userAgent)
                        .header("Accept", "application/xml, text/xml, application/gzip, */*")
                        .get()
                        .build()

                    // use closes the response and its body stream once parsing returns or throws.
                    // parseInputStreamStreaming never closes the stream itself.
                    NetworkClient.iptvBulkHttpClient.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) {
                            // A non-2xx status is raised as an IOException, so the catch below
                            // records it and moves on to the next attempt.
                            throw IOException("XMLTV EPG server returned HTTP ${response.code} ${response.message}")
                        }
                        val body = response.body ?: throw IOException("Empty XMLTV EPG response body")
                        // The first successful download ends both loops, and its programme count
                        // becomes the result.
                        return@withContext parseInputStreamStreaming(
                            playlistId = playlistId,
                            rawStream = body.byteStream(),
                            urlHint = candidate,
                            batchSize = batchSize,
                            maxPrograms = maxPrograms,
                            allowedChannelIds = allowedChannelIds,
                            onBatch = trackingOnBatch,
                        )
                    }
                } catch (t: Throwable) {
                    // Cancellation always propagates, so a cancelled coroutine is not treated as a
                    // failed attempt.
                    if (t is CancellationException || delivered) throw t
                    // Only the most recent failure is kept for the final error.
                    lastError = t
                }
            }
        }
        // This is reached only when no attempt succeeded. An IOException is rethrown as it is and
        // any other failure is wrapped. With no attempts at all, the generic message is used with
        // a null cause.
        throw lastError as? IOException
            ?: IOException(lastError?.message ?: "Failed to load XMLTV EPG", lastError)
    }

    /** Buffered parse that collects every program (prefer [parseStreaming] for large feeds). */
    suspend fun parse(
        playlistId: Long,
        epgUrl: String,
        maxPrograms: Int = 100_000,
    ): List<EpgProgramEntity> = withContext(Dispatchers.IO) {
        val collected = ArrayList<EpgProgramEntity>(4096)
        // No channel filter is passed, so every channel in the feed is kept, up to maxPrograms.
        parseStreaming(
            playlistId = playlistId,
            epgUrl = epgUrl,
            batchSize = 1_000,
            maxPrograms = maxPrograms,
        ) { batch ->
            collected.addAll(batch)
        }
        collected
    }

    /**
     * Reads the first two bytes and wraps the stream in GZIPInputStream when they are 0x1f 0x8b,
     * so compressed and plain feeds reach the same parser. mark and reset put the two bytes back.
     * An empty stream reads -1 and is passed on unwrapped.
     */
    private fun unwrapGzipIfNeeded(input: InputStream, urlHint: String): InputStream {
        val buffered = if (input is BufferedInputStream) input else BufferedInputStream(input, 65536)
        buffered.mark(4)
        val b1 = buffered.read()
        val b2 = buffered.read()
        buffered.reset()

        val isGzipMagic = b1 == 0x1f && b2 == 0x8b

        return when {
            isGzipMagic -> GZIPInputStream(buffered, 65536)
            else -> buffered
        }
    }

    /**
     * Pull-parses one XMLTV stream. A programme is emitted only when its channel passes the
     * filter, its times parse, it ends after it starts, it overlaps the window around now, and it
     * has a non-blank title. Programmes reach onBatch as copies of batchSize items, followed by
     * one remainder, and the return value is the number emitted. The stream is not closed here. A
     * batchSize of 0 flushes after every programme, and a negative one fails when the batch list
     * is created.
     */
    suspend fun parseInputStreamStreaming(
        playlistId: Long,
        rawStream: InputStream,
        urlHint: String = "",
        batchSize: Int = 500,
        maxPrograms: Int = 150_000,
        allowedChannelIds: Set<String>? = null,
        onBatch: suspend (List<EpgProgramEntity>) -> Unit,
    ): Int = withContext(Dispatchers.IO) {
        val inputStream = unwrapGzipIfNeeded(rawStream, urlHint)
        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(InputStreamReader(inputStream, Charsets.UTF_8))

        val nowMs = System.currentTimeMillis()
        val windowStartSec = nowMs / 1000L - PAST_WINDOW_SECONDS
        val windowEndSec = nowMs / 1000L + FUTURE_WINDOW_SECONDS
        // An empty allow-list counts as no filter. Lookups use the lowercased channel attribute,
        // so entries must be lowercase to match.
        val allowed = allowedChannelIds?.takeIf { it.isNotEmpty() }

        // All timestamp conversions in this call share this calendar, and parseXmltvTimestamp
        // clears it before each use.
        val utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
        val batch = ArrayList<EpgProgramEntity>(batchSize)

        var xmlEventType = parser.eventType
        var count = 0
        var channelId = ""
        var title = ""
        var desc = ""
        var icon = ""
        var startSec = 0L
        var endSec = 0L
        // inProgramme is true only between an accepted programme start tag and its end tag. Child
        // tags and text are used only while it is set.
        var inProgramme = false
        var currentTag = ""

        // The limit counts only emitted programmes, so skipped ones never stop the loop. With
        // maxPrograms 0, nothing is read and onBatch is never called.
        while (xmlEventType != XmlPullParser.END_DOCUMENT && count < maxPrograms) {
            when (xmlEventType) {
                XmlPullParser.START_TAG -> {
                    val tagName = parser.name.orEmpty()
                    if (tagName.equals("programme", ignoreCase = true)) {
                        val startAttr = parser.getAttributeValue(null, "start")?.trim().orEmpty()
                        val stopAttr = parser.getAttributeValue(null, "stop")?.trim().orEmpty()
                        val chanAttr = parser.getAttributeValue(null, "channel")?.trim().orEmpty()

                        val idAllowed = chanAttr.isNotEmpty() &&
                            (allowed == null || chanAttr.lowercase() in allowed)
                        // startMs and endMs hold Unix seconds from parseXmltvTimestamp, and 0
                        // marks a missing or unparseable value. For a channel that is not allowed,
                        // no timestamp is parsed.
                        val startMs = if (idAllowed) parseXmltvTimestamp(startAttr, utcCal) ?: 0L else 0L
                        // Without a stop time the programme is assumed to last one hour.
                        val endMs = if (idAllowed) {
                            parseXmltvTimestamp(stopAttr, utcCal)
                                ?: if (startMs > 0L) startMs + 3_600L else 0L
                        } else {
                            0L
                        }

                        // Example with now at 1,000,000 seconds: the window runs from 827,200 to
                        // 1,259,200. A programme from 800,000 to 830,000 is kept because it ends
                        // inside the window. One ending at 827,199 is dropped.
                        if (idAllowed && startMs > 0L && endMs > startMs &&
                            endMs >= windowStartSec && startMs <= windowEndSec
                        ) {
                            inProgramme = true
                            channelId = chanAttr
                            title = ""
                            desc = ""
                            icon = ""
                            startSec = startMs
                            endSec = endMs
                        } else {
                            // The children of a rejected programme are still parsed, but their
                            // tags and text are ignored and nothing is emitted at its end tag.
                            inProgramme = false
                        }
                        currentTag = ""
                    } else if (inProgramme) {
                        // Only the latest child start tag is remembered, and any end tag clears
                        // it. Text that follows a closed nested element is therefore not
                        // attributed to the outer tag.
                        currentTag = tagName.lowercase(Locale.ROOT)
                        if (currentTag == "icon") {
                            val src = parser.getAttributeValue(null, "src")?.trim().orEmpty()
                            // The first non-empty icon src is kept, and later ones are ignored.
                            if (src.isNotEmpty() && icon.isEmpty()) icon = src
                        }
                    }
                }
                XmlPullParser.TEXT -> {
                    // Blank text, such as whitespace between elements, is skipped and never clears
                    // a field.
                    if (inProgramme && currentTag.isNotEmpty()) {
                        val text = parser.text
                        if (!text.isNullOrBlank()) {
                            when (currentTag) {
                                "title" -> if (title.isEmpty()) title = text.trim()
                                // A sub-title only fills an empty description; a desc always replaces it.
                                "desc", "sub-title" ->
                                    if (desc.isEmpty()) desc = text.trim()
                                    else if (currentTag == "desc") desc = text.trim()
                            }
                        }
                    }
                }
                XmlPullParser.END_TAG -> {
                    if ((parser.name ?: "").equals("programme", ignoreCase = true)) {
                        // A programme with no non-blank title is dropped and does not count toward
                        // maxPrograms.
                        if (inProgramme && title.isNotEmpty()) {
                            batch.add(
                                EpgProgramEntity(
                                    playlistId = playlistId,
                                    channelEpgId = channelId,
                                    title = title,
                                    description = desc,
                                    startEpochSec = startSec,
                                    endEpochSec = endSec,
                                    iconUrl = icon,
                                )
                            )
                            count++
                            if (batch.size >= batchSize) {
                                // A copy is passed because this list is cleared and refilled right
                                // after, so the callback may keep what it receives.
                                onBatch(batch.toList())
                                batch.clear()
                            }
                        }
                        inProgramme = false
                        currentTag = ""
                    } else {
                        currentTag = ""
                    }
                }
            }
            try {
                // Any parser error ends the loop. Programmes already collected are still flushed
                // below and counted.
                xmlEventType = parser.next()
            } catch (_: Exception) {
                break
            }
        }

        // The remainder is sent once. Nothing is sent here when the count is an exact multiple of
        // batchSize.
        if (batch.isNotEmpty()) {
            onBatch(batch.toList())
            batch.clear()
        }
        count
    }

    /**
     * Reads s[start until end] as an ASCII decimal number. It returns -1 at the first character
     * outside 0 to 9, and callers reject that value through their range checks.
     */
    private fun parseDigits(s: String, start: Int, end: Int): Int {
        var value = 0
        for (i in start until end) {
            val d = s[i].code - '0'.code
            if (d !in 0..9) return -1
            value = value * 10 + d
        }
        return value
    }

    /**
     * Parse XMLTV timestamp → Unix seconds.
     *
     * Uses Calendar arithmetic in UTC and applies an optional +HHMM / -HH:MM offset.
     */
    internal fun parseXmltvTimestamp(raw: String, utcCal: Calendar): Long? {
        val s = raw
        val len = s.length
        // Twelve characters is the shortest YYYYMMDDhhmm value, so shorter input is rejected
        // before scanning.
        if (len < 12) return null

        var i = 0
        while (i < len && s[i].isWhitespace()) i++
        val digitStart = i
        // The leading digit run must hold at least year, month, day, hour and minute. isDigit also
        // accepts non-ASCII digits, which parseDigits turns into -1 and the range check below
        // rejects.
        while (i < len && s[i].isDigit()) i++
        if (i - digitStart < 12) return null

        val year = parseDigits(s, digitStart, digitStart + 4)
        val month = parseDigits(s, digitStart + 4, digitStart + 6)
        val day = parseDigits(s, digitStart + 6, digitStart + 8)
        val hour = parseDigits(s, digitStart + 8, digitStart + 10)
        val minute = parseDigits(s, digitStart + 10, digitStart + 12)
        // Seconds are read only when the run has 14 or more digits. Digits beyond the fourteenth
        // are ignored.
        val second = if (i - digitStart >= 14) parseDigits(s, digitStart + 12, digitStart + 14) else 0

        // Day is checked only against 1 to 31. The lenient default Calendar rolls a day past a
        // month's end, such as the 31st of a 30-day month, into the next month.
        if (year < 1970 || month !in 1..12 || day !in 1..31 ||
            hour !in 0..23 || minute !in 0..59 || second !in 0..59
        ) {
            return null
        }

        // clear resets every field, including milliseconds left from creation or from a previous
        // call, so the result depends only on the fields set below.
        utcCal.clear()
        // Calendar months are zero-based, so month 1 becomes 0.
        utcCal.set(year, month - 1, day, hour, minute, second)
        val epochSec = utcCal.timeInMillis / 1000L

        while (i < len && s[i].isWhitespace()) i++
        if (i < len && (s[i] == '+' || s[i] == '-')) {
            val sign = if (s[i] == '+') 1 else -1
            var pos = i + 1
            var offH = 0
            // The hour offset only counts when it has two digits.
            if (i + 3 <= len && s[pos].isDigit() && s[pos + 1].isDigit()) {
                offH = parseDigits(s, pos, pos + 2)
                pos += 2
            }
            // The colon is optional, so +0530 and +05:30 both give five hours thirty minutes.
            if (pos < len && s[pos] == ':') pos++
            val offM = if (pos + 2 <= len && s[pos].isDigit() && s[pos + 1].isDigit()) {
                parseDigits(s, pos, pos + 2)
            } else {
                0
            }
            // The offset is subtracted to turn local time into UTC. For example, +0130 subtracts
            // 5,400 seconds and -05:00 adds 18,000.
            return epochSec - sign * (offH * 3_600L + offM * 60L)
        }
        // Without a sign the time is taken as UTC. Other trailing text is ignored.
        return epochSec
    }

    companion object {
        /**
         * 172,800 seconds is 48 hours before now and 259,200 seconds is 72 hours after now.
         * Together they bound which programmes are kept.
         */
        private const val PAST_WINDOW_SECONDS = 172_800L
        private const val FUTURE_WINDOW_SECONDS = 259_200L
    }
}
