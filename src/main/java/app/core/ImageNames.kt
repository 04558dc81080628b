// Coil names under the names the decompiled files use: the image request and its builder (data as the
// field c, c(width, height) the size, a() build).
package app.core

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
