/*
 * Turns raw provider titles of movies and series into clean titles, years, grouping keys and
 * language or quality info, and collapses duplicate catalogue entries. fastCleanTitleAndYear is
 * the shared first stage: canonicalDedupeKey, buildCoreLikePattern and detectLanguageInfo all
 * start from its cleaned title, and the two deduplicate methods use it for fallback years.
 * Deduplication looks entries up by tmdbId and by canonicalDedupeKey, then merges matches through
 * the score-based merge helpers. Its index maps live only for one call, so no state carries
 * between calls. The language table and noise set are fixed lookups shared by tokenizing and title
 * trimming.
 */
package com.selsara.app.data.remote

import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import java.util.Locale
import kotlin.math.abs

/**
 * Detects language and quality tags in VOD titles and groups language variants of the same title.
 */
object LanguageVariantDetector {

    /**
     * One recognised language: code is what detectLanguageInfo returns, label is its display text,
     * and tokens are the lowercase words that identify it in titles and category names.
     */
    data class LangSpec(val code: String, val label: String, val tokens: Set<String>)

    // Languages recognised from title and category tokens
    private val KNOWN_LANGUAGES = listOf(
        LangSpec("AR", "العربية (Arabic)", setOf("ar", "ara", "arab", "arabic", "عربي", "عربى", "مترجم", "مدبلج", "مترجمة", "مدبلجة")),
        LangSpec("EN", "English (EN)", setOf("en", "eng", "english", "us", "usa", "uk")),
        LangSpec("ES", "Español (ES)", setOf("es", "esp", "spa", "spanish", "lat", "latino", "castellano")),
        LangSpec("DE", "Deutsch (DE)", setOf("de", "ger", "deu", "german", "deutsch")),
        LangSpec("FR", "Français (FR)", setOf("fr", "fre", "fra", "french", "vf", "vostfr", "multi-fr")),
        LangSpec("IT", "Italiano (IT)", setOf("it", "ita", "italian", "italiano")),
        LangSpec("PT", "Português (PT)", setOf("pt", "por", "br", "pt-br", "portugues", "dublado", "legendado")),
        LangSpec("TR", "Türkçe (TR)", setOf("tr", "tur", "turkish", "turkce", "altyazili", "dublaj")),
        LangSpec("NL", "Nederlands (NL)", setOf("nl", "dut", "nld", "dutch", "nl-subs")),
        LangSpec("RU", "Русский (RU)", setOf("ru", "rus", "russian")),
        LangSpec("FA", "فارسی (FA)", setOf("fa", "per", "farsi", "persian")),
        LangSpec("KU", "Kurdî (KU)", setOf("ku", "kur", "kurdish")),
        LangSpec("HI", "हिन्दी (HI)", setOf("hi", "hin", "hindi", "bollywood")),
        LangSpec("PL", "Polski (PL)", setOf("pl", "pol", "polish", "lektor"))
    )

    /**
     * Flattens KNOWN_LANGUAGES into a token-to-language lookup; if two specs listed the same
     * token, the later one would win because put overwrites.
     */
    private val TOKEN_TO_LANG: Map<String, LangSpec> = buildMap {
        KNOWN_LANGUAGES.forEach { spec ->
            spec.tokens.forEach { token -> put(token, spec) }
        }
    }

    /**
     * Lowercase quality, codec, release, service and Arabic promotional words, compared after
     * lowercasing with Locale.ROOT; fastCleanTitleAndYear drops them when they end a title or form
     * a short leading prefix.
     */
    private val STRIP_NOISE_WORDS = setOf(
        "4k", "uhd", "fhd", "hd", "sd", "hevc", "x265", "x264", "h264", "h265", "1080p", "720p", "2160p", "480p",
        "bluray", "blu-ray", "webrip", "webdl", "web-dl", "hdr", "hdr10", "dv", "dolby", "atmos", "dts", "aac", "ac3",
        "eac3", "multi", "multiaudio", "multi-audio", "sub", "subs", "subtitled", "dub", "dubbed", "dual", "extended",
        "uncut", "remastered", "imax", "vod", "vip", "top", "new", "raw", "cam", "hdcam", "telesync", "10bit", "8bit",
        "60fps", "netflix", "nf", "amzn", "dsnp", "atvp", "hbo", "shahid", "osn", "watchit", "starz", "appletv", "مترجم",
        "مدبلج", "مترجمة", "مدبلجة", "بجودة", "عالية", "حصري", "كامل", "كاملة", "بلوراي"
    )

    /**
     * True if any char falls in the basic Arabic block U+0600 to U+06FF.
     */
    private fun containsArabicScript(s: String): Boolean = s.any { it.code in 0x0600..0x06FF }

    /**
     * Only ASCII letters count, so accented Latin letters such as é alone give false.
     */
    private fun containsLatinLetters(s: String): Boolean =
        s.any { (it in 'A'..'Z') || (it in 'a'..'z') }

    /**
     * Splits s into lowercase runs of letters, digits or Arabic-block chars and adds each run to
     * sink; every other char ends a run, so "1080p-WEB" yields "1080p" and "web". Because sink is
     * a set, repeated words are kept once, and a LinkedHashSet keeps them in first-seen order.
     */
    private fun extractTokensInto(s: String, sink: MutableSet<String>) {
        if (s.isBlank()) return
        val sb = StringBuilder(16)
        for (ch in s) {
            if (ch.isLetterOrDigit() || ch.code in 0x0600..0x06FF) {
                sb.append(ch.lowercaseChar())
            } else if (sb.isNotEmpty()) {
                sink.add(sb.toString())
                sb.clear()
            }
        }
        // Flushes the last run, which has no trailing separator to end it.
        if (sb.isNotEmpty()) sink.add(sb.toString())
    }

    /**
     * Accepts exactly four digits whose value lies in 1920..2035; "1999" passes, while "1899" and
     * "12345" fail.
     */
    private fun isFourDigitYear(s: String): Boolean {
        if (s.length != 4) return false
        if (!(s[0].isDigit() && s[1].isDigit() && s[2].isDigit() && s[3].isDigit())) return false
        val y = (s[0] - '0') * 1000 + (s[1] - '0') * 100 + (s[2] - '0') * 10 + (s[3] - '0')
        return y in 1920..2035
    }

    /**
     * Keeps the entry with the higher metadata score as the base, or existing on a tie. It then
     * takes user state from both entries and fills blank metadata fields from the other one.
     */
    private fun mergeMovies(existing: VodMovieEntity, incoming: VodMovieEntity): VodMovieEntity {
        val best = if (movieMetadataScore(existing) >= movieMetadataScore(incoming)) existing else incoming
        val other = if (best === existing) incoming else existing
        // Progress comes from incoming when it was watched more recently, or when only incoming
        // has any progress; otherwise existing keeps its progress, so position and duration always
        // come from the same entry.
        val progressSource =
            when {
                incoming.lastWatchedAt > existing.lastWatchedAt -> incoming
                existing.watchProgressMs <= 0L && incoming.watchProgressMs > 0L -> incoming
                else -> existing
            }
        // isFavorite is OR-ed and lastWatchedAt takes the later time, so a merge never loses
        // either; each fill-in applies only when best's value is blank or null.
        return best.copy(
            isFavorite = existing.isFavorite || incoming.isFavorite,
            watchProgressMs = progressSource.watchProgressMs,
            watchDurationMs = progressSource.watchDurationMs,
            lastWatchedAt = maxOf(existing.lastWatchedAt, incoming.lastWatchedAt),
            year = best.year.ifBlank { other.year },
            posterUrl = best.posterUrl.ifBlank { other.posterUrl },
            backdropUrl = best.backdropUrl.ifBlank { other.backdropUrl },
            clearLogoUrl = best.clearLogoUrl.ifBlank { other.clearLogoUrl },
            tmdbId = best.tmdbId ?: other.tmdbId,
            genres = best.genres.ifBlank { other.genres },
            plot = best.plot.ifBlank { other.plot }
        )
    }

    /**
     * Uses the same base selection and fill-in as mergeMovies, but no watch progress is merged
     * here, so only favourite and last-watched time are combined from both.
     */
    private fun mergeSeries(existing: SeriesEntity, incoming: SeriesEntity): SeriesEntity {
        val best = if (seriesMetadataScore(existing) >= seriesMetadataScore(incoming)) existing else incoming
        val other = if (best === existing) incoming else existing
        return best.copy(
            isFavorite = existing.isFavorite || incoming.isFavorite,
            lastWatchedAt = maxOf(existing.lastWatchedAt, incoming.lastWatchedAt),
            year = best.year.ifBlank { other.year },
            posterUrl = best.posterUrl.ifBlank { other.posterUrl },
            backdropUrl = best.backdropUrl.ifBlank { other.backdropUrl },
            clearLogoUrl = best.clearLogoUrl.ifBlank { other.clearLogoUrl },
            tmdbId = best.tmdbId ?: other.tmdbId,
            genres = best.genres.ifBlank { other.genres },
            plot = best.plot.ifBlank { other.plot }
        )
    }

    /**
     * Rating plus fixed bonuses: 50 for TMDB enrichment, 25 for any poster, 10 more if the poster
     * URL contains tmdb.org, 12 for a backdrop, 8 for a clear logo and 3 for a four-character
     * year. Example: rating 7.0, enriched, with a poster on tmdb.org scores 7 + 50 + 25 + 10 = 92.
     * That beats rating 8.0 with a non-TMDB poster and a backdrop, at 8 + 25 + 12 = 45.
     */
    private fun movieMetadataScore(m: VodMovieEntity): Double {
        var s = m.rating
        if (m.tmdbEnriched) s += 50.0
        if (!m.posterUrl.isNullOrBlank()) s += 25.0
        if (m.posterUrl.contains("tmdb.org", ignoreCase = true)) s += 10.0
        if (!m.backdropUrl.isNullOrBlank()) s += 12.0
        if (!m.clearLogoUrl.isNullOrBlank()) s += 8.0
        if (m.year.length == 4) s += 3.0
        return s
    }

    /**
     * Same weights as movieMetadataScore, so movie and series merges choose their base the same
     * way.
     */
    private fun seriesMetadataScore(s: SeriesEntity): Double {
        var r = s.rating
        if (s.tmdbEnriched) r += 50.0
        if (!s.posterUrl.isNullOrBlank()) r += 25.0
        if (s.posterUrl.contains("tmdb.org", ignoreCase = true)) r += 10.0
        if (!s.backdropUrl.isNullOrBlank()) r += 12.0
        if (!s.clearLogoUrl.isNullOrBlank()) r += 8.0
        if (s.year.length == 4) r += 3.0
        return r
    }

    /**
     * Builds a LIKE pattern from up to three significant words (two or more characters, not "and"/"the")
     * of the cleaned title.
     */
    fun buildCoreLikePattern(cleanTitle: String, rawName: String = ""): String {
        // Cleans the raw name when one is given, otherwise the clean title, and falls back to
        // cleanTitle unchanged if cleaning yields a blank.
        val sFull = fastCleanTitleAndYear(rawName.ifBlank { cleanTitle }).first.ifBlank { cleanTitle }
        val words = ArrayList<String>(4)
        val sb = StringBuilder(16)
        // Words are runs of letters, digits or Arabic-block chars; case is kept as in the source.
        for (ch in sFull) {
            val keep = ch.isLetterOrDigit() || ch.code in 0x0600..0x06FF
            if (keep) {
                sb.append(ch)
            } else {
                if (sb.isNotEmpty()) {
                    val word = sb.toString()
                    // Words shorter than two chars and the articles "and" and "the", in any case,
                    // are dropped.
                    if (word.length >= 2 && word.lowercase(Locale.ROOT) != "and" && word.lowercase(Locale.ROOT) != "the") {
                        words.add(word)
                    }
                    sb.clear()
                }
            }
        }
        // The last word has no trailing separator, so it is checked here with the same filter.
        if (sb.isNotEmpty()) {
            val word = sb.toString()
            if (word.length >= 2 && word.lowercase(Locale.ROOT) != "and" && word.lowercase(Locale.ROOT) != "the") {
                words.add(word)
            }
        }
        if (words.isEmpty()) return ""
        // Example: "The Lord of the Rings" keeps Lord, of and Rings, giving "%Lord%of%Rings%";
        // with no kept words the result is an empty string.
        return "%" + words.take(3).joinToString("%") + "%"
    }

    /**
     * Normalized key for grouping titles: folds Arabic letter variants, drops diacritics and tatweel,
     * spells '&' as "and" and collapses separators to single spaces.
     */
    fun canonicalDedupeKey(cleanTitle: String, rawName: String = ""): String {
        // cleanTitle is preferred; rawName is cleaned only when cleanTitle is blank.
        val sFull = if (cleanTitle.isNotBlank()) {
            fastCleanTitleAndYear(cleanTitle).first
        } else {
            fastCleanTitleAndYear(rawName).first
        }
        if (sFull.isBlank()) return ""
        val sb = StringBuilder(sFull.length + 4)
        // lastSpace starts true so leading separators never emit a space; it records whether sb
        // ends in a space, so runs of separators collapse to one.
        var lastSpace = true
        for (ch in sFull) {
            when {
                // Tatweel and the Arabic diacritic range U+064B to U+065F are dropped without
                // affecting spacing.
                ch == 'ـ' -> continue
                ch.code in 0x064B..0x065F -> continue
                // Hamza and madda forms of alef fold to bare alef, alef maqsura folds to ya and ta
                // marbuta to ha, so spelling variants share one key.
                ch == 'أ' || ch == 'إ' || ch == 'آ' || ch == 'ٱ' -> {
                    sb.append('ا')
                    lastSpace = false
                }
                ch == 'ى' -> {
                    sb.append('ي')
                    lastSpace = false
                }
                ch == 'ة' -> {
                    sb.append('ه')
                    lastSpace = false
                }
                // '&' becomes " and " with single spacing: "Tom & Jerry" gives "tom and jerry",
                // the same key as a title spelled with "and".
                ch == '&' -> {
                    if (!lastSpace) {
                        sb.append(' ')
                    }
                    sb.append("and ")
                    lastSpace = true
                }
                ch.isLetterOrDigit() || ch.code in 0x0600..0x06FF -> {
                    sb.append(ch.lowercaseChar())
                    lastSpace = false
                }
                else -> {
                    // Any other char acts as a separator: at most one space, and none at the
                    // start.
                    if (!lastSpace) {
                        sb.append(' ')
                        lastSpace = true
                    }
                }
            }
        }
        // trim removes the trailing space that '&' or a final separator may leave.
        return sb.toString().trim()
    }

    /**
     * One pass: exact tmdbId match, or the same dedupe key with years at most 2 apart.
     */
    fun deduplicateMovies(movies: List<VodMovieEntity>, limit: Int = Int.MAX_VALUE): List<VodMovieEntity> {
        // With zero or one entry there is nothing to merge, but limit still caps the result.
        if (movies.size <= 1) return movies.take(limit)
        // Initial capacity is capped at 2048 only to avoid a large preallocation; the list still
        // grows past it.
        val out = ArrayList<VodMovieEntity>(minOf(movies.size, if (limit > 2048) 2048 else limit))
        // Maps a positive tmdbId to the out index of the entry holding it.
        val tmdbToIndex = HashMap<Int, Int>(movies.size)
        // For each dedupe key, the out indices that share it, in insertion order.
        val bucketIndices = HashMap<String, ArrayList<Int>>(movies.size)
        // Parallel to out: the year used for each entry's comparison, which is the first known
        // year among the items merged into it.
        val storedYears = ArrayList<Int?>(movies.size)

        for (m in movies) {
            // Non-positive ids are treated as absent.
            val tid = m.tmdbId?.takeIf { it > 0 }
            val key = canonicalDedupeKey(m.cleanTitle, m.name)
            // The year field is used when it parses as an integer; otherwise the year found by
            // cleaning the raw name is used, or null if there is none.
            val y: Int? = m.year.toIntOrNull() ?: fastCleanTitleAndYear(m.name).second.toIntOrNull()

            var match = -1
            // An id match wins. Otherwise the first entry with the same key and no conflicting id is
            // taken whose stored year is within 2, or where either year is unknown.
            if (tid != null) {
                match = tmdbToIndex[tid] ?: -1
            }
            if (match < 0 && key.isNotEmpty()) {
                val list = bucketIndices[key]
                if (list != null) {
                    for (idx in list) {
                        val o = storedYears[idx]
                        val otid = out[idx].tmdbId?.takeIf { it > 0 }
                        // Two entries with different positive ids never merge by key. Example:
                        // "Dune" 2021 and "Dune" 1984 share the key "dune" but are 37 years apart,
                        // so both stay. A later "Dune (2021)" with tmdbId 7 joins the 2021 entry,
                        // whose id is null.
                        if ((tid == null || otid == null || otid == tid) && (y == null || o == null || abs(y - o) <= 2)) {
                            match = idx
                            break
                        }
                    }
                }
            }

            if (match >= 0) {
                // The merged entry replaces the old one in place, so out keeps first-seen order.
                val nm = mergeMovies(out[match], m)
                out[match] = nm
                // A stored year is filled only when missing and is never replaced by a later
                // item's year.
                if (storedYears[match] == null && y != null) storedYears[match] = y
                // putIfAbsent keeps the first index seen for an id, so an id gained by merging
                // becomes findable without moving an existing mapping.
                nm.tmdbId?.takeIf { it > 0 }?.let { tmdbToIndex.putIfAbsent(it, match) }
            } else if (out.size < limit) {
                // Once out holds limit entries, unmatched items are dropped, while matching items
                // still merge into kept entries.
                val idx = out.size
                out.add(m)
                storedYears.add(y)
                if (tid != null) tmdbToIndex[tid] = idx
                if (key.isNotEmpty()) {
                    bucketIndices.getOrPut(key) { ArrayList(2) }.add(idx)
                }
            }
        }
        return out
    }

    /**
     * Runs the same single-pass algorithm as deduplicateMovies over SeriesEntity, merging with
     * mergeSeries. An id match comes first, then the first key-bucket entry with a compatible id
     * and years at most 2 apart; matches merge in place, and new entries are added only while out
     * is under limit.
     */
    fun deduplicateSeries(seriesList: List<SeriesEntity>, limit: Int = Int.MAX_VALUE): List<SeriesEntity> {
        if (seriesList.size <= 1) return seriesList.take(limit)
        val out = ArrayList<SeriesEntity>(minOf(seriesList.size, if (limit > 2048) 2048 else limit))
        val tmdbToIndex = HashMap<Int, Int>(seriesList.size)
        val bucketIndices = HashMap<String, ArrayList<Int>>(seriesList.size)
        val storedYears = ArrayList<Int?>(seriesList.size)

        for (s in seriesList) {
            val tid = s.tmdbId?.takeIf { it > 0 }
            val key = canonicalDedupeKey(s.cleanTitle, s.name)
            val y: Int? = s.year.toIntOrNull() ?: fastCleanTitleAndYear(s.name).second.toIntOrNull()

            var match = -1
            if (tid != null) {
                match = tmdbToIndex[tid] ?: -1
            }
            if (match < 0 && key.isNotEmpty()) {
                val list = bucketIndices[key]
                if (list != null) {
                    for (idx in list) {
                        val o = storedYears[idx]
                        val otid = out[idx].tmdbId?.takeIf { it > 0 }
                        if ((tid == null || otid == null || otid == tid) && (y == null || o == null || abs(y - o) <= 2)) {
                            match = idx
                            break
                        }
                    }
                }
            }

            if (match >= 0) {
                val ns = mergeSeries(out[match], s)
                out[match] = ns
                if (storedYears[match] == null && y != null) storedYears[match] = y
                ns.tmdbId?.takeIf { it > 0 }?.let { tmdbToIndex.putIfAbsent(it, match) }
            } else if (out.size < limit) {
                val idx = out.size
                out.add(s)
                storedYears.add(y)
                if (tid != null) tmdbToIndex[tid] = idx
                if (key.isNotEmpty()) {
                    bucketIndices.getOrPut(key) { ArrayList(2) }.add(idx)
                }
            }
        }
        return out
    }

    /**
     * Name tokens are added before category tokens, so a language word in the title outranks one
     * in the category.
     */
    fun detectLanguageInfo(name: String, categoryName: String = ""): MediaLanguageInfo {
        val cleanTitle = fastCleanTitleAndYear(name).first
        val tokens = LinkedHashSet<String>()
        extractTokensInto(name, tokens)
        extractTokensInto(categoryName, tokens)

        // The first token, in that order, that names a known language sets the language.
        var primaryLang: LangSpec? = tokens.firstNotNullOfOrNull { TOKEN_TO_LANG[it] }

        // Without a language token, Arabic script in the name counts as Arabic only when the
        // cleaned title has no ASCII letters, so a mixed-script title stays DEFAULT.
        if (primaryLang == null && containsArabicScript(name) && !containsLatinLetters(cleanTitle)) {
            primaryLang = KNOWN_LANGUAGES.first { it.code == "AR" }
        }

        // Subtitled is checked before dubbed, so a title tagged with both is reported as subtitled
        // only.
        val qualityParts = mutableListOf<String>()
        if (tokens.contains("مترجم") || tokens.contains("مترجمة") || tokens.contains("sub") || tokens.contains("subs") ||
            tokens.contains("subtitled") || tokens.contains("vostfr") || tokens.contains("legendado")) {
            qualityParts.add("Subtitled • مترجم")
        } else if (tokens.contains("مدبلج") || tokens.contains("مدبلجة") || tokens.contains("dub") || tokens.contains("dubbed") ||
            tokens.contains("vf") || tokens.contains("dublado")) {
            qualityParts.add("Dubbed • مدبلج")
        }

        // Resolution tags rank 4K, then 1080p, then 720p or HD, and only the highest found is
        // added. Example: "Dune 2021 FR 1080p" gives code FR and editionTag "1080p FHD".
        if (tokens.contains("4k") || tokens.contains("uhd") || tokens.contains("2160p")) {
            qualityParts.add("4K UHD")
        } else if (tokens.contains("1080p") || tokens.contains("fhd")) {
            qualityParts.add("1080p FHD")
        } else if (tokens.contains("720p") || tokens.contains("hd")) {
            qualityParts.add("HD")
        }

        val langCode = primaryLang?.code ?: "DEFAULT"
        // Without a detected language, the label is the trimmed category name, or "Original /
        // Default" when that is blank.
        val langLabel = primaryLang?.label ?: categoryName.trim().ifBlank { "Original / Default" }

        return MediaLanguageInfo(
            code = langCode,
            displayLabel = langLabel,
            editionTag = qualityParts.joinToString(" • "),
            canonicalTitle = cleanTitle.lowercase()
        )
    }

    /**
     * Strips leading tag prefixes, bracketed parts and trailing language/quality tokens.
     * Returns the clean title and the year found (empty if none).
     */
    fun fastCleanTitleAndYear(rawName: String): Pair<String, String> {
        val s = rawName
        if (s.isEmpty()) return "" to ""
        var foundYear = ""
        // start moves past leading tags, and the loop repeats, so stacked prefixes such as "[VIP]
        // EN - " are all skipped.
        var start = 0
        val n = s.length
        while (start < n) {
            val ch = s[start]
            if (ch == '[' || ch == '(') {
                val close = if (ch == '[') ']' else ')'
                val inner = start + 1
                val end = s.indexOf(close, inner)
                // A leading bracket counts as a tag only if it closes within 12 chars of its
                // opening; a bracketed year such as "(1999)" is left for the second pass to
                // record.
                if (end <= start + 12 && inner <= end) {
                    val yearInside = s.substring(inner, end).trim()
                    if (!isFourDigitYear(yearInside)) {
                        // Leading non-year bracket tag: skip it and the separators after it
                        start = end + 1
                        while (start < n && (s[start].isWhitespace() || s[start] == '-' || s[start] == '|' || s[start] == ':')) {
                            start++
                        }
                        continue
                    }
                }
            }
            // Only the first 12 chars after start are searched for a prefix separator.
            val stopWindow = (start + 12).coerceAtMost(n)
            var cut = -1
            for (j in start until stopWindow) {
                val c2 = s[j]
                // A bar character ends a prefix with no further check.
                if (c2 == '|' || c2 == '¦' || c2 == '┃') {
                    cut = j
                    break
                }
                // A dash or colon followed by a space ends a prefix only when the text before it
                // has at least two chars and is a language token or noise word. "EN - " qualifies,
                // but "Spider-Man" does not, because no space follows the dash.
                if (c2 == '-' || c2 == ':') {
                    if (j + 1 < n && s[j + 1] == ' ') {
                        if (j > start + 1) {
                            val prefix = s.substring(start, j).trim().lowercase(Locale.ROOT)
                            if (TOKEN_TO_LANG.containsKey(prefix) || prefix in STRIP_NOISE_WORDS) {
                                cut = j
                                break
                            }
                        }
                    }
                }
            }
            if (cut >= 0) {
                start = cut + 1
                while (start < n && (s[start].isWhitespace() || s[start] == '-' || s[start] == '|')) {
                    start++
                }
                continue
            }
            break
        }
        // If stripping consumed the whole string, start equals n and the original is kept.
        var withoutAfterTags = s
        if (start in 1..<n) {
            withoutAfterTags = s.substring(start)
        }
        val sbClean = StringBuilder(withoutAfterTags.length)
        var i = 0
        // Second pass: bracketed groups are removed entirely, a four-digit year inside one is
        // remembered (the last one wins), and underscores and bars become spaces; an unclosed
        // bracket is kept as a literal char.
        while (i < withoutAfterTags.length) {
            when (val ch = withoutAfterTags[i]) {
                '(', '[' -> {
                    val closeCh = if (ch == '(') ')' else ']'
                    val closeIdx = withoutAfterTags.indexOf(closeCh, i + 1)
                    if (closeIdx > i) {
                        val content = withoutAfterTags.substring(i + 1, closeIdx)
                        val content2 = content.trim()
                        if (isFourDigitYear(content2)) {
                            foundYear = content2
                        }
                        i = closeIdx + 1
                    } else {
                        sbClean.append(ch)
                        i++
                    }
                }
                '_', '|' -> {
                    sbClean.append(' ')
                    i++
                }
                else -> {
                    sbClean.append(ch)
                    i++
                }
            }
        }
        val parts = ArrayList<String>()
        for (part in sbClean.toString().split(' ')) {
            if (part.isNotBlank()) parts.add(part)
        }
        // No words left means the name held only brackets or separators, so the raw string is
        // returned.
        if (parts.isEmpty()) return s to foundYear

        // Trailing years, noise words and language tokens are peeled from the end, but at least
        // one word always remains; a trailing year is reported only when no bracketed year was
        // found.
        var endIdx = parts.size
        while (endIdx > 1) {
            val w = parts[endIdx - 1].trim('-', ':', '/', '.').lowercase(Locale.ROOT)
            when {
                isFourDigitYear(w) -> {
                    if (foundYear.isEmpty()) foundYear = w
                    endIdx--
                }
                w in STRIP_NOISE_WORDS -> endIdx--
                TOKEN_TO_LANG.containsKey(w) -> endIdx--
                else -> break
            }
        }
        // A leading two-letter language token such as "EN" is dropped, and only when more than one
        // word remains.
        var beginIdx = 0
        if (endIdx > 1) {
            val w = parts[0].trim('-', ':', '.').lowercase(Locale.ROOT)
            if (w.length == 2 && TOKEN_TO_LANG.containsKey(w)) {
                beginIdx++
            }
        }
        val cleaned = parts.subList(beginIdx, endIdx)
            .joinToString(" ")
            .trim('-', ':', '|', ' ')
        // Example: "[VIP] EN - The Matrix (1999) 1080p" skips "[VIP]" and "EN - ", records 1999
        // from the brackets and drops the trailing "1080p", returning ("The Matrix", "1999"). An
        // empty result falls back to the raw name.
        return (cleaned.ifEmpty { s }) to foundYear
    }
}
