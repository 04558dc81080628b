package com.selsara.app.qr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/** The text of the QR code in [bitmap], or null when it holds none that can be read. */
fun decodeQrFromBitmap(bitmap: Bitmap): String? {
    val width = bitmap.width
    val height = bitmap.height
    val pixels = IntArray(width * height)
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
    val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
    val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE), DecodeHintType.TRY_HARDER to true)
    return try {
        QRCodeReader().decode(image, hints).text
    } catch (e: ReaderException) {
        null
    }
}

/**
 * The gallery picker's result: reads the picked image off the main thread and hands the text of its
 * QR code to [onScanned]. [busy] lets one image be read at a time; [failed] is set when the image
 * cannot be read or holds no QR code. A cancelled pick (no uri) does nothing. Returns Unit as an object,
 * for the picker's Java result lambda (ScreenLambda3) hands it on.
 */
fun onGalleryImagePicked(
    scope: CoroutineScope,
    busy: AtomicBoolean,
    onScanned: (String) -> Unit,
    context: Context,
    failed: MutableState<Boolean>,
    uri: Uri?,
): Any {
    if (uri == null || !busy.compareAndSet(false, true)) return Unit
    failed.value = false
    scope.launch {
        val text = withContext(Dispatchers.IO) {
            runCatching {
                context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }?.let(::decodeQrFromBitmap)
            }.getOrNull()
        }
        busy.set(false)
        if (text == null) failed.value = true else onScanned(text)
    }
    return Unit
}

/** The camera modal's analysis thread stops when the modal leaves the screen. */
fun disposeExecutor(executor: ExecutorService, scope: DisposableEffectScope): DisposableEffectResult =
    scope.onDispose { executor.shutdown() }
