package app.core

import android.app.Application
import android.os.Looper
import androidx.media3.common.Player
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlayerEngineMode
import com.selsara.app.data.model.PlayerSettings
import com.sun.net.httpserver.HttpServer
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The player's entry points as the app calls them (startPlayback, applySettings, switchEngine) and
 * the cast body, against a server on 127.0.0.1 that serves a PCM WAV stream, and the UPnP renderer
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerStartTest {
    private lateinit var server: HttpServer
    private lateinit var base: String
    private lateinit var controller: PlayerController

    @Before
    fun setUp() {
        server = PlayerControllerTest.wavServer()
        base = "http://127.0.0.1:${server.address.port}"
        controller = PlayerController(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        controller.release()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        server.stop(0)
    }

    private fun ready() = controller.playerState.value?.playbackState == Player.STATE_READY

    private val request get() = PlaybackRequest(id = "ch-7", title = "News", streamUrl = "$base/live/7.wav")

    @Test
    fun startPlaybackPlaysTheRequestUrl() {
        controller.startPlayback(request, PlayerSettings(), " ")

        assertTrue(PlayerControllerTest.runUntil { ready() && controller.telemetryState.value.isPlaying })
        assertEquals(request, controller.requestState.value)
        // A blank name falls back to the request's stream URL.
        assertEquals(request.streamUrl, controller.currentUrl)
        assertEquals(request.streamUrl, controller.playerState.value!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // AUTO_HYBRID starts on ExoPlayer.
        assertEquals(PlayerEngineMode.EXOPLAYER_TURBO, controller.telemetryState.value.activeEngine)
    }

    @Test
    fun bufferProfileChangeRestartsOnANewPlayer() {
        controller.startPlayback(request, PlayerSettings(), request.streamUrl)
        assertTrue(PlayerControllerTest.runUntil { ready() })
        val first = controller.playerState.value

        controller.applySettings(controller.settings.copy(bufferProfile = BufferProfile.CINEMA_MAX))

        assertTrue(PlayerControllerTest.runUntil { controller.playerState.value !== first && ready() })
        assertNotSame(first, controller.playerState.value)
        assertEquals(BufferProfile.CINEMA_MAX, controller.settings.bufferProfile)
    }

    @Test
    fun engineSwitchRestartsOnTheCinemaEngine() {
        controller.startPlayback(request, PlayerSettings(), request.streamUrl)
        assertTrue(PlayerControllerTest.runUntil { ready() })

        controller.switchEngine(PlayerEngineMode.LIBVLC_CINEMA)

        assertTrue(PlayerControllerTest.runUntil { controller.telemetryState.value.activeEngine == PlayerEngineMode.LIBVLC_CINEMA && ready() })
        assertEquals(request.streamUrl, controller.currentUrl)
    }

    @Test
    fun castFindsTheRendererAndSendsSetUriAndPlay() {
        val renderer = standin.upnp.UpnpRendererStandIn("Living Room TV").start()
        System.setProperty("selsara.ssdp.target", "127.0.0.1:${renderer.ssdpPort}")
        try {
            // The app class without its onCreate: only its context is used.
            val app = com.selsara.app.SelsaRaApplication()
            android.content.ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", android.content.Context::class.java)
                .apply { isAccessible = true }.invoke(app, RuntimeEnvironment.getApplication())
            val client = UpnpCastClient(app)

            runBlocking { client.discover(timeoutMs = 1_000L) }
            val device = client.availableDevices.value.single()
            assertEquals("Living Room TV", device.friendlyName)

            val cast = PlaybackCoroutine(request, client, device, null, 3)
            val result = runBlocking { cast.invoke(CoroutineScope(EmptyCoroutineContext), null as Continuation<*>?) }

            assertEquals(null, FailureExtractor.exceptionOrNull((result as FailureExtractor).value))
            assertEquals(listOf("Stop", "SetAVTransportURI", "Play"), renderer.actions.map { it.first })
            assertEquals(request.streamUrl, renderer.currentUri)
            assertEquals("PLAYING", renderer.transportState)
            assertEquals(device, client.selectedState.value)
            assertEquals("Casting \"News\" to Living Room TV", client.errorState.value)

            runBlocking { client.stop() }
            assertEquals("STOPPED", renderer.transportState)
        } finally {
            System.clearProperty("selsara.ssdp.target")
            renderer.stop()
        }
    }
}
