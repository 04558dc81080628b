package com.selsara.app.player

import app.core.HomeScreenTab
import com.selsara.app.settings.click
import com.selsara.app.start.StartSession
import com.selsara.app.vod.focus
import com.selsara.app.vod.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.upnp.UpnpRendererStandIn

/**
 * Casting a movie from the player: its cast button opens the picker, which finds the renderer on this machine and sends
 * it the stream (Stop, SetAVTransportURI, then Play) and selects the TV, which the picker then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
class CastTest {
    @Test
    fun aCastSendsThePlayingStreamToTheRenderer() {
        val renderer = UpnpRendererStandIn("Living Room TV").start()
        System.setProperty("selsara.ssdp.target", "127.0.0.1:${renderer.ssdpPort}")
        try {
            StartSession.run("player-cast") {
                addXtreamPlaylist()
                // As MoviesTest: the rail's OK is held while the update notice counts as a modal.
                viewModel.navigateTo(HomeScreenTab.MOVIES)
                waitFor("Night Run")
                focus("Night Run")
                listOf("DOWN", "OK", "WAIT:2500", "DOWN", "OK", "WAIT:1000").forEach { host.step(it) }
                // MENU hides the controls, OK shows them, OK enters them at the cast button (this device reports no TV), OK opens the picker.
                listOf("MENU", "OK", "OK", "OK", "WAIT:4000").forEach { host.step(it) }
                host.click("Living Room TV")
                host.step("WAIT:2000")
                assertEquals(listOf("Stop", "SetAVTransportURI", "Play"), renderer.actions.map { it.first })
                assertEquals(viewModel.player.requestState.value?.streamUrl, renderer.currentUri)
                assertEquals("Casting \"${viewModel.player.requestState.value?.title}\" to Living Room TV", viewModel.casting.lastError.value)
                // The picker's header ("Connected": the TV's name) and its stop row show while a device is selected.
                assertEquals("Living Room TV", viewModel.casting.selectedDevice.value?.friendlyName)
            }
        } finally {
            System.clearProperty("selsara.ssdp.target")
            renderer.stop()
        }
    }
}
