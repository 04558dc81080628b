package com.selsara.app.player

import com.selsara.app.live.openLiveTv
import com.selsara.app.settings.click
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.upnp.UpnpRendererStandIn

/**
 * Casting a channel from the player: its cast button (drawn for the phone layout, which a TV box takes from Settings →
 * Language's device form factor) opens the picker, which finds the renderer on this machine and sends it the stream
 * (Stop, SetAVTransportURI, then Play) and selects the TV; the picker then heads its rows with the TV and offers to stop.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class CastTest {
    @Test
    fun aCastSendsThePlayingStreamToTheRenderer() {
        val renderer = UpnpRendererStandIn("Living Room TV").start()
        System.setProperty("selsara.ssdp.target", "127.0.0.1:${renderer.ssdpPort}")
        try {
            StartSession.run("player-cast") {
                addXtreamPlaylist()
                if (viewModel.uiState.value.showUpdateDialog) host.click("Later")
                // Settings → Language, down its page to the device form factor: Mobile Phone.
                (listOf("SETTINGS", "WAIT:1000") + List(8) { "DOWN" } + listOf("RIGHT", "WAIT:500")).forEach { host.step(it) }
                repeat(14) { if ("*Mobile Phone" !in host.texts()) host.step("DOWN") }
                listOf("OK", "WAIT:1000", "BACK").forEach { host.step(it) }
                assertEquals(false, viewModel.uiState.value.isTvDevice)
                // A channel from Live TV (as PlayLiveChannelTest), OK again for the full screen; MENU hides the controls,
                // OK shows them, OK enters them at the cast button, OK opens the picker.
                openLiveTv()
                listOf("DOWN", "DOWN", "RIGHT", "DOWN", "DOWN", "RIGHT", "OK", "WAIT:2000", "OK", "WAIT:2000").forEach { host.step(it) }
                listOf("MENU", "WAIT:1000", "OK", "OK", "OK", "WAIT:4000").forEach { host.step(it) }
                host.click("Living Room TV")
                host.step("WAIT:2000")
                assertEquals(listOf("Stop", "SetAVTransportURI", "Play"), renderer.actions.map { it.first })
                assertEquals(viewModel.player.requestState.value?.streamUrl, renderer.currentUri)
                assertEquals("Casting \"${viewModel.player.requestState.value?.title}\" to Living Room TV", viewModel.casting.lastError.value)
                // The picker again (the cast closed it and the controls): its header names the TV, then its stop row.
                listOf("OK", "OK", "OK", "WAIT:1000").forEach { host.step(it) }
                val picker = host.texts().map { it.removePrefix("*") }.dropWhile { it != "Living Room TV" }
                assertEquals(host.texts().toString(), listOf("Living Room TV", "Cast to TV Cast to TV", "Stop Casting"), picker.take(3))
                host.click("Stop Casting")
                assertEquals("Stop", renderer.actions.last().first)
                assertEquals(null, viewModel.casting.selectedDevice.value)
            }
        } finally {
            System.clearProperty("selsara.ssdp.target")
            renderer.stop()
        }
    }
}
