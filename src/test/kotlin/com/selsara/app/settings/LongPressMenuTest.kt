package com.selsara.app.settings

import app.core.LocaleProvider
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.start.StartSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A channel's long-press menu: Hide (behind the PIN) hides it, Lock with PIN locks another. The Live TV channel list does
 * not draw yet, so the long-press is called as a channel row calls it; the menu and the PIN pad are used on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
class LongPressMenuTest {
    @Test
    fun theLongPressMenuHidesAndLocksAChannel() = StartSession.run("long-press") {
        addXtreamPlaylist()
        val strings = LocaleProvider.forLanguageCode("en")
        val channels = viewModel.uiState.value.allLiveChannels
        viewModel.updateChannelControl(channels.first { it.name == "Alpha News" })
        host.step("WAIT:500")
        assertTrue(host.allTexts().toString(), host.allTexts().any { it.startsWith(strings.itemOptions) })
        host.click(strings.hide)
        "0000".forEach { host.click(it.toString()) }
        host.step("WAIT:1500")
        assertTrue(viewModel.uiState.value.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, "101"))
        viewModel.updateChannelControl(channels.first { it.name == "Beta News" })
        host.step("WAIT:500")
        host.click(strings.lockWithPin)
        host.step("WAIT:1500")
        assertTrue(viewModel.uiState.value.isLocked(MediaControlTargetType.LIVE_CHANNEL, "102", false))
    }

    /**
     * A hidden channel comes back from Settings → Hidden & Locked Items → Show All Hidden Items, behind the PIN (a new start ended
     * the unlock). The start-up pull of the cloud profile, which the app runs once a playlist has loaded (PlaylistSyncAction is not
     * in the build yet), is started as the view model starts it: a later first pull would bring the hidden mark back.
     */
    @Test
    fun showAllHiddenItemsBringsAHiddenChannelBackAfterThePin() = StartSession.run("unhide-all") {
        addXtreamPlaylist()
        val strings = LocaleProvider.forLanguageCode("en")
        viewModel.updateChannelControl(viewModel.uiState.value.allLiveChannels.first { it.name == "Alpha News" })
        host.step("WAIT:500")
        host.click(strings.hide)
        "0000".forEach { host.click(it.toString()) }
        host.step("WAIT:1500")
        restart("unhide-all-again")
        host.step("WAIT:2000")
        viewModel.seekPlayback(0)
        (listOf("WAIT:3000", "SETTINGS", "WAIT:1000") + List(9) { "DOWN" } + listOf("RIGHT", "WAIT:500")).forEach { host.step(it) }
        assertTrue(viewModel.uiState.value.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, "101"))
        host.click(strings.unhideAll)
        "0000".forEach { host.click(it.toString()) }
        host.step("WAIT:1500")
        assertFalse(viewModel.uiState.value.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, "101"))
    }

    /** The menu's Unlock clears a channel's lock and its Show clears a channel's hide (both behind the PIN). */
    @Test
    fun unlockAndShowClearTheLockAndTheHide() = StartSession.run("unlock-show") {
        addXtreamPlaylist()
        val strings = LocaleProvider.forLanguageCode("en")
        val beta = viewModel.uiState.value.allLiveChannels.first { it.name == "Beta News" }
        fun menu(label: String) {
            viewModel.updateChannelControl(beta)
            host.step("WAIT:500")
            host.click(label)
            if (host.allTexts().contains("0")) "0000".forEach { host.click(it.toString()) }
            host.step("WAIT:1500")
        }
        menu(strings.lockWithPin)
        assertTrue(viewModel.uiState.value.isLocked(MediaControlTargetType.LIVE_CHANNEL, "102", false))
        menu(strings.unlock)
        assertFalse(viewModel.uiState.value.isLocked(MediaControlTargetType.LIVE_CHANNEL, "102", false))
        menu(strings.hide)
        assertTrue(viewModel.uiState.value.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, "102"))
        menu(strings.show)
        assertFalse(viewModel.uiState.value.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, "102"))
    }
}
