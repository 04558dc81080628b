package com.selsara.app.download

import android.app.DownloadManager
import app.core.LocaleProvider
import com.selsara.app.settings.click
import com.selsara.app.start.StartSession
import com.selsara.app.vod.waitFor
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A movie's options (its detail's Item & Category Options) offer Download, which queues the movie's file with Android's DownloadManager. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class MovieDownloadTest {
    @Test
    fun aMovieDownloadIsQueued() = StartSession.run("movie-download") {
        addXtreamPlaylist()
        // The sidebar's Movies, the first movie's details, then its options button.
        listOf("LEFT", "DOWN", "DOWN", "OK").forEach { host.step(it) }
        waitFor("Night Run")
        // DOWN from the search field lands on the poster card under its middle; Night Run, the row's first, is LEFT of it.
        host.step("DOWN")
        repeat(4) { if ("*Night Run" !in host.texts()) host.step("LEFT") }
        listOf("OK", "WAIT:2500", "DOWN", "RIGHT", "RIGHT").forEach { host.step(it) }
        assertTrue(host.texts().toString(), "*Item & Category Options" in host.texts())
        host.step("OK")
        host.click(LocaleProvider.forLanguageCode("en").download)
        host.step("WAIT:1500")
        val downloads = shadowOf(host.activity.getSystemService(DownloadManager::class.java))
        // Robolectric numbers its first download 0, which the helper takes for a refused one: it queues the file again in the app's own folder.
        val uri = shadowOf(downloads.getRequest(0)).uri.toString()
        assertTrue(uri, uri.endsWith("/movie/viewer/secret1/203.mp4"))
    }
}
