// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

object ImageViews {
    /** coil AsyncImage(model, contentDescription, modifier, placeholder, onError, contentScale). */
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun asyncImage(model: Any?, contentDescription: String?, modifier: Modifier, placeholder: Painter? = null,
                   onError: ((AsyncImagePainter.State.Error) -> Any?)?, contentScale: ContentScale? = null) {
        AsyncImage(model, contentDescription, modifier, placeholder = placeholder,
            onError = onError?.let { f -> { state: AsyncImagePainter.State.Error -> f(state); Unit } }, contentScale = contentScale ?: ContentScale.Fit)
    }
    @JvmStatic fun basketballIcon(): ImageVector = ImageViewIcons.basketballIcon()
    @JvmStatic fun sunIcon(): ImageVector = ImageViewIcons.sunIcon()
}
