package com.selsara.app.data.repository

import android.app.Application
import com.selsara.app.data.local.SelsaRaDatabase
import com.selsara.app.data.model.MediaControlTargetType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.provider.IptvProviderStandIn

/** The long-press menu's marks and the settings' "Unhide all", through the repository. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaControlTest {
    private val provider = IptvProviderStandIn().start()
    private val db = SelsaRaDatabase.Companion(null).getInstance(RuntimeEnvironment.getApplication())
    private val repo = IptvRepository(db.dao(), null)

    @After
    fun close() {
        provider.close()
        db.close()
        SelsaRaDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }

    // The UI looks a control up by the target type's name and the target id.
    private suspend fun controls(playlistId: Long) =
        repo.dao.getUserMediaControls(playlistId).associateBy { "${it.targetType.name}_${it.targetId}" }

    @Test
    fun longPressHidesAndLocksAnItemAndUnhideAllKeepsTheLock() = runBlocking {
        val pl = repo.addXtreamPlaylist("Home", provider.baseUrl, "viewer", "secret1")
        val channel = repo.dao.observeLiveChannelsByCategory(pl.id, "1").first().first()

        // Hide, then lock: the second mark keeps the first.
        repo.upsertMediaControl(channel.streamId, MediaControlTargetType.LIVE_CHANNEL, pl.id, channel.name, hidden = true)
        repo.upsertMediaControl(channel.streamId, MediaControlTargetType.LIVE_CHANNEL, pl.id, channel.name, locked = true)
        // Marking a movie as adult locks it.
        repo.upsertMediaControl("201", MediaControlTargetType.MOVIE, pl.id, "Horizon", adultMarked = true, locked = false)
        val marked = controls(pl.id)
        val channelControl = marked.getValue("LIVE_CHANNEL_${channel.streamId}")
        assertTrue(channelControl.isHidden)
        assertTrue(channelControl.isLocked)
        assertTrue(marked.getValue("MOVIE_201").isLocked)

        repo.unhideAllItemsForPlaylist(pl.id)
        val after = controls(pl.id).getValue("LIVE_CHANNEL_${channel.streamId}")
        assertFalse(after.isHidden)
        assertTrue(after.isLocked)
        assertEquals(0, controls(pl.id).values.count { it.isHidden })
    }
}
