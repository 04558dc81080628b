package com.selsara.app.guide

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selsara.app.live.openFromSidebar
import com.selsara.app.settings.click
import com.selsara.app.settings.focusedNode
import com.selsara.app.settings.isWhole
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import javax.imageio.ImageIO

/** The sidebar's TV Guide (D-pad and OK from Home) opens the guide with the provider's XMLTV programmes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class GuideTest {
    @Test
    fun theSidebarOpensTheGuideWithTheProvidersProgrammes() = StartSession.run("guide") {
        addXtreamPlaylist()
        openFromSidebar(4)
        assertEquals("EPG_GUIDE", viewModel.uiState.value.currentDestination.name)
        val texts = host.texts().joinToString("\n")
        listOf("Alpha News", "Alpha News Hour 6", "Beta News Hour 7").forEach { assertTrue(texts, texts.contains(it)) }
    }

    /** OK on a programme of the second row (Beta News), then UP past the first row to the header: its Watch Live tunes Beta News. */
    @Test
    fun watchLiveTunesTheProgrammeChosenOnTheSecondRow() = StartSession.run("guide-second-row") {
        addXtreamPlaylist()
        openFromSidebar(4)
        listOf("RIGHT", "DOWN", "OK").forEach { host.step(it) }
        repeat(6) { if ("*-2h" !in host.texts()) host.step("UP") }
        repeat(4) { if ("*Watch Live" !in host.texts()) host.step("RIGHT") }
        listOf("OK", "WAIT:1000").forEach { host.step(it) }
        assertEquals("Beta News", viewModel.uiState.value.selectedLiveChannel?.name)
    }

    /**
     * Moving RIGHT into the guide, then DOWN and RIGHT along the row to the window's end (RIGHT from its last programme goes up to
     * +2h), the focused programme cell shows whole and outlined in the window's picture (OK not pressed); after +2h, DOWN too.
     */
    @Test
    fun theFocusedProgrammeIsOutlined() = StartSession.run("guide-focus") {
        addXtreamPlaylist()
        openFromSidebar(4)
        var step = 0
        val outlined = {
            val cell = host.focusedNode()
            val title = cell.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
            val png = ImageIO.read(host.screenshot(File("target/guide-focus/cell-${step++}.png")))
            assertTrue("$title at ${cell.boundsInWindow} is cut: ${cell.size}", cell.isWhole())
            // The outline's left edge, half-way down the cell: the poster outline's colour (near white), not the cell's dark fill.
            val edge = png.getRGB(cell.boundsInWindow.left.toInt() + 1, cell.boundsInWindow.center.y.toInt())
            assertTrue("$title at ${cell.boundsInWindow}: ${Integer.toHexString(edge)}", listOf(16, 8, 0).all { (edge shr it and 0xFF) > 0xD0 })
        }
        listOf("RIGHT", "DOWN").forEach { host.step(it); outlined() }
        while (step < 16) {
            host.step("RIGHT")
            if ("*+2h" in host.texts()) break
            outlined()
        }
        assertTrue("$step: ${host.texts()}", step > 6 && "*+2h" in host.texts())
        listOf("OK", "WAIT:1000", "DOWN").forEach { host.step(it) }
        outlined()
    }

    /**
     * OK on an ended programme of the channel with an archive plays its catch-up from the provider; NEXT then
     * plays the next programme's catch-up instead of zapping to the live channel.
     */
    @Test
    fun catchUpPlaysAndNextMovesToTheNextProgramme() = StartSession.run("guide-catch-up") {
        addXtreamPlaylist()
        openFromSidebar(4)
        // Into the guide, down to Gamma Sports' programme of 3 hours ago (its archive keeps 3 days), OK: the header offers its catch-up.
        listOf("RIGHT", "DOWN", "DOWN", "OK").forEach { host.step(it) }
        host.click("Play Catch-Up")
        host.step("WAIT:500")
        val playing = { viewModel.uiState.value.activePlayback }
        assertTrue("${playing()}", playing()?.isCatchup == true)
        val exo = { viewModel.player.playerState.value }
        var waited = 0
        while (exo()?.isPlaying != true && waited++ < 20) host.step("WAIT:500")
        assertTrue("${exo()?.playerError}", exo()!!.isPlaying)
        val first = playing()!!.id
        listOf("MEDIA_NEXT", "WAIT:1000").forEach { host.step(it) }
        assertTrue("${playing()}", playing()?.isCatchup == true && playing()!!.id != first)
    }
}
