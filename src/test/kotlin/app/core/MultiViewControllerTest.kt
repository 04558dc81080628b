package app.core

import android.app.Application
import android.os.Looper
import androidx.media3.common.Player
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.LiveChannelEntity
import com.sun.net.httpserver.HttpServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Multi-view slots on real ExoPlayers against a server on 127.0.0.1 (PCM WAV streams, 404 elsewhere). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiViewControllerTest {
    private lateinit var server: HttpServer
    private lateinit var base: String
    private lateinit var pool: MultiViewController

    @Before
    fun setUp() {
        server = PlayerControllerTest.wavServer()
        base = "http://127.0.0.1:${server.address.port}"
        // The app class without its onCreate: only its context is used.
        val app = com.selsara.app.SelsaRaApplication()
        android.content.ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", android.content.Context::class.java)
            .apply { isAccessible = true }.invoke(app, RuntimeEnvironment.getApplication())
        pool = MultiViewController(app)
    }

    @After
    fun tearDown() {
        pool.releaseAll()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        server.stop(0)
    }

    private fun channel(id: String, url: String, fallback: String = "") =
        LiveChannelEntity(uid = id, playlistId = 1L, streamId = id, name = "Channel $id", streamUrl = url, fallbackHlsUrl = fallback)

    /** Sets the slots as the multi-view loader does once their URLs are resolved. */
    private fun show(vararg channels: LiveChannelEntity?, focus: Int = 0) =
        pool.replaceChannels(channels.toList(), focus, BufferProfile.INSTANT_ZAP)

    @Suppress("UNCHECKED_CAST")
    private fun slotState(slot: Int) = (pool.statesFlowWrapper.value as List<ChannelState>)[slot]

    @Test
    fun slotsPlayAndOnlyTheActiveOneIsAudible() {
        show(channel("1", "$base/live/1.wav"), channel("2", "$base/live/2.wav"))
        val first = pool.players[0]!!
        val second = pool.players[1]!!

        assertTrue(PlayerControllerTest.runUntil { first.playbackState == Player.STATE_READY && second.playbackState == Player.STATE_READY })
        assertEquals(1f, first.volume)
        assertEquals(0f, second.volume)

        pool.setActivePlayer(7)
        assertEquals(3, pool.activeIndex)
        pool.setActivePlayer(1)
        assertEquals(0f, first.volume)
        assertEquals(1f, second.volume)
        assertEquals(listOf(first, second, null, null), pool.playersFlowWrapper.value)

        // An unchanged slot keeps its player; a removed one is released.
        show(channel("1", "$base/live/1.wav"), null, focus = 0)
        assertTrue(pool.players[0] === first)
        assertNull(pool.players[1])
        assertEquals(1f, first.volume)
    }

    @Test
    fun failingSlotRestartsOnItsFallbackUrlOnce() {
        val channel = channel("3", "$base/live/3.ts", fallback = "$base/live/3.wav")
        show(null, null, channel)
        val player = pool.players[2]!!

        assertTrue(PlayerControllerTest.runUntil { pool.urls[2] == channel.fallbackHlsUrl && player.playbackState == Player.STATE_READY })
        assertTrue(pool.loading[2])
        assertNull(slotState(2).error)
    }

    @Test
    fun secondFailureShowsTheErrorInTheSlot() {
        show(channel("4", "$base/live/4.ts", fallback = "$base/live/4b.ts"))

        assertTrue(PlayerControllerTest.runUntil { slotState(0).error != null })
        assertEquals("$base/live/4b.ts", pool.urls[0])
    }

    @Test
    fun releaseAllClearsEverySlot() {
        show(channel("5", "$base/live/5.wav"))
        pool.releaseAll()

        assertEquals(listOf(null, null, null, null), pool.playersFlowWrapper.value)
        assertNull(pool.channels[0])
        assertEquals("", pool.urls[0])
        assertEquals(ChannelState(0), slotState(0))
    }
}
