package com.selsara.app.qr

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/** The text of the QR code in a camera frame (its luminance plane), or null when it holds none. */
fun decodeQrFromFrame(image: ImageProxy): String? {
    val plane = image.planes[0]
    val buffer = plane.buffer
    val bytes = ByteArray(buffer.remaining())
    buffer.get(bytes)
    val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
    val hints = mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE))
    return try {
        QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
    } catch (e: ReaderException) {
        null
    }
}

/**
 * The camera preview of the QR modal (the AndroidView factory, ScreenLambda2 kind 3): binds CameraX's
 * preview and frame analysis to [lifecycle] with the back camera. Frames are read on [executor]; the
 * first code read while [busy] is free goes to [onScanned] on the main thread. [cameraOn] is set once the
 * camera is bound, [cameraFailed] when no camera can be bound.
 */
fun createPreviewView(
    executor: ExecutorService,
    lifecycle: LifecycleOwner,
    busy: AtomicBoolean,
    onScanned: (Any?) -> Unit,
    cameraOn: MutableState<Boolean>,
    cameraFailed: MutableState<Boolean>,
    context: Context,
): View {
    val view = PreviewView(context)
    val main = Handler(Looper.getMainLooper())
    val future = ProcessCameraProvider.getInstance(context)
    future.addListener({
        try {
            val provider = future.get()
            val preview = Preview.Builder().build().also { it.surfaceProvider = view.surfaceProvider }
            val analysis = ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            analysis.setAnalyzer(executor) { image ->
                val text = image.use { decodeQrFromFrame(it) }
                if (text != null && busy.compareAndSet(false, true)) main.post { onScanned(text) }
            }
            provider.unbindAll()
            provider.bindToLifecycle(lifecycle, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    provider.bindToLifecycle(lifecycle, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    provider.unbind(preview, analysis)
                }
            })
            if (!view.isAttachedToWindow) provider.unbind(preview, analysis)
            cameraOn.value = true
        } catch (e: Exception) {
            cameraFailed.value = true
        }
    }, ContextCompat.getMainExecutor(context))
    return view
}
