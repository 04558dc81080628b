// androidx.compose.ui.text.font.FontKt (Font(resId, weight)) under the name its Java callers use; the
// real function is mangled (value class parameters), so Java reaches it through here.
package app.core

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

object FontFactory {
    @JvmStatic
    fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)
}
