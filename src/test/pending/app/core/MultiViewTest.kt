package app.core

import android.os.Looper
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.LiveChannelEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Multi-view: the slots the view model hands the controller get their own players; audio follows the focused slot. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SelsaRaApplication::class)
class MultiViewTest {
    private val pool = MultiViewController(RuntimeEnvironment.getApplication() as SelsaRaApplication)

    private fun channel(id: String) =
        LiveChannelEntity(uid = "1_$id", playlistId = 1L, streamId = id, name = "Channel $id", streamUrl = "http://127.0.0.1:9/live/u/p/$id.ts")

    @After
    fun release() = pool.releaseAll()

    @Test
    fun twoChannelsFillTwoSlotsAndTheFocusedOneIsAudible() {
        val news = channel("1")
        val sport = channel("2")
        pool.replaceChannels(listOf(news, sport), 1, BufferProfile.BALANCED)

        val players = pool.playersFlowWrapper.value as List<*>
        assertNotNull(players[0]); assertNotNull(players[1]); assertNull(players[2]); assertNull(players[3])
        assertEquals(0f, pool.players[0]!!.volume); assertEquals(1f, pool.players[1]!!.volume)
        assertEquals(listOf(news, sport, null, null), (pool.statesFlowWrapper.value as List<*>).map { (it as ChannelState).channel })
        assertEquals("http://127.0.0.1:9/live/u/p/2.ts", pool.players[1]!!.currentMediaItem!!.localConfiguration!!.uri.toString())

        // Focus moves the sound; a slot that leaves the list is released and emptied.
        pool.setActivePlayer(0)
        assertEquals(1f, pool.players[0]!!.volume); assertEquals(0f, pool.players[1]!!.volume)
        pool.replaceChannels(listOf(news), 0, BufferProfile.BALANCED)
        assertNull(pool.players[1])
        assertEquals(ChannelState(1), (pool.statesFlowWrapper.value as List<*>)[1])
    }

    @Test
    fun aFailingTsStreamRetriesOnceAsHlsThenShowsTheError() {
        pool.replaceChannels(listOf(channel("3")), 0, BufferProfile.INSTANT_ZAP)
        MultiViewController.restartWithFallback(pool, 0, "Source error")
        assertEquals("http://127.0.0.1:9/live/u/p/3.m3u8", pool.urls[0])
        assertTrue((pool.statesFlowWrapper.value as List<*>)[0].let { (it as ChannelState).buffering })
        MultiViewController.restartWithFallback(pool, 0, "Source error")
        assertEquals("Source error", ((pool.statesFlowWrapper.value as List<*>)[0] as ChannelState).error)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
