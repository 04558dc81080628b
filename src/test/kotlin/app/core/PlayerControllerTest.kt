package app.core

import android.app.Application
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.common.Player
import org.robolectric.RuntimeEnvironment
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlayerEngineMode
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The standalone player on the real ExoPlayer, fed from a small HTTP server on 127.0.0.1 that
 * serves a two-second PCM WAV stream (which plays without a decoder) and answers 404 elsewhere.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerControllerTest {
    private lateinit var server: HttpServer
    private lateinit var base: String
    private lateinit var controller: PlayerController

    @Before
    fun setUp() {
        server = wavServer()
        base = "http://127.0.0.1:${server.address.port}"
        controller = PlayerController(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        controller.release()
        idle(200)
        server.stop(0)
    }

    private fun request(streamUrl: String, fallback: String = "", isLive: Boolean = false) =
        PlaybackRequest(id = "movie-1", title = "Movie", streamUrl = streamUrl, fallbackStreamUrl = fallback, isLive = isLive)

    /** Starts [request] the way PlaybackCoroutine's start body leaves the controller. */
    private fun start(request: PlaybackRequest, url: String = request.streamUrl) {
        controller.requestState.value = request
        controller.paused = false
        controller.prepareSource(request, url, 0L, PlayerEngineMode.EXOPLAYER_TURBO)
    }

    /** Runs the main looper and advances the clock until [done] holds or 60 s of player time pass. */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun state() = controller.playerState.value?.playbackState

    @Test
    fun streamUrlReachesReadyAndPlays() {
        start(request("$base/movie/1.wav"))

        assertTrue(runUntil { state() == Player.STATE_READY && controller.telemetryState.value.isPlaying })
        val player = controller.playerState.value!!
        assertEquals("$base/movie/1.wav", player.currentMediaItem?.localConfiguration?.uri.toString())
        val telemetry = controller.telemetryState.value
        assertEquals(PlayerEngineMode.EXOPLAYER_TURBO, telemetry.activeEngine)
        assertFalse(telemetry.isBuffering)
        assertNull(telemetry.errorText)
        assertEquals(1, controller.audioOptionsState.value.size)
    }

    @Test
    fun controlsPauseResumeAndSeek() {
        start(request("$base/movie/1.wav"))
        assertTrue(runUntil { state() == Player.STATE_READY })
        val player = controller.playerState.value!!

        controller.pause()
        assertTrue(controller.paused)
        assertFalse(player.playWhenReady)

        controller.seekTo(1_000L)
        assertTrue(runUntil { state() == Player.STATE_READY })
        assertTrue(player.currentPosition >= 1_000L)

        controller.togglePlayPause()
        assertFalse(controller.paused)
        assertTrue(player.playWhenReady)
    }

    @Test
    fun pauseReportsProgressAndTheEndIsReportedOnce() {
        val progress = ArrayList<Triple<String, Long, Long>>()
        val ended = ArrayList<String>()
        controller.clockHandle = { request, position, duration -> progress += Triple(request.id, position, duration) }
        controller.sessionHandle = { request -> ended += request.id }
        start(request("$base/movie/1.wav"))
        assertTrue(runUntil { controller.playerState.value!!.currentPosition >= 500L })

        controller.pause()
        idle(10)
        val (id, position, duration) = progress.single()
        assertEquals("movie-1", id)
        assertTrue(position >= 500L)
        assertEquals(2_000L, duration)

        controller.play()
        assertTrue(runUntil { state() == Player.STATE_ENDED })
        idle(100)
        assertEquals(listOf("movie-1"), ended)
    }

    /** Play (the media PLAY key) and play/pause (OK) after the film's end start it again from the beginning. */
    @Test
    fun playAfterTheEndStartsAgain() {
        start(request("$base/movie/1.wav"))
        for (again in listOf({ controller.play() }, { controller.togglePlayPause() })) {
            assertTrue(runUntil { state() == Player.STATE_ENDED })
            again()
            // Read at once: the player shows its seek back at once, and the 2 s tone can play through before the next look.
            assertTrue("at ${controller.playerState.value!!.currentPosition}", controller.playerState.value!!.currentPosition < 2_000L)
            assertTrue(runUntil { state() == Player.STATE_READY && controller.playerState.value!!.isPlaying })
        }
    }

    @Test
    fun liveStreamEndingCountsAsAnInterruption() {
        start(request("$base/live/1.wav", fallback = "$base/live/2.wav", isLive = true))

        assertTrue(runUntil { controller.retryCount == 1 })
        assertTrue(controller.telemetryState.value.recoveryMessage.orEmpty().startsWith("Live stream interrupted"))
        assertTrue(runUntil { controller.currentUrl == "$base/live/2.wav" })
    }

    @Test
    fun failingUrlFallsOverToTheFallbackUrl() {
        val request = request("$base/movie/missing.ts", fallback = "$base/movie/1.wav")
        start(request)

        assertTrue(runUntil { controller.currentUrl == request.fallbackStreamUrl && state() == Player.STATE_READY })
        assertEquals(1, controller.retryCount)
        assertTrue(controller.tunnelingFallback)
        assertNull(controller.telemetryState.value.errorText)
    }

    @Test
    fun recoveryPlanTakesTheNextUrlThenGivesUp() {
        val request = request("$base/a.ts", fallback = "$base/b.m3u8").copy(alternateStreamUrls = listOf("$base/c.ts", " "))
        controller.currentUrl = request.streamUrl

        val first = controller.nextRecoveryStep(request, "Stream interrupted", isCodec = false)!!
        assertEquals("$base/b.m3u8", first.streamUrl)
        assertEquals(PlayerEngineMode.EXOPLAYER_TURBO, first.engine)
        assertEquals(500L, first.delayMs)

        // The last URL wraps round to the first.
        controller.currentUrl = "$base/c.ts"
        controller.retryCount = 2
        assertEquals("$base/a.ts", controller.nextRecoveryStep(request, "Stream interrupted", false)!!.streamUrl)

        // Three URLs allow four attempts.
        controller.retryCount = 4
        assertNull(controller.nextRecoveryStep(request, "Stream interrupted", false))
    }

    @Test
    fun decoderFailureUnderAutoHybridMovesToTheCinemaEngine() {
        val request = request("$base/a.ts")
        controller.currentUrl = request.streamUrl

        val plan = controller.nextRecoveryStep(request, "Decoder codec mismatch", isCodec = true)!!
        assertEquals(PlayerEngineMode.LIBVLC_CINEMA, plan.engine)
        assertEquals(request.streamUrl, plan.streamUrl)

        controller.settings = controller.settings.copy(engineMode = PlayerEngineMode.EXOPLAYER_TURBO)
        assertEquals(PlayerEngineMode.EXOPLAYER_TURBO, controller.nextRecoveryStep(request, "Decoder codec mismatch", true)!!.engine)
    }

    @Test
    fun everyUrlFailingEndsWithTheErrorShown() {
        start(request("$base/movie/missing.ts", fallback = "$base/movie/gone.ts"))

        assertTrue(runUntil { controller.telemetryState.value.errorText != null })
        assertEquals(3, controller.retryCount)
        assertTrue(controller.telemetryState.value.errorText!!.startsWith("Stream interrupted"))
        assertNull(controller.telemetryState.value.recoveryMessage)
    }

    @Test
    fun audioTrackChoiceReachesThePlayer() {
        start(request("$base/movie/1.wav"))
        assertTrue(runUntil { state() == Player.STATE_READY && controller.audioOptionsState.value.isNotEmpty() })
        val option = controller.audioOptionsState.value.single()

        controller.selectAudioTrack(option)
        idle(10)

        val player = controller.playerState.value!!
        val override = player.trackSelectionParameters.overrides.values.single()
        assertEquals(C.TRACK_TYPE_AUDIO, override.type)
        assertEquals(listOf(option.trackIndex), override.trackIndices)
        assertEquals("movie-1", controller.audioTrackId)
        assertTrue(controller.audioOptionsState.value.single().isSelected)
    }

    @Test
    fun subtitlesOffDisablesTheTextTrackType() {
        start(request("$base/movie/1.wav"))
        assertTrue(runUntil { state() == Player.STATE_READY })

        controller.selectSubtitleTrack(null)
        idle(10)

        assertNotNull(controller.playerState.value)
        assertTrue(C.TRACK_TYPE_TEXT in controller.playerState.value!!.trackSelectionParameters.disabledTrackTypes)
    }

    companion object {
        /** Runs the main looper in 20 ms steps (about a minute at most) until [done] holds; its last answer. */
        fun runUntil(done: () -> Boolean): Boolean {
            repeat(3000) {
                if (done()) return true
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(1)
            }
            return done()
        }

        /** A started server on 127.0.0.1 that serves a 2 s [wavBytes] tone at every path ending in .wav, 404 elsewhere. */
        fun wavServer(): HttpServer {
            val wav = wavBytes(seconds = 2)
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                if (exchange.requestURI.path.endsWith(".wav")) {
                    exchange.responseHeaders.add("Content-Type", "audio/wav")
                    exchange.sendResponseHeaders(200, wav.size.toLong())
                    exchange.responseBody.use { it.write(wav) }
                } else {
                    exchange.sendResponseHeaders(404, -1)
                    exchange.close()
                }
            }
            server.start()
            return server
        }

        /** A mono 16-bit 8 kHz PCM WAV file of a 440 Hz tone. */
        fun wavBytes(seconds: Int): ByteArray {
            val rate = 8000
            val data = ByteArray(rate * 2 * seconds)
            for (i in 0 until rate * seconds) {
                val sample = (Math.sin(i * 2 * Math.PI * 440 / rate) * 8000).toInt()
                data[2 * i] = sample.toByte()
                data[2 * i + 1] = (sample shr 8).toByte()
            }
            val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
            header.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVE".toByteArray())
            header.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            header.put("data".toByteArray()).putInt(data.size)
            return ByteArrayOutputStream().apply { write(header.array()); write(data) }.toByteArray()
        }
    }
}
