package com.selsara.app.qr

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.concurrent.atomic.AtomicBoolean

/** A profile's QR code picked from the gallery: the image is decoded with ZXing and its profile read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrGalleryImageTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun picked(name: String, png: ByteArray): Uri {
        val uri = Uri.parse("content://media/external/images/$name")
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(png))
        return uri
    }

    private fun png(bitmap: Bitmap) = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()

    private fun qrImage(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (y in 0 until 300) for (x in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        return bitmap
    }

    @Test
    fun pickedProfileImageIsReadAndAnImageWithoutCodeFails() = runBlocking {
        val profile = """{"name":"Home","type":"xtream","serverUrl":"http://127.0.0.1:18080","username":"viewer","password":"secret1"}"""
        val busy = AtomicBoolean(false)
        val failed = mutableStateOf(false)
        val scanned = ArrayList<String>()
        onGalleryImagePicked(this, busy, { scanned.add(it) }, context, failed, picked("qr", png(qrImage(profile))))
        onGalleryImagePicked(this, busy, { scanned.add(it) }, context, failed, picked("qr-again", png(qrImage(profile))))
        while (busy.get()) kotlinx.coroutines.delay(10)
        // The second pick came while the first was read, and was dropped.
        assertEquals(listOf(profile), scanned)
        assertFalse(failed.value)
        assertEquals(
            ScannedQrResult.AddXtream("Home", "http://127.0.0.1:18080", "viewer", "secret1", "ts"),
            QrProfileParser.parseQrPayload(scanned.single()),
        )

        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        onGalleryImagePicked(this, busy, { scanned.add(it) }, context, failed, picked("photo", png(blank)))
        while (busy.get()) kotlinx.coroutines.delay(10)
        assertTrue(failed.value)
        assertEquals(1, scanned.size)
    }
}
