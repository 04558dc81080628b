// Coil names under the names the decompiled files use: the image request and its builder (data as the
// field c, c(width, height) the size, a() build), AsyncImage (ok3) and ContentScale's constants (bk0).
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

typealias pw1 = ImageRequest

typealias mw1 = ImageRequest.Builder

/** The request's data; only set, through ImageRequest.Builder.data. */
var ImageRequest.Builder.c: Any?
    get() = null
    set(value) {
        data(value)
    }

fun ImageRequest.Builder.c(width: Int, height: Int): ImageRequest.Builder = size(width, height)

fun ImageRequest.Builder.a(): ImageRequest = build()

object bk0 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
}

object ok3 {
    /** AsyncImage(model, contentDescription, modifier, contentScale). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) {
        composer.call { AsyncImage(model, contentDescription, modifier, contentScale = contentScale) }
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
