package com.selsara.app.settings

import app.core.LocaleProvider
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.start.StartSession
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
}
