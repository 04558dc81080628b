package com.selsara.app.live

import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The remote's TV key opens Live TV: the provider's categories and channels are listed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
class LiveTvChannelsTest {
    @Test
    fun theTvKeyListsTheProvidersCategoriesAndChannels() = StartSession.run("live-tv") {
        addXtreamPlaylist()
        openLiveTv()
        assertEquals("LIVE_TV", viewModel.uiState.value.currentDestination.name)
        val texts = host.texts().joinToString("\n")
        listOf("All Channels (4)", "News", "Sports", "Adult", "Alpha News", "Beta News", "Gamma Sports").forEach {
            assertTrue(texts, texts.contains(it))
        }
    }
}
