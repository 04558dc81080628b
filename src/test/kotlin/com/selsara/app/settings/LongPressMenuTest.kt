package com.selsara.app.settings

import app.core.LocaleProvider
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.live.openFromSidebar
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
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
        viewModel.scheduleProfilePush(0)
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

    /**
     * A movie locked from its sheet (HOLD:OK on it) shows Unlock on the sheet; Unlock lifts the lock, so after a new start (which
     * ends the session's unlock) OK on the movie opens it with no PIN.
     */
    @Test
    fun aMovieLockedFromItsSheetUnlocksFromIt() = StartSession.run("long-press-movie") {
        addXtreamPlaylist()
        val strings = LocaleProvider.forLanguageCode("en")
        // Movies opens on its search field: DOWN into the grid of poster cards lands on the one under the field's middle
        // (Quiet Harbor), and Night Run, the row's first, is LEFT of it (and keeps the focus once the sheet closes).
        fun focusNightRun() {
            if ("*Night Run" !in host.texts()) host.step("DOWN")
            repeat(2) { if ("*Night Run" !in host.texts()) host.step("LEFT") }
        }
        fun openMovies() {
            openFromSidebar(2)
            focusNightRun()
        }
        // HOLD:OK opens the sheet on Add to Favorites; the fourth row is the lock's. The PIN pad, when it asks, takes 0000 by keys.
        fun lockRow() {
            focusNightRun()
            listOf("HOLD:OK", "WAIT:500", "DOWN", "DOWN", "DOWN").forEach { host.step(it) }
        }
        fun pin() {
            if (host.allTexts().contains("0")) listOf("WAIT:500", "RIGHT", "DOWN", "DOWN", "DOWN", "OK", "OK", "OK", "OK").forEach { host.step(it) }
            host.step("WAIT:1500")
        }
        openMovies()
        lockRow()
        assertTrue(host.texts().toString(), "*${strings.lockWithPin}" in host.texts())
        host.step("OK")
        pin()
        assertTrue(viewModel.uiState.value.isLocked(MediaControlTargetType.MOVIE, "203", false))
        lockRow()
        assertTrue(host.texts().toString(), "*${strings.unlock}" in host.texts())
        host.step("OK")
        pin()
        restart("long-press-movie-again")
        host.step("WAIT:2000")
        openMovies()
        listOf("OK", "WAIT:2500").forEach { host.step(it) }
        assertNull(viewModel.uiState.value.pinPromptState)
        assertEquals("Night Run (2019)", viewModel.uiState.value.activeMovieDetail?.name)
    }
}
