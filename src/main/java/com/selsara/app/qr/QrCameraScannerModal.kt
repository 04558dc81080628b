package com.selsara.app.qr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import android.content.pm.PackageManager
import java.util.concurrent.Executors
import app.core.ScreenLambda3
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

/**
 * The QR scanner modal over the screen that opened it: [title], the gallery-image button (the picked
 * image is read by onGalleryImagePicked through the picker's result lambda, ScreenLambda3 kind 5), the
 * camera permission button (once the camera is allowed, its preview, createPreviewView) and the close button. [onScanned] gets the text of the code.
 */
@Composable
fun QrCameraScannerModal(title: String, onScanned: (String) -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val busy = remember { AtomicBoolean(false) }
    val failed = remember { mutableStateOf(false) }
    val onPicked = remember { ScreenLambda3(scope, busy, onScanned, context, failed) }
    val gallery = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { onPicked.invoke(it) }
    val cameraAllowed = remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
    }
    val camera = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { cameraAllowed.value = it }
    val lifecycle = LocalLifecycleOwner.current
    val executor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(executor) { disposeExecutor(executor, this) }
    val cameraOn = remember { mutableStateOf(false) }
    val cameraFailed = remember { mutableStateOf(false) }
    val galleryButton = remember { FocusRequester() }
    LaunchedEffect(Unit) { galleryButton.requestFocus() }
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.85f)), contentAlignment = Alignment.Center) {
        Column(Modifier.padding(24.dp), Arrangement.spacedBy(16.dp), Alignment.CenterHorizontally) {
            Text(title, color = Color.White)
            // The buttons' contents are the modal's composable singletons (the Java class of that name).
            val contents = `ComposableSingletons$QrCameraScannerModalKt`.INSTANCE
            Button({ gallery.launch("image/*") }, Modifier.focusRequester(galleryButton),
                content = composableOf<@Composable RowScope.() -> Unit>(contents.`getLambda$852957186$app_release`()))
            // With the camera allowed, its preview reads codes from the frames (createPreviewView).
            if (cameraAllowed.value) {
                AndroidView({ createPreviewView(executor, lifecycle, busy, { onScanned(it as String) }, cameraOn, cameraFailed, it) },
                    Modifier.size(320.dp, 240.dp))
            } else {
                OutlinedButton({ camera.launch(android.Manifest.permission.CAMERA) },
                    content = composableOf<@Composable RowScope.() -> Unit>(contents.`getLambda$_110435515$app_release`()))
            }
            IconButton(onDismiss, content = composableOf<@Composable () -> Unit>(contents.`getLambda$_1385625329$app_release`()))
        }
    }
}

/**
 * A composable lambda of the Java singletons as the type Compose takes. Not an `as` cast: Kotlin's
 * function-arity check counts a ComposableLambdaImpl as a Function2 and refuses it.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> composableOf(lambda: Any): T = lambda as T
