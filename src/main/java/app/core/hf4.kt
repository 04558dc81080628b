// androidx.compose.material3.SurfaceKt under its minified name hf4: a is Surface(modifier, shape, color, border,
// content) with the parameters R8 left (see PlayerChrome.surface; the colour travels packed).
package app.core

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object hf4 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        modifier: Modifier?, shape: Shape, color: Long, border: BorderStroke?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable () -> Unit = {
            PlayerChrome.surface(modifier ?: Modifier, shape, color, border, content as @Composable () -> Unit)
        }
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
