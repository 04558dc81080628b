package com.selsara.app.onboarding

import com.selsara.app.data.model.PlaylistType
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A new user adds the stand-in provider's Xtream login from onboarding, typed with the remote. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
class AddPlaylistTest {
    @Test
    fun anXtreamLoginTypedIntoTheLinkFieldAddsThePlaylistAndOpensHome() = StartSession.run("add-playlist") {
        addXtreamPlaylist()
        val state = viewModel.uiState.value
        assertEquals(PlaylistType.XTREAM, state.activePlaylist?.type)
        assertEquals("HOME", state.currentDestination.name)
        assertEquals(3, state.activePlaylist?.channelCount)
        assertTrue(host.texts().toString(), host.texts().contains("All Channels"))
    }
}
