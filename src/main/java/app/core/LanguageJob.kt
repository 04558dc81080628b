package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The app-language choice of the settings screen (SwitchTask kind 6): the language code is saved
 * in the preferences, whose settings flow then carries it to the UI.
 */
class LanguageJob(
    private val viewModel: MainViewModel,
    private val languageCode: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.preferences.updateAppLanguage(languageCode)
    }
}
