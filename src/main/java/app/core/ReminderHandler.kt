package app.core

import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The effect of the triggered EPG reminder card (EpgReminderContent), keyed by the reminder and the
 * device kind: on a TV the card's Watch Now button takes focus once the card is laid out, so the
 * D-pad lands on it. The continuation and kind arguments of the lowered form are not used.
 */
class ReminderHandler(
    private val state: SelsaRaUiState,
    private val focus: FocusRequester,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!state.isTvDevice) return
        withFrameNanos { }
        ClickableModifiers.tryInvoke(focus)
    }
}
