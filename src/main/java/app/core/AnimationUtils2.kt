// Holders of the glyph badge (GlyphIconsKt.java): the animated float and its easing, under the names
// its calls use; Java passes the composer explicitly.
package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object AnimationUtils2 {
    /** animateFloatAsState(target, spec, label). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun animateValue(target: Float, spec: AnimationSpec<*>, label: String, composer: Composer, changed: Int): State<Float> =
        composer.call { animateFloatAsState(target, spec as AnimationSpec<Float>, label = label) }
}

object EasingType {
    @JvmField
    val standardEasing: Easing = FastOutSlowInEasing
}
