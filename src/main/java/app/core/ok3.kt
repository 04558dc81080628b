// The app's remote image under its minified name ok3: Coil's AsyncImage in the compiled form its callers
// use (with the composer): a is AsyncImage(model, contentDescription, modifier, contentScale), b the same
// with the success and error callbacks; the poster, logo and cast photo loader of the screens.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter

object ok3 {
    /** AsyncImage(model, contentDescription, modifier, contentScale). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) {
        composer.call { AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale) }
    }

    /** AsyncImage(model, contentDescription, modifier, onSuccess, onError, contentScale). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun b(
        model: Any?, contentDescription: String?, modifier: Modifier, onSuccess: Function1<*, *>?, onError: Function1<*, *>?,
        contentScale: ContentScale, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        val success = onSuccess as ((AsyncImagePainter.State.Success) -> Any?)?
        val error = onError as ((AsyncImagePainter.State.Error) -> Any?)?
        composer.call {
            AsyncImage(
                model, contentDescription, modifier,
                onSuccess = success?.let { block -> { state: AsyncImagePainter.State.Success -> block(state); Unit } },
                onError = error?.let { block -> { state: AsyncImagePainter.State.Error -> block(state); Unit } },
                contentScale = contentScale,
            )
        }
    }
}
