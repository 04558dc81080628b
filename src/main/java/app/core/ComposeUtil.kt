// Holder of the home sections (HomeSections.java): forwarders to the real Compose/Kotlin members
// under the names its calls use; written from those calls.
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object ComposeUtil {
    @JvmStatic fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
    @JvmStatic fun composableLambda(key: Int, block: Any, composer: Composer): Any = composer.call { rememberComposableLambda(key, true, block) }
}
