// The multi-view screen's slot and panel actions (PlayerSettingsContent, class id 1): the lambdas
// the compiler made for the slot cards and the settings panel, written from what they capture. kind
// is the lambda's number in R8's merged class; where it picks the action it says so.
package app.core

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusRequester

/** A one-argument panel action (the layout choice, a playlist pick). */
interface ValueHandler : (Any?) -> Any?

/** A view-model method reference handed to the panel as a click action. */
interface HandlerReference : () -> Unit

/** The layout chooser: stores the chosen MultiViewLayout ordinal. */
class ValueUpdater(@JvmField val kind: Int, @JvmField val layoutIndex: MutableIntState) : ValueHandler {
    override fun invoke(value: Any?): Any? {
        layoutIndex.intValue = (value as Number).toInt()
        return Unit
    }
}

/** Moves focus to the requester (the panel's way down to the main slot). */
class ClickHandlerWrapper(@JvmField val requester: FocusRequester, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        requester.requestFocus()
    }
}

/**
 * A slot card's actions for slot 1-3 (and every slot of the two-slot and grid layouts); kinds
 * 0-17 come in threes: select the slot (its sound plays), play its channel full screen, clear it.
 * These are the slot cases the merged class DeferredPlayerAction also holds under kinds 0-17; the
 * main slot's are MainSlotHandler (NavigationAction 25-29), in the same order.
 */
class SlotHandler(@JvmField val controller: MainViewModel, @JvmField val slot: Int, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind % 3) {
            0 -> controller.setStreamQuality(slot)
            1 -> controller.playLiveChannel(slot)
            else -> controller.playInSlot(slot, null)
        }
    }
}

/** The main slot's actions: NavigationAction's kinds 25-29 (select, full screen, clear slot 0). */
class MainSlotHandler(@JvmField val controller: MainViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        NavigationAction(controller, kind).invoke()
    }
}

/** The narrow three-slot layout's clear action of the main slot. */
class PrimarySlotAction(@JvmField val controller: MainViewModel, @JvmField val kind: Int) : () -> Unit {
    override fun invoke() {
        controller.playInSlot(0, null)
    }
}

/**
 * A top slot's way up: focus goes to the panel's playlist row when there is one (two or more
 * playlists), else to its layout row.
 */
class SlotFocusHandler(
    @JvmField val uiState: SelsaRaUiState,
    @JvmField val panelFocus: FocusRequester,
    @JvmField val playlistFocus: FocusRequester,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (if (uiState.playlists.size > 1) playlistFocus else panelFocus).requestFocus()
    }
}

/** The panel's split button: one channel from each unlocked playlist into the slots. */
class PickerHandler(
    @JvmField val uiState: SelsaRaUiState,
    @JvmField val layout: MultiViewLayout,
    @JvmField val controller: MainViewModel,
    @JvmField val items: Collection<*>,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        controller.splitMultiViewAcrossPlaylists()
    }
}

/** controller::clearAllMultiViewSlots, the panel's clear button. */
class ControllerReference(@JvmField val controller: MainViewModel, @JvmField val kind: Int) : HandlerReference {
    override fun invoke() {
        controller.clearAllMultiViewSlots()
    }
}
