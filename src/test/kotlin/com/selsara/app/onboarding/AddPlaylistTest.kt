package com.selsara.app.onboarding

import com.selsara.app.MainActivity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.start.StartHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.cloud.CloudStandIn
import standin.outside.OutsideStandIn
import standin.provider.IptvProviderStandIn
import java.io.File

/** A new user adds the stand-in provider's Xtream login from onboarding, typed with the remote. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
class AddPlaylistTest {
    @Test
    fun anXtreamLoginTypedIntoTheLinkFieldAddsThePlaylistAndOpensHome() {
        IptvProviderStandIn().start().use { provider ->
            CloudStandIn(providerUrl = provider.baseUrl).use { cloud -> OutsideStandIn().use { outside ->
                System.setProperty("selsara.cloud.hosts", cloud.host)
                System.setProperty("selsara.fixed.hosts", outside.baseUrl)
                val host = StartHost(File("target/add-playlist")).start()
                listOf("DOWN", "DOWN", "OK", "text:${provider.baseUrl}/get.php?username=viewer&password=secret1",
                    "ENTER", "DOWN", "DOWN", "RIGHT", "OK", "WAIT:4000").forEach { host.step(it) }
                val state = (host.activity as MainActivity).getPlayerViewModel().uiState.value
                assertEquals(PlaylistType.XTREAM, state.activePlaylist?.type)
                assertEquals("HOME", state.currentDestination.name)
                assertEquals(3, state.activePlaylist?.channelCount)
                assertTrue(host.texts().toString(), host.texts().contains("All Channels"))
                host.stop()
            } }
        }
    }
}
