package app.core

import androidx.compose.runtime.MutableState
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.StoryTranslationItem
import com.selsara.app.data.remote.TmdbRepository
import kotlinx.coroutines.CoroutineScope

/**
 * The movie card's effect (MovieCardContent): loads the movie's story translations into
 * [translationsState] and picks the language to show, the way selectStoryTranslation does for a series:
 * a selection still offered stays, else [preferredLanguage], else Arabic, then English, then the first.
 * A failed or empty fetch leaves both states as they are.
 */
class TranslationLoader(
    private val movie: VodMovieEntity,
    private val translationsState: MutableState<Any?>,
    private val selectedLanguage: MutableState<Any?>,
    private val preferredLanguage: String,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val title = movie.cleanTitle.ifBlank { movie.name }
        val translations: List<StoryTranslationItem> = runCatching {
            TmdbRepository.shared.fetchStoryTranslations("movie", title, movie.year, movie.tmdbId, movie.plot)
        }.getOrDefault(emptyList())
        if (translations.isEmpty()) return
        translationsState.value = translations
        if (translations.any { it.langCode == selectedLanguage.value }) return
        val preferred = translations.firstOrNull { it.langCode == preferredLanguage }?.langCode
        val arabic = translations.firstOrNull { it.langCode == "ar" }?.langCode
        val english = translations.firstOrNull { it.langCode == "en" }?.langCode
        selectedLanguage.value = preferred ?: (arabic ?: (english ?: translations.first().langCode))
    }
}
