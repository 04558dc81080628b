package com.selsara.app.guide

import com.selsara.app.live.openFromSidebar
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sidebar's TV Guide (D-pad and OK from Home) opens the guide with the provider's XMLTV programmes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
class GuideTest {
    @Test
    fun theSidebarOpensTheGuideWithTheProvidersProgrammes() = StartSession.run("guide") {
        addXtreamPlaylist()
        openFromSidebar(4)
        assertEquals("EPG_GUIDE", viewModel.uiState.value.currentDestination.name)
        val texts = host.texts().joinToString("\n")
        listOf("Alpha News", "Alpha News Hour 6", "Beta News Hour 7").forEach { assertTrue(texts, texts.contains(it)) }
    }
}
