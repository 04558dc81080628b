package com.selsara.app.player

import android.view.View
import android.view.ViewGroup
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.selsara.app.data.model.AspectRatioMode
import com.selsara.app.live.openLiveTv
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player's option panel on a live channel: the aspect chip opens its section, and the Fill row reaches the player's view. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class PlayerOptionsPanelTest {
    private fun find(v: View): PlayerView? = v as? PlayerView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    @Test
    fun theAspectChipOpensThePanelAndItsFillRowReachesThePlayer() = StartSession.run("player-panel") {
        addXtreamPlaylist()
        openLiveTv()
        listOf("DOWN", "DOWN", "RIGHT", "DOWN", "DOWN", "RIGHT", "OK", "WAIT:1000").forEach { host.step(it) }
        // OK shows the controls, OK enters them at the play button (a TV draws no Cast button); RIGHT along the option chips
        // beside it to the aspect ratio's; OK opens its section.
        openChip("Fit Screen")
        assertTrue(host.texts().toString(), host.texts().any { it.contains("Display Aspect Ratio") })
        // The current choice (Fit Screen) holds the focus: DOWN moves to Stretch Fill, OK picks it.
        host.step("DOWN")
        host.step("OK")
        assertEquals(AspectRatioMode.FILL, viewModel.uiState.value.settings.aspectRatio)
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, find(host.activity.window.decorView)?.resizeMode)
    }

    @Test
    fun theEngineChipOpensTheEngineSection() = StartSession.run("player-panel-engine") {
        addXtreamPlaylist()
        openLiveTv()
        listOf("DOWN", "DOWN", "RIGHT", "DOWN", "DOWN", "RIGHT", "OK", "WAIT:1000").forEach { host.step(it) }
        // The controls, RIGHT to the option chips' first, the engine's; OK opens its section.
        openChip("Hybrid (Exo)")
        assertTrue(host.texts().toString(), host.texts().any { it.contains("HyperStream Core Engine") })
        assertTrue(host.texts().toString(), host.texts().any { it.contains("ExoPlayer Turbo (Hardware Zero-Copy)") })
    }

    @Test
    fun theFourByThreeRowBoxesThePictureAtThatRatio() = StartSession.run("player-panel-ratio") {
        addXtreamPlaylist()
        openLiveTv()
        listOf("DOWN", "DOWN", "RIGHT", "DOWN", "DOWN", "RIGHT", "OK", "WAIT:1000").forEach { host.step(it) }
        openChip("Fit Screen")
        // Down from the current choice (another case of this class may have left one) to 4:3 Classic, the last row.
        repeat(5) { if ("*4:3 Classic" !in host.texts()) host.step("DOWN") }
        listOf("OK", "WAIT:500").forEach { host.step(it) }
        assertEquals(AspectRatioMode.RATIO_4_3, viewModel.uiState.value.settings.aspectRatio)
        val view = find(host.activity.window.decorView)!!
        assertEquals(4f / 3f, view.width.toFloat() / view.height, 0.02f)
        // The preferences outlive the test in this process: the picture goes back to Fit Screen (the 4:3 box wraps the chips).
        viewModel.setAspectRatio(AspectRatioMode.FIT)
        host.step("WAIT:500")
    }
}

/** OK shows the player's controls and OK enters them; RIGHT along the option chips to [label]; OK opens its section. */
private fun StartSession.openChip(label: String) {
    listOf("OK", "OK").forEach { host.step(it) }
    repeat(6) { if ("*$label" !in host.texts()) host.step("RIGHT") }
    listOf("OK", "WAIT:1000").forEach { host.step(it) }
}
