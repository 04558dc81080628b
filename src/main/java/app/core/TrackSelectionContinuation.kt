package app.core

import android.view.MotionEvent
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed
import androidx.compose.ui.input.pointer.isOutOfBounds
import kotlin.jvm.internal.Ref

/**
 * Reads pointer events until all pointers are up, a change is consumed or out of bounds,
 * or a deep press occurs; keeps the pressed change in [selectedText] and the latest change
 * of that pointer in [trackedChange].
 */
internal suspend fun AwaitPointerEventScope.trackSelectionContinuation(
    userSelection: Ref.BooleanRef,
    selectedText: Ref.ObjectRef<PointerInputChange>,
    trackedChange: Ref.ObjectRef<PointerInputChange?>
) {
    var settled = false
    // Flags set during an iteration are only checked here, so the Final-pass event is still
    // awaited after settling.
    while (!settled) {
        val textPayload = awaitPointerEvent(PointerEventPass.Main)
        // Settles only when every pointer has lifted, whether or not the up was consumed.
        settled = textPayload.changes.all { it.changedToUpIgnoreConsumed() }
        if (textPayload.changes.any { track ->
                track.isConsumed || track.isOutOfBounds(size, extendedTouchPadding)
            }
        ) {
            settled = true
        }
        if (textPayload.classification == MotionEvent.CLASSIFICATION_DEEP_PRESS) {
            // A deep press marks a user selection and ends tracking.
            userSelection.element = true
            settled = true
        }
        // Cancelled when another handler consumed a change in the final pass
        val audioPayload = awaitPointerEvent(PointerEventPass.Final)
        if (audioPayload.changes.any { it.isConsumed }) {
            settled = true
        }
        // When the tracked pointer lifts, tracking moves to another pressed pointer, or ends if
        // none is pressed.
        if (textPayload.isPointerUp(selectedText.element.id)) {
            val isNoSubtitleSelected = textPayload.changes.find { it.pressed }
            if (isNoSubtitleSelected == null) {
                settled = true
                continue
            }
            selectedText.element = isNoSubtitleSelected
            trackedChange.element = isNoSubtitleSelected
            continue
        }
        // Otherwise [trackedChange] takes this event's change for the same pointer, or null when
        // it is absent.
        val localSelected = selectedText.element.id
        val descendantProperties = textPayload.changes.find { newItem -> newItem.id == localSelected }
        trackedChange.element = descendantProperties
    }
}

/** foundation's PointerEvent.isPointerUp (internal there): the pointer is gone or no longer pressed. */
private fun PointerEvent.isPointerUp(pointerId: PointerId): Boolean =
    changes.firstOrNull { it.id == pointerId }?.pressed != true
