package com.selsara.app.live

import com.selsara.app.settings.click
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sidebar's Multi-View opens the slots filled with the playlist's first channels; the pick button of
 * the empty fourth screen opens its channel picker, and the channel picked there fills it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
class MultiViewTest {
    @Test
    fun theFourthScreenTakesTheChannelPickedForIt() = StartSession.run("multi-view") {
        addXtreamPlaylist()
        openFromSidebar(5)
        fun slots() = viewModel.uiState.value.multiViewSlots.map { it?.name }
        assertEquals(listOf("Alpha News", "Beta News", "Gamma Sports", null), slots())
        host.click("⇄", 3)
        host.click("Beta News")
        host.step("WAIT:1000")
        assertEquals(listOf("Alpha News", "Beta News", "Gamma Sports", "Beta News"), slots())
    }
}
