package com.selsara.app.update

import app.core.UpdateReady
import com.selsara.app.settings.click
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** The cloud stand-in offers a newer version: the dialog shows, Update Now downloads it, and the installer is asked. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class UpdateDialogTest {
    @Test
    fun aNewerVersionOpensTheUpdateDialogAndDownloadsTheFile() = StartSession.run("update-dialog") {
        // The dialog takes the keys over onboarding, where the check lands (adding a playlist would close it first).
        repeat(20) { if (!host.texts().contains("*Later")) host.step("WAIT:500") }
        assertTrue(host.texts().toString(), host.texts().map { it.removePrefix("*") }.containsAll(listOf("Update Available", "Later", "Update Now")))
        // The user may install apps from this source (the host's setting).
        shadowOf(host.activity.packageManager).setCanRequestPackageInstalls(true)
        host.click("Update Now")
        host.step("WAIT:3000")
        val ready = viewModel.uiState.value.updateDownloadState as UpdateReady
        assertEquals(viewModel.uiState.value.availableUpdate!!.fileSize, File(ready.apkPath).length())
        assertTrue(host.texts().toString(), host.texts().any { it.removePrefix("*") == "Install Now" })
        // The install itself is the package installer's: it is handed the downloaded file.
        val install = shadowOf(host.activity.application).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }
}
