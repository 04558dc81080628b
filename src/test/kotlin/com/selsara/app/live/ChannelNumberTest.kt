package com.selsara.app.live

import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** On Live TV a typed channel number tunes that channel; a number past the list shows the code's message. Both show as toasts. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class ChannelNumberTest {
    @Test
    fun aTypedNumberTunesItsChannelAndAnUnknownOneIsReported() = StartSession.run("channel-number") {
        addXtreamPlaylist()
        openLiveTv()
        listOf("2", "WAIT:1500").forEach { host.step(it) }
        assertEquals("Beta News", viewModel.uiState.value.selectedLiveChannel?.name)
        assertEquals("CH 2 • Beta News", ShadowToast.getTextOfLatestToast())
        listOf("9", "WAIT:1500").forEach { host.step(it) }
        assertEquals("Channel 9 not found (1–3)", ShadowToast.getTextOfLatestToast())
    }
}
