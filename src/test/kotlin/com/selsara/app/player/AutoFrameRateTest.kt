package com.selsara.app.player

import android.view.Display
import com.selsara.app.start.StartSession
import kotlinx.coroutines.flow.update
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDisplayManager

/** Auto frame rate, on after a TV's first start, asks the TV for its 50 Hz mode rather than 60 Hz for a 25 fps stream; switched off, it asks no more. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class AutoFrameRateTest {
    @Test
    fun theDisplayModeFollowsTheStreamsFrameRate() = StartSession.run("auto-frame-rate") {
        val size = host.activity.window.decorView.display.mode
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
            Display.Mode(1, size.physicalWidth, size.physicalHeight, 60f), Display.Mode(2, size.physicalWidth, size.physicalHeight, 50f))
        addXtreamPlaylist()
        // The stand-in's stream names no frame rate, so the telemetry reports the 25 fps a PAL channel gives.
        viewModel.player.telemetryState.update { it.copy(fps = 25f) }
        host.step("WAIT:500")
        // The first start tuned the player for this TV with AFR on, so the window asks for the 50 Hz mode.
        assertEquals(2, host.activity.window.attributes.preferredDisplayModeId)
        // Settings → Player (the sixth tab): DOWN to the AFR switch, OK turns it off: a 30 fps stream leaves the mode be.
        (listOf("SETTINGS", "WAIT:1000") + List(5) { "DOWN" } + listOf("RIGHT", "WAIT:500") + List(7) { "DOWN" }).forEach { host.step(it) }
        listOf("OK", "WAIT:1000").forEach { host.step(it) }
        viewModel.player.telemetryState.update { it.copy(fps = 30f) }
        host.step("WAIT:500")
        assertEquals(2, host.activity.window.attributes.preferredDisplayModeId)
        // The preferences outlive the test in this process: AFR goes back off.
        viewModel.setAutoFrameRate(false)
        host.step("WAIT:500")
    }
}
