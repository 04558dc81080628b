package app.core

import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.TmdbEnrichedMedia
import com.selsara.app.data.remote.StoryTranslationItem
import com.selsara.app.data.remote.TmdbRepository

/**
 * Loads the story translations of a series and picks the language to select.
 * Selection precedence:
 *  1. The current selection is still offered — keep it (do nothing).
 *  2. [preferredLanguage] is offered — use it.
 *  3. Fall back to Arabic, then English.
 *  4. Otherwise use the first translation.
 *
 * The result is written into the caller's state holders. The series' own TMDB
 * id is used when present, else the one of the enriched media.
 */
internal suspend fun selectStoryTranslation(
    seriesSlug: String,
    countryCode: String,
    series: SeriesEntity,
    tmdbMedia: TmdbEnrichedMedia?,
    languageFilter: String?,
    translationsState: androidx.compose.runtime.MutableState<List<StoryTranslationItem>>,
    selectedLanguage: androidx.compose.runtime.MutableState<String?>,
    preferredLanguage: String
) {
    // The series' own id wins; when both are null, null is still passed to the fetch.
    val resolvedTmdbId = series.tmdbId ?: tmdbMedia?.tmdbId
    val translations = TmdbRepository.shared.fetchStoryTranslations(
        "tv",
        seriesSlug,
        countryCode,
        resolvedTmdbId,
        languageFilter ?: ""
    )
    // An empty result leaves both the list and the current selection unchanged.
    if (translations.isNotEmpty()) {
        translationsState.value = translations
        // Current selection still exists in the translation catalog.
        if (translations.any { it.langCode == selectedLanguage.value }) {
            // A still-offered selection is kept even when it differs from the preferred language.
            return
        }
        val preferred = translations.firstOrNull { it.langCode == preferredLanguage }?.langCode
        val arabic = translations.firstOrNull { it.langCode == "ar" }?.langCode
        val english = translations.firstOrNull { it.langCode == "en" }?.langCode
        // first() cannot throw because the list was checked to be non-empty.
        selectedLanguage.value = preferred ?: (arabic ?: (english ?: translations.first().langCode))
    }
}
