// A channel logo drawn by Coil's AsyncImage, in the compiled form its Java callers use (the composer
// and the changed/default ints at the end): model, content description, modifier, an optional
// placeholder painter, the error callback and the content scale.
package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

object ChannelLogoText {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun draw(
        model: Any?, contentDescription: String?, modifier: Modifier?, placeholder: Painter?, onError: Function1<*, *>?,
        contentScale: ContentScale, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        val content: @Composable () -> Unit = {
            AsyncImage(
                model = model,
                contentDescription = contentDescription,
                modifier = modifier ?: Modifier,
                placeholder = placeholder,
                onError = (onError as ((AsyncImagePainter.State.Error) -> Unit)?),
                contentScale = contentScale,
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
