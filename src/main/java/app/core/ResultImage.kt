// The app's remote image (ok3) for the lowered Kotlin screens under the name they use:
// render(model, contentDescription, modifier, contentScale, composer, changed).
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

object ResultImage {
    @JvmStatic
    fun render(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: Composer, changed: Int) =
        ok3.a(model, contentDescription, modifier, contentScale, composer, changed)
}
