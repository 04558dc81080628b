package app.core

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope

/**
 * The movie detail screen's effect, keyed on the movie (MovieDetailScreenKt.MovieDetailContent): the remote
 * starts on the screen's first button. A requester not yet placed is left alone. kind is the merged-class
 * case.
 */
class EffectLambda(private val focusRequester: FocusRequester, continuation: Any?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { focusRequester.requestFocus() }
    }
}
