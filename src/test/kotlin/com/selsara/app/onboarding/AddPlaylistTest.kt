package com.selsara.app.onboarding

import android.Manifest
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.core.view.children
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.selsara.app.data.model.CloudMovieProgress
import com.selsara.app.data.model.CloudSyncData
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.remote.pushCloudBackup
import com.selsara.app.settings.click
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

/** A new user's first steps on onboarding, with the remote: adding a playlist, the demo, the QR scanner, web pairing. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class AddPlaylistTest {
    private fun StartSession.assertOnHomeWith(type: PlaylistType) {
        val state = viewModel.uiState.value
        assertEquals(type, state.activePlaylist?.type)
        assertEquals("HOME", state.currentDestination.name)
        assertTrue(host.texts().toString(), host.texts().contains("All Channels"))
    }

    /** A TV's onboarding offers no QR scanner (it has no camera button): with the demo on, the Playlists page's Scan QR opens it. */
    private fun StartSession.openQrScanner() {
        closeUpdateDialog()
        listOf("RIGHT", "OK", "WAIT:4000", "SETTINGS", "WAIT:1000", "DOWN", "RIGHT", "WAIT:500").forEach { host.step(it) }
        host.click("Scan QR")
        host.step("WAIT:500")
    }

    @Test
    fun anXtreamLoginTypedIntoTheLinkFieldAddsThePlaylistAndOpensHome() = StartSession.run("add-playlist") {
        addXtreamPlaylist()
        assertOnHomeWith(PlaylistType.XTREAM)
        assertEquals(4, viewModel.uiState.value.activePlaylist?.channelCount)
    }

    @Test
    fun anM3uUrlAddsThePlaylist() = StartSession.run("add-m3u") {
        submitLink("${provider.baseUrl}/playlist.m3u")
        assertOnHomeWith(PlaylistType.M3U)
    }

    @Test
    fun aStalkerPortalWithItsMacAddsThePlaylist() = StartSession.run("add-stalker") {
        submitLink("selsara://add?type=stalker&serverUrl=${provider.baseUrl}/portal.php&macAddress=00:1A:79:00:00:01")
        assertOnHomeWith(PlaylistType.STALKER)
    }

    @Test
    fun aWrongLinkKeyShowsItsMessageAndStaysOnOnboarding() = StartSession.run("add-wrong-key") {
        submitLink("12")
        assertTrue(host.texts().toString(), host.texts().contains("Enter a valid 8-digit Link Key (e.g. 8492-5103)."))
        assertEquals("ONBOARDING", viewModel.uiState.value.currentDestination.name)
    }

    @Test
    fun tryDemoOpensTheShowcase() = StartSession.run("add-demo") {
        closeUpdateDialog()
        listOf("RIGHT", "OK", "WAIT:4000").forEach { host.step(it) }
        assertOnHomeWith(PlaylistType.DEMO)
    }

    @Test
    fun aProfileQrPickedFromTheGalleryAddsThePlaylist() = StartSession.run("add-qr") {
        openQrScanner()
        assertTrue(host.texts().toString(), host.texts().contains("*Scan QR from Gallery Image"))
        host.step("OK")
        val profile = """{"name":"Home","type":"xtream","serverUrl":"${provider.baseUrl}","username":"viewer","password":"secret1"}"""
        val matrix = QRCodeWriter().encode(profile, BarcodeFormat.QR_CODE, 300, 300)
        val image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (y in 0 until 300) for (x in 0 until 300) image.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val png = ByteArrayOutputStream().also { image.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val uri = Uri.parse("content://media/external/images/profile-qr")
        shadowOf(host.activity.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        val picker = shadowOf(host.activity).nextStartedActivityForResult
        shadowOf(host.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        host.step("WAIT:4000")
        assertOnHomeWith(PlaylistType.XTREAM)
    }

    @Test
    fun allowingTheCameraInTheQrModalShowsTheCameraPreview() = StartSession.run("add-qr-camera") {
        openQrScanner()
        host.step("DOWN")
        assertTrue(host.texts().toString(), host.texts().contains("*Allow Camera"))
        // The user allows the camera (Robolectric answers the system's permission request from its grants).
        shadowOf(host.activity.application).grantPermissions(Manifest.permission.CAMERA)
        listOf("OK", "WAIT:1000").forEach { host.step(it) }
        fun View.views(): List<View> = listOf(this) + ((this as? ViewGroup)?.children?.flatMap { it.views() } ?: emptySequence())
        assertTrue(host.activity.window.decorView.views().any { it is PreviewView })
        assertTrue(host.texts().toString(), "Allow Camera" !in host.texts())
    }

    @Test
    fun linkAnotherDeviceShowsThePairingCodeAndThenTheChallengeNumbers() = StartSession.run("add-pairing") {
        closeUpdateDialog()
        listOf("OK", "WAIT:4000").forEach { host.step(it) }
        val code = viewModel.uiState.value.pairingSession?.code
        assertNotNull(viewModel.uiState.value.pairingQrBitmap)
        assertTrue(host.texts().toString(), host.texts().any { it.endsWith(" $code") })
        val numbers = cloud.askPairing(code!!)!!
        host.step("WAIT:3000")
        assertTrue(host.texts().toString(), host.texts().contains(numbers.joinToString("   ")))
    }

    @Test
    fun aLinkKeyBringsTheBackupsPlaylistWithItsFavouriteAndWatchedMovie() = StartSession.run("add-link-key") {
        // Another device's backup under its Link Key: the provider's line, a favourite movie and one half watched.
        val line = PlaylistEntity(name = "Home", type = PlaylistType.XTREAM, serverUrl = provider.baseUrl, username = "viewer", password = "secret1")
        val client = viewModel.repository.cloudClient
        val watched = CloudMovieProgress("202", 600_000L, 5_400_000L, System.currentTimeMillis())
        runBlocking { client.pushCloudBackup(client.deriveLinkSyncKey(line), CloudSyncData(favoriteMovieIds = listOf("201"), movieWatchProgress = listOf(watched), playlists = listOf(line))).getOrThrow() }
        submitLink(client.deriveShortLinkCode(line))
        // The backup's favourites go over the line once its sync ends (longer under load).
        repeat(40) { if (viewModel.uiState.value.favoriteMovies.isEmpty()) host.step("WAIT:500") }
        assertOnHomeWith(PlaylistType.XTREAM)
        assertEquals(listOf("201"), viewModel.uiState.value.favoriteMovies.map { it.streamId })
        assertEquals(listOf("202"), viewModel.uiState.value.continueWatchingMovies.map { it.streamId })
    }

    @Test
    fun aServerCodeLineTakesItsMoviesSeriesAndGuideFromItsTurboCatalog() = StartSession.run("add-turbo") {
        // The web portal sends the line of the server code DEMO1 (its cloud has a turbo catalog) to the pairing code.
        closeUpdateDialog()
        listOf("OK", "WAIT:4000").forEach { host.step(it) }
        cloud.submitPlaylist(viewModel.uiState.value.pairingSession!!.code, """{"name":"Demo","type":"xtream","serverCode":"DEMO1","username":"viewer","password":"secret1"}""")
        host.step("WAIT:6000")
        assertOnHomeWith(PlaylistType.XTREAM)
        val id = viewModel.uiState.value.activePlaylist!!.id
        for (i in 0 until 40) if (viewModel.repository.activeTurboBgJobs.containsKey(id)) host.step("WAIT:250")
        val line = viewModel.uiState.value.playlists.single()
        assertEquals(3 to 3, line.vodCount to line.seriesCount)
        assertTrue(id in viewModel.repository.syncedEpgPlaylistIds)
        // The cloud's catalog reads the line itself (a Java client); the app asks the provider for neither list.
        val asked = provider.requests.filterNot { it.startsWith("Java") }
        assertTrue(asked.toString(), asked.none { Regex("action=get_(vod_streams|series)(&|$)").containsMatchIn(it) })
    }
}
