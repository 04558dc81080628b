/*
 * Ranks candidate movies and series for a personalised row by classifying each title with keyword
 * matching into topic buckets, a spoken language and a subtitle language, then weighting those
 * features from the user's own history. In buildRecommendations, watched, favourite, episode and
 * home-pinned items feed absorbFeatures, which fills three local weight maps. The top topics and
 * heaviest languages are then taken from those maps, and scoreCandidate scores every unblocked
 * candidate against them. Sorted results go to LanguageVariantDetector with the limit.
 * extractRawFeatures is the one classifier for both history and candidates, so editing a keyword
 * shifts both sides, and extractTopicSearchKeywords reuses it to count topics.
 */
package com.selsara.app.data.repository

import app.core.SubtitleLanguage
import com.selsara.app.data.model.AdultContentDetector
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.LanguageVariantDetector

/**
 * Holds no mutable state, only constant tables. Every weight map is created inside a call, so
 * calls do not affect each other.
 */
object ForYouRecommendationEngine {
    /**
     * Keywords are matched as plain substrings of lower-cased text, so a keyword with an
     * upper-case letter can never match, and short ones also hit inside longer words ("war" inside
     * "award"). The first keyword of each list and its first Arabic-script keyword are what
     * extractTopicSearchKeywords emits, so list order matters.
     */
    enum class TopicBucket(val displayEn: String, val keywords: List<String>) {
        HORROR(
            "Horror & Thriller",
            listOf("horror", "scary", "thriller", "slasher", "zombie", "paranormal", "supernatural", "ghost", "evil", "رعب", "اثارة", "إثارة", "تشويق", "اشباح", "أشباح", "horreur", "terror", "suspense", "korku", "gerilim")
        ),
        ACTION(
            "Action & Adventure",
            listOf("action", "adventure", "war", "martial", "combat", "mission", "اكشن", "أكشن", "مغامرة", "مغامرات", "حرب", "قتال", "accion", "acción", "aventure", "aksiyon", "macera")
        ),
        SCI_FI_FANTASY(
            "Sci-Fi & Fantasy",
            listOf("sci-fi", "scifi", "science fiction", "fantasy", "marvel", "space", "cyber", "alien", "dragon", "خيال علمي", "خيال", "فانتازيا", "فضاء", "fantastique", "ciencia ficcion", "bilim kurgu")
        ),
        CRIME_MYSTERY(
            "Crime & Mystery",
            listOf("crime", "mystery", "detective", "mafia", "gangster", "heist", "police", "investigation", "جريمة", "غموض", "بوليسي", "تحقيق", "مافيا", "policier", "crimen", "misterio", "suç", "gizem")
        ),
        DRAMA_ROMANCE(
            "Drama & Romance",
            listOf("drama", "romance", "romantic", "biography", "history", "historical", "دراما", "رومانسي", "رومانسية", "تاريخي", "سيرة", "drame", "romantik", "tarih")
        ),
        COMEDY(
            "Comedy",
            listOf("comedy", "sitcom", "funny", "stand-up", "standup", "humor", "كوميديا", "كوميدي", "ضحك", "comédie", "comedia", "komödie", "komedi")
        ),
        ANIME_FAMILY(
            "Animation & Anime",
            listOf("animation", "anime", "cartoon", "family", "kids", "disney", "pixar", "انمي", "أنمي", "كرتون", "انميشن", "عائلي", "اطفال", "أطفال", "animación", "animasyon")
        ),
        DOCUMENTARY(
            "Documentary",
            listOf("documentary", "docu", "nature", "wildlife", "planet", "true story", "وثائقي", "وثائقية", "طبيعة", "documentaire", "documental", "belgesel")
        )
    }

    /**
     * From extractRawFeatures, spokenLang is always a code such as "EN" or "TR" and never empty,
     * while subtitleLang may be "", a two-letter code or "MULTI".
     */
    data class ContentFeatures(
        val topics: Set<TopicBucket>,
        val spokenLang: String,
        val subtitleLang: String,
        val isDubbed: Boolean
    )

    /**
     * Keys must equal the spokenLang codes produced by extractRawFeatures; a code with no entry
     * simply adds nothing to the badge.
     */
    private val SPOKEN_LANG_DISPLAY = mapOf(
        "EN" to "English", "AR" to "Arabic", "TR" to "Turkish", "ES" to "Spanish",
        "FR" to "French", "DE" to "German", "IT" to "Italian", "PT" to "Portuguese",
        "HI" to "Hindi", "ASIAN" to "Korean & Asian"
    )
    /**
     * "MULTI" has no entry, so a multi-subtitle preference never shows in the badge.
     */
    private val SUB_LANG_DISPLAY = mapOf(
        "AR" to "Arabic Subtitles", "EN" to "English Subtitles", "FR" to "French Subtitles",
        "ES" to "Spanish Subtitles", "DE" to "German Subtitles", "IT" to "Italian Subtitles",
        "PT" to "Portuguese Subtitles", "TR" to "Turkish Subtitles", "NL" to "Dutch Subtitles",
        "RU" to "Russian Subtitles", "FA" to "Persian Subtitles", "KU" to "Kurdish Subtitles",
        "HI" to "Hindi Subtitles"
    )

    /** Release/platform tags that usually ship with several subtitle tracks. */
    private val MULTI_SUB_PLATFORM_HINTS = listOf(
        "netflix", "apple", "atvp", "hbo", "max", "amazon", "prime", "amzn", "disney", "dsnp",
        "4k", "uhd", "bluray", "web-dl", "webdl", "multi", "osn", "starz"
    )

    /**
     * Example: ACTION, "AR", "EN" gives "Action & Adventure • Arabic • English Subtitles"; a null
     * bucket and unmapped codes give "".
     */
    private fun buildMatchBadgeLabel(
        bucket: TopicBucket?,
        spokenLang: String,
        subtitleLang: String
    ): String {
        val parts = buildList {
            bucket?.let { add(it.displayEn) }
            SPOKEN_LANG_DISPLAY[spokenLang]?.let { add(it) }
            SUB_LANG_DISPLAY[subtitleLang]?.let { add(it) }
        }
        if (parts.isEmpty()) return ""
        return parts.joinToString(" • ")
    }

    /**
     * Topics are matched against category, name, genres and at most the first 180 plot characters.
     * Every language and subtitle check uses src only, so plot text never changes the language
     * result.
     */
    private fun extractRawFeatures(name: String, categoryName: String, genres: String, plot: String): ContentFeatures {
        val src = "$categoryName | $name | $genres".lowercase()
        val haystack = buildString {
            append(src)
            if (plot.isNotBlank()) append(" | ").append(plot.take(180).lowercase())
        }
        // A title can land in several buckets; each bucket is counted once however many of its
        // keywords hit.
        val topics = TopicBucket.entries.filter { bucket ->
            bucket.keywords.any { k -> haystack.contains(k) }
        }.toSet()

        val explicitArabic = src.contains("مترجم") || src.contains("مترجمة")
        val foreignHint = src.contains("اجنب") || src.contains("أجنب") || src.contains("foreign")
        val isDubbed = src.contains("مدبلج") || src.contains("مدبلجة") || src.contains("dubbed") ||
            src.contains("dublado") || src.contains("dublaj")

        // Foreign titles that are not dubbed are assumed to carry Arabic subtitles.
        val subtitleLang = when {
            // The first true branch wins, so Arabic markers beat every other subtitle marker.
            // Example: "foreign | x vostfr" yields "AR", not "FR", because a foreign hint without
            // a dub marker is checked first.
            explicitArabic || src.contains("ar-sub") || src.contains("ar sub") ||
                src.contains("sub-ar") || src.contains("sub ar") || src.contains("arabic sub") ||
                (foreignHint && !isDubbed) -> "AR"
            src.contains("en-sub") || src.contains("eng sub") || src.contains("english sub") -> "EN"
            src.contains("vostfr") || src.contains("fr-sub") || src.contains("sub fr") -> "FR"
            src.contains("sub esp") || src.contains("es-sub") || src.contains("subtitulado") -> "ES"
            src.contains("ger sub") || src.contains("de-sub") || src.contains("untertitel") -> "DE"
            src.contains("altyazi") || src.contains("altyazı") || src.contains("tr-sub") -> "TR"
            src.contains("legendado") || src.contains("pt-sub") -> "PT"
            src.contains("nl-sub") || src.contains("nl subs") -> "NL"
            // Platform or quality tags, and failing those any "sub" substring, yield "MULTI"
            // rather than a specific language.
            MULTI_SUB_PLATFORM_HINTS.any { src.contains(it) } -> "MULTI"
            src.contains("sub") || src.contains("subs") -> "MULTI"
            else -> ""
        }

        // Since src begins with the category name, "tr:" at the start and "tr |" catch category
        // prefixes such as "TR: ..." or "TR | ..." after lower-casing.
        val turk = src.contains("turk") || src.contains("ترك") || src.contains("tr |") || src.startsWith("tr:")
        val asian = src.contains("korea") || src.contains("اسيو") || src.contains("آسيو") ||
            src.contains("كور") || src.contains("japan") || src.contains("anime") || src.contains("انمي")
        val hindi = src.contains("hindi") || src.contains("bollywood") || src.contains("هند")
        val spanish = src.contains("spanish") || src.contains("español") || src.contains("latino") ||
            src.startsWith("es |") || src.startsWith("es:") || src.contains("اسبان") || src.contains("إسبان")
        val french = src.contains("french") || src.contains("français") || src.startsWith("fr |") ||
            src.startsWith("fr:") || src.contains("فرنس")
        val german = src.contains("german") || src.contains("deutsch") || src.startsWith("de |") ||
            src.startsWith("de:") || src.contains("المان") || src.contains("ألمان")
        // Arabic-region words count only when the text carries no foreign or Arabic-subtitle
        // marker, so a subtitled foreign title is not taken as Arabic-spoken.
        val arabRegion = (src.contains("عرب") || src.contains("مصر") || src.contains("خليج") ||
            src.contains("شام") || src.contains("سوري") || src.contains("رمضان")) &&
            !foreignHint && !explicitArabic && !src.contains("arabic sub")
        // These scans use the raw name alone; arabicName covers the Arabic Unicode block
        // U+0600–U+06FF.
        val latinName = name.any { it in 'A'..'Z' || it in 'a'..'z' }
        val arabicName = name.any { it in '\u0600'..'\u06FF' }

        // The first true flag wins, so "turkish anime" gives "TR", not "ASIAN". "AR" also needs an
        // Arabic-script-only name with no English markers; everything else falls back to "EN",
        // which is why this value is never empty.
        val spokenLang = when {
            turk -> "TR"
            hindi -> "HI"
            asian -> "ASIAN"
            spanish -> "ES"
            french -> "FR"
            german -> "DE"
            arabRegion || (!foreignHint && !explicitArabic && !src.contains("english") && !src.contains("en |") &&
                !src.startsWith("en:") && !src.startsWith("us:") && !src.startsWith("uk:") &&
                arabicName && !latinName) -> "AR"
            else -> "EN"
        }

        return ContentFeatures(
            topics = topics,
            spokenLang = spokenLang,
            subtitleLang = subtitleLang,
            isDubbed = isDubbed
        )
    }

    private fun extractMovieFeatures(m: VodMovieEntity): ContentFeatures =
        extractRawFeatures(m.name, m.categoryName, m.genres, m.plot)

    private fun extractSeriesFeatures(s: SeriesEntity): ContentFeatures =
        extractRawFeatures(s.name, s.categoryName, s.genres, s.plot)

    /**
     * Adds the same weight to every topic and to the spoken language. Specific subtitle codes get
     * 1.15 times the weight (5.0 becomes 5.75), and "MULTI" is skipped so it can never become the
     * preferred subtitle.
     */
    private fun absorbFeatures(
        topicW: HashMap<TopicBucket, Double>,
        spokenW: HashMap<String, Double>,
        subW: HashMap<String, Double>,
        features: ContentFeatures,
        weight: Double
    ) {
        for (t in features.topics) {
            topicW[t] = (topicW[t] ?: 0.0) + weight
        }
        if (features.spokenLang.isNotEmpty()) {
            spokenW[features.spokenLang] = (spokenW[features.spokenLang] ?: 0.0) + weight
        }
        if (features.subtitleLang.isNotEmpty() && features.subtitleLang != "MULTI") {
            subW[features.subtitleLang] = (subW[features.subtitleLang] ?: 0.0) + weight * 1.15
        }
    }

    /**
     * An item is blocked by the adult flag, by adult text, or by a lock or hide on either its own
     * key "MOVIE_<streamId>" or its category key "VOD_CATEGORY_<categoryId>". These keys must
     * match how the controls map is keyed.
     */
    private fun isMovieBlocked(m: VodMovieEntity, controls: Map<String, UserMediaControlEntity>): Boolean {
        if (m.isAdult) return true
        if (AdultContentDetector.isAdultText(m.name, m.cleanTitle, m.categoryName, m.genres)) return true
        val mc = controls["MOVIE_${m.streamId}"]
        val cc = controls["VOD_CATEGORY_${m.categoryId}"]
        return (mc?.isLocked == true) || (mc?.isHidden == true) || (cc?.isLocked == true) || (cc?.isHidden == true)
    }

    /**
     * Same rule as for movies, using the "SERIES_" and "SERIES_CATEGORY_" keys.
     */
    private fun isSeriesBlocked(s: SeriesEntity, controls: Map<String, UserMediaControlEntity>): Boolean {
        if (s.isAdult) return true
        if (AdultContentDetector.isAdultText(s.name, s.cleanTitle, s.categoryName, s.genres)) return true
        val sc = controls["SERIES_${s.seriesId}"]
        val cc = controls["SERIES_CATEGORY_${s.categoryId}"]
        return (sc?.isLocked == true) || (sc?.isHidden == true) || (cc?.isLocked == true) || (cc?.isHidden == true)
    }

    /**
     * Worked example: ACTION weighted 15 gives 28+22=50; matching spoken +26; matching subtitle
     * +36; full-match bonus +55; rating 7 gives 15.4; poster, backdrop and addedAt give 6+3+2.
     * Total 193.4.
     */
    private fun scoreCandidate(
        features: ContentFeatures,
        topTopics: List<TopicBucket>,
        topicW: Map<TopicBucket, Double>,
        preferredSpoken: String,
        preferredSubtitle: String,
        rating: Double,
        hasPoster: Boolean,
        hasBackdrop: Boolean,
        addedAt: Long
    ): Double {
        // The match bonus checks only the two top topics, while the loop below scores every topic
        // that has any positive weight.
        val topicMatch = topTopics.isNotEmpty() && features.topics.any { it in topTopics }
        var score = 0.0
        for (t in features.topics) {
            val w = topicW[t] ?: 0.0
            // The per-topic bonus is capped at 50, reached once the weight is 11 or more.
            if (w > 0) score += 28.0 + minOf(w * 2.0, 22.0)
        }

        val spokenMatch = preferredSpoken.isNotEmpty() && features.spokenLang == preferredSpoken
        if (spokenMatch) score += 26.0

        val subtitleMatch = preferredSubtitle.isNotEmpty() && features.subtitleLang == preferredSubtitle
        // A "MULTI" candidate earns subtitle credit only if its spoken language also matches.
        val multiSubForSpoken = preferredSubtitle.isNotEmpty() && features.subtitleLang == "MULTI" && spokenMatch
        if (subtitleMatch) {
            score += 36.0
        } else if (multiSubForSpoken) {
            score += 18.0
        }

        when {
            // Only one bonus applies: 55 for a full match with an exact subtitle, 32 when "MULTI"
            // stands in, otherwise 24 if a top topic matches plus either language.
            topicMatch && spokenMatch && (subtitleMatch || multiSubForSpoken) ->
                score += if (subtitleMatch) 55.0 else 32.0
            topicMatch && (spokenMatch || subtitleMatch) -> score += 24.0
        }

        // A dub into a language other than the preferred spoken one loses 10, but only when a
        // subtitle preference exists.
        if (features.isDubbed && preferredSubtitle.isNotEmpty() && features.spokenLang != preferredSpoken) {
            score -= 10.0
        }

        // Clamping keeps rating's share within 0–22 points, whatever the source value is.
        val r = rating.coerceIn(0.0, 10.0)
        score += r * 2.2
        if (hasPoster) score += 6.0
        if (hasBackdrop) score += 3.0
        if (addedAt > 0L) score += 2.0
        return score
    }

    /**
     * Signal weights are 5 for watched, 6.5 for favourites, 4.5 for episodes of known series, 3
     * for episodes of unknown series and 4 for home pins. The subtitle setting adds a seed of 14
     * or 6 on top.
     */
    fun buildRecommendations(
        candidateMovies: List<VodMovieEntity>,
        candidateSeries: List<SeriesEntity>,
        watchedMovies: List<VodMovieEntity>,
        favoriteMovies: List<VodMovieEntity>,
        watchedEpisodes: List<EpisodeWatchEntity>,
        watchedSeries: List<SeriesEntity>,
        favoriteSeries: List<SeriesEntity>,
        controls: Map<String, UserMediaControlEntity>,
        settings: PlayerSettings,
        limit: Int = 24
    ): ForYouRecommendationsResult {
        val preferredLang = SubtitleLanguage.resolve(settings.defaultSubtitleLanguage, settings.appLanguage)
        // OFF and AUTO leave no subtitle preference. Other codes are upper-cased so they compare
        // with codes like "AR".
        val preferredSubtitle = if (preferredLang == SubtitleLanguage.OFF || preferredLang == SubtitleLanguage.AUTO) {
            ""
        } else {
            preferredLang.code.uppercase()
        }

        val topicWeights = HashMap<TopicBucket, Double>()
        val spokenWeights = HashMap<String, Double>()
        val subtitleWeights = HashMap<String, Double>()

        // An explicit setting seeds 14, while "auto" resolved through the app language seeds only
        // 6. History can outweigh either seed.
        if (preferredSubtitle.isNotEmpty()) {
            subtitleWeights[preferredSubtitle] = (subtitleWeights[preferredSubtitle] ?: 0.0) +
                if (settings.defaultSubtitleLanguage != "auto") 14.0 else 6.0
        }

        for (m in watchedMovies) {
            if (isMovieBlocked(m, controls)) continue
            absorbFeatures(topicWeights, spokenWeights, subtitleWeights, extractMovieFeatures(m), 5.0)
        }
        for (m in favoriteMovies) {
            if (isMovieBlocked(m, controls)) continue
            absorbFeatures(topicWeights, spokenWeights, subtitleWeights, extractMovieFeatures(m), 6.5)
        }

        // Later puts replace earlier ones, so for the same id the favourite copy wins over the
        // watched copy, and the watched copy over the candidate copy.
        val seriesById = HashMap<String, SeriesEntity>(
            candidateSeries.size + watchedSeries.size + favoriteSeries.size
        ).apply {
            for (s in candidateSeries) put(s.seriesId, s)
            for (s in watchedSeries) put(s.seriesId, s)
            for (s in favoriteSeries) put(s.seriesId, s)
        }
        for (s in watchedSeries) {
            if (isSeriesBlocked(s, controls)) continue
            absorbFeatures(topicWeights, spokenWeights, subtitleWeights, extractSeriesFeatures(s), 5.0)
        }
        // Episodes of a blocked series are skipped. Episodes whose series is unknown are
        // classified from seriesName alone, after an adult-text check on title and series name.
        for (ep in watchedEpisodes) {
            val s = seriesById[ep.seriesId]
            if (s != null && isSeriesBlocked(s, controls)) continue
            if (s != null && !isSeriesBlocked(s, controls)) {
                absorbFeatures(topicWeights, spokenWeights, subtitleWeights, extractSeriesFeatures(s), 4.5)
            } else if (!AdultContentDetector.isAdultText(ep.title, ep.seriesName)) {
                absorbFeatures(topicWeights, spokenWeights, subtitleWeights,
                    extractRawFeatures(ep.seriesName, "", "", ""), 3.0)
            }
        }
        for (s in favoriteSeries) {
            if (isSeriesBlocked(s, controls)) continue
            absorbFeatures(topicWeights, spokenWeights, subtitleWeights, extractSeriesFeatures(s), 6.5)
        }

        // Items pinned to home also count as interest signals.
        val homePinned = controls.values.filter { it.isPinnedToHome && !it.isHidden && !it.isLocked }
        // A pin's title acts as the name and its subtitle as the category text.
        for (pin in homePinned) {
            if (AdultContentDetector.isAdultText(pin.title, pin.subtitle)) continue
            absorbFeatures(topicWeights, spokenWeights, subtitleWeights,
                extractRawFeatures(pin.title, pin.subtitle, "", ""), 4.0)
        }

        // Ties between equal weights fall in HashMap iteration order, which is not defined.
        val topTopics = topicWeights.entries
            .sortedByDescending { it.value }
            .take(2)
            .map { it.key }
        val topicBucket = topTopics.firstOrNull()

        // With no spoken weight at all, the result is "EN".
        val preferredSpoken = spokenWeights.maxByOrNull { it.value }?.key
            ?: if (preferredSubtitle == "AR" && settings.appLanguage.lowercase() == "ar") "EN" else "EN"
        // This is the heaviest subtitle in the accumulated map, so it can differ from the user's
        // setting, and it is "" when the map is empty.
        val preferredSubtitleLang = subtitleWeights.maxByOrNull { it.value }?.key ?: ""

        // A movie counts as finished at 90% progress: duration 6,000,000 with progress 5,400,000
        // qualifies. A zero duration never does.
        val finishedIds = watchedMovies
            .filter { it.watchDurationMs > 0L && it.watchProgressMs >= it.watchDurationMs * 0.9 }
            .map { it.streamId }
            .toHashSet()

        // Only movies drop finished titles; series candidates are filtered by blocking alone.
        val scoredMovies = candidateMovies
            .filter { it.streamId !in finishedIds }
            .filter { !isMovieBlocked(it, controls) }
            .map { m ->
                val score = scoreCandidate(
                    features = extractMovieFeatures(m),
                    topTopics = topTopics,
                    topicW = topicWeights,
                    preferredSpoken = preferredSpoken,
                    preferredSubtitle = preferredSubtitleLang,
                    rating = m.rating,
                    hasPoster = m.posterUrl.isNotBlank(),
                    hasBackdrop = m.backdropUrl.isNotBlank(),
                    addedAt = m.addedAt
                )
                m to score
            }

        val movieRecs = ArrayList<VodMovieEntity>(scoredMovies.size)
        // sortedByDescending is stable, so candidates with equal scores keep their input order.
        for (pair in scoredMovies.sortedByDescending { it.second }) {
            movieRecs.add(pair.first)
        }
        // Deduplication receives the full sorted list along with the limit.
        val movieDeduped = LanguageVariantDetector.deduplicateMovies(movieRecs, limit)

        // Series pass lastModified in the addedAt slot, so any positive value earns the same 2
        // points.
        val scoredSeries = candidateSeries
            .filter { !isSeriesBlocked(it, controls) }
            .map { s ->
                val score = scoreCandidate(
                    features = extractSeriesFeatures(s),
                    topTopics = topTopics,
                    topicW = topicWeights,
                    preferredSpoken = preferredSpoken,
                    preferredSubtitle = preferredSubtitleLang,
                    rating = s.rating,
                    hasPoster = s.posterUrl.isNotBlank(),
                    hasBackdrop = s.backdropUrl.isNotBlank(),
                    addedAt = s.lastModified
                )
                s to score
            }

        val seriesRecs = ArrayList<SeriesEntity>(scoredSeries.size)
        for (pair in scoredSeries.sortedByDescending { it.second }) {
            seriesRecs.add(pair.first)
        }
        val seriesDeduped = LanguageVariantDetector.deduplicateSeries(seriesRecs, limit)

        // One label is built from the combined profile and reused for both rows.
        val matchLabel = buildMatchBadgeLabel(topicBucket, preferredSpoken, preferredSubtitleLang)

        return ForYouRecommendationsResult(movieDeduped, matchLabel, seriesDeduped, matchLabel)
    }

    /** Search keywords for the user's top two topics, plus subtitle hints for Arabic subtitle users. */
    fun extractTopicSearchKeywords(
        watchedMovies: List<VodMovieEntity>,
        favoriteMovies: List<VodMovieEntity>,
        watchedSeries: List<SeriesEntity>,
        favoriteSeries: List<SeriesEntity>,
        settings: PlayerSettings
    ): List<String> {
        // Each item adds 1 per topic with no weighting and no blocking check, and favourites count
        // the same as watched items.
        val topicCounts = HashMap<TopicBucket, Int>()

        fun scan(name: String, categoryName: String, genres: String, plot: String) {
            val f = extractRawFeatures(name, categoryName, genres, plot)
            for (t in f.topics) topicCounts[t] = (topicCounts[t] ?: 0) + 1
        }

        for (m in favoriteMovies) scan(m.name, m.categoryName, m.genres, m.plot)
        for (m in watchedMovies) scan(m.name, m.categoryName, m.genres, m.plot)
        for (s in favoriteSeries) scan(s.name, s.categoryName, s.genres, s.plot)
        for (s in watchedSeries) scan(s.name, s.categoryName, s.genres, s.plot)

        val out = LinkedHashSet<String>()
        val topTopics = topicCounts.entries.sortedByDescending { it.value }.take(2).map { it.key }
        for (t in topTopics) {
            // The English keyword and the first Arabic-script keyword come from each topic; the
            // LinkedHashSet keeps insertion order and drops repeats.
            out.add(t.keywords.first())
            t.keywords.firstOrNull { it.any { c -> c in '\u0600'..'\u06FF' } }?.let(out::add)
        }

        val preferredLang = SubtitleLanguage.resolve(settings.defaultSubtitleLanguage, settings.appLanguage)
        // With two topics the list already holds four keywords, so take(4) drops these hints; they
        // survive only when fewer topics were found.
        if (preferredLang == SubtitleLanguage.AR) {
            out.add("مترجم")
            out.add("SUB")
        }

        return out.take(4)
    }
}
