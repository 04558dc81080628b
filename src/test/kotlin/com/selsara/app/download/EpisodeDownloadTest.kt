package com.selsara.app.download

import android.app.DownloadManager
import app.core.CoroutineLauncher
import app.core.HomeScreenTab
import app.core.SuspendJob
import com.selsara.app.start.StartSession
import com.selsara.app.vod.focus
import com.selsara.app.vod.waitFor
import kotlinx.coroutines.CoroutineScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * One episode's download (SuspendJob kind 9) queues its file under Series/<name> and names it in a toast.
 * No key reaches it yet (no screen offers a single episode's download), so it is launched on the view model directly.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-television-xhdpi")
class EpisodeDownloadTest {
    @Test
    fun anEpisodeDownloadIsQueued() = StartSession.run("episode-download") {
        addXtreamPlaylist()
        viewModel.navigateTo(HomeScreenTab.SERIES)
        waitFor("Office Hours")
        focus("Office Hours")
        host.step("OK")
        waitFor("1. Pilot")
        val state = viewModel.uiState.value
        val detail = state.activeSeriesDetail!!
        val job = SuspendJob(viewModel, state.activePlaylist!!, detail.series, detail.episodesBySeason.getValue(1).first(), "Office Hours", "S01E01", null)
        @Suppress("UNCHECKED_CAST")
        CoroutineLauncher.launch(CoroutineLauncher.scopeFor(viewModel), job as suspend CoroutineScope.() -> Unit)
        host.step("WAIT:1500")
        assertEquals("Downloading • Office Hours S01E01", ShadowToast.getTextOfLatestToast())
        val request = shadowOf(shadowOf(host.activity.getSystemService(DownloadManager::class.java)).getRequest(0))
        assertTrue(request.uri.toString(), request.uri.toString().endsWith("/series/viewer/secret1/3011.mp4"))
        assertTrue(request.destination.toString(), "/Series/Office Hours/" in request.destination.toString())
    }
}
