package app.core

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A movie download through OfflineDownloadHelper, as the view model queues it, on Android's DownloadManager. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfflineDownloadTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    @Test
    fun aMovieDownloadIsQueuedUnderItsFolderWithACleanName() {
        val url = "http://127.0.0.1:18080/movie/demo/secret/101.mkv"
        val ext = OfflineDownloadHelper.resolveExtension(url, ".MKV")
        assertTrue(OfflineDownloadHelper.enqueueDownload(context, url, "The Film", "/Movies//Action/", "The:Film.$ext"))
        val shadow = shadowOf(manager)
        // Robolectric numbers downloads from 0, which the helper takes for a failed public-dir
        // enqueue (real row ids start at 1), so the request that counts is the last one queued.
        val request = shadowOf(shadow.getRequest(shadow.requestCount - 1L))
        assertEquals(url, request.uri.toString())
        assertEquals("The Film", request.title.toString())
        assertTrue(request.destination.toString(), request.destination.toString().endsWith("/Movies/Action/The Film.mkv"))
    }

    @Test
    fun onlyHttpUrlsAreQueuedAndUnknownExtensionsBecomeMp4() {
        assertFalse(OfflineDownloadHelper.enqueueDownload(context, "ftp://127.0.0.1/a.mp4", "A", "Movies", "a.mp4"))
        assertEquals(0, shadowOf(manager).requestCount)
        assertEquals("mp4", OfflineDownloadHelper.resolveExtension("http://127.0.0.1/movie/1.exe", "bin"))
        assertEquals("ts", OfflineDownloadHelper.resolveExtension("http://127.0.0.1/movie/1.TS", ""))
    }
}
