/*
 * Runs one action per poll call through ClickableModifiers.tryRun and retries after short delays
 * while it returns false. Priority comes from the order of the checks: no work while an overlay
 * mode is active, then error text, then a pending restore, then preferSecondary, and otherwise the
 * primary action.
 */
package app.core

import androidx.compose.runtime.MutableState
import com.selsara.app.data.model.StreamTelemetry
import kotlinx.coroutines.delay

class TelemetryPoller(
    private val errorAction: () -> Unit,
    private val headersAction: () -> Unit,
    private val defaultAction: () -> Unit,
    private val customAction: () -> Unit,
    private val dynamicAction: () -> Unit,
    private val menuAction: () -> Unit,
    private val fallbackAction: () -> Unit,
    private val preferSecondary: Boolean,
    private val secondaryAction: () -> Unit,
    private val primaryAction: () -> Unit,
    private val activeMode: MutableState<OverlayMode>,
    private val telemetry: MutableState<StreamTelemetry>,
    private val restorePending: MutableState<Boolean>,
    private val lastMode: MutableState<OverlayMode>
) {
    /**
     * Must run in a coroutine because of the delays. Each branch returns, so only one action path
     * runs per call.
     */
    suspend fun poll() {
        if (activeMode.value != OverlayMode.NONE) return

        val t = telemetry.value
        if (t.errorText != null) {
            delay(45L)
            wrap()
            return
        }

        if (restorePending.value) {
            delay(45L)
            address()
            return
        }

        // The secondary action is tried after 45 ms, then once more 60 ms later if the first
        // attempt returned false.
        if (preferSecondary) {
            delay(45L)
            if (blockH(secondaryAction)) return
            delay(60L)
            blockH(secondaryAction)
            return
        }

        // The primary action gets a single attempt with no delay.
        blockH(primaryAction)
    }

    private suspend fun wrap() {
        if (blockH(errorAction)) return
        delay(55L)
        blockH(errorAction)
    }

    // Restores the target of the last overlay mode, falling back to the default target
    private suspend fun address() {
        // The mapping depends on OverlayMode's declaration order, so reordering that enum changes
        // which action runs.
        val action = when (lastMode.value.ordinal) {
            0 -> fallbackAction
            1 -> headersAction
            2 -> defaultAction
            3 -> customAction
            4 -> dynamicAction
            5 -> menuAction
            else -> throw NoWhenBranchMatchedException()
        }
        // Cleared before any attempt, so the stored mode is consumed even if every action fails.
        lastMode.value = OverlayMode.NONE
        // For ordinal 0, the fallback action is attempted up to three times: twice immediately,
        // then once after 55 ms.
        if (blockH(action)) return
        if (blockH(fallbackAction)) return
        delay(55L)
        blockH(fallbackAction)
    }

    /**
     * A true result means the action went through, and callers stop retrying.
     */
    private fun blockH(action: () -> Unit): Boolean = ClickableModifiers.tryRun(action)
}
