package app.core

import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The block a key handler launches when a key leaves the sidebar toward the start edge (kind 7,
 * EpgKeyHandler): focus moves to [target], the content's focus requester. The continuation argument
 * of the lowered form is not used.
 */
class SelectAction(private val target: FocusRequester, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        ClickableModifiers.tryInvoke(target)
    }
}
