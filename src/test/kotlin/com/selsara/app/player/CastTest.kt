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

/** Casting the playing channel: the cast picker finds the renderer on this machine and sends it the stream (SetAVTransportURI, then Play). */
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
                openLiveTv()
                listOf("DOWN", "DOWN", "RIGHT", "DOWN", "DOWN", "RIGHT", "OK").forEach { host.step(it) }
                // Live TV's list player has no cast button (the standalone player has): the picker opens as that button opens it.
                host.activity.runOnUiThread { viewModel.openMobileCastModal() }
                host.step("WAIT:4000")
                host.click("Living Room TV")
                host.step("WAIT:2000")
                assertEquals(listOf("SetAVTransportURI", "Play"), renderer.actions.map { it.first })
                assertEquals(viewModel.uiState.value.selectedLiveChannel?.streamUrl, renderer.currentUri)
            }
        } finally {
            System.clearProperty("selsara.ssdp.target")
            renderer.stop()
        }
    }
}
