// The names the turbo splash (TurboSplashContent) calls that no file declares: its glow drawing, the
// clipped emblem image, the status dot's spacer and the canvas it draws both layers on.
package app.core

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import kotlin.math.max
import kotlin.math.sin

/** Modifier.clip and Image(painter, contentDescription, modifier) under the names the splash calls. */
object ImageComposables {
    @JvmStatic
    fun clip(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun image(painter: Painter, contentDescription: String?, modifier: Modifier, alignment: Any?, contentScale: Any?,
              alpha: Float, composer: Composer, changed: Int, mask: Int) =
        PosterImages.image(painter, contentDescription, modifier, composer)
}

/** Spacer(modifier) with the caller's composer. */
object SpacerComposable {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun spacer(modifier: Modifier, composer: Composer, changed: Int) {
        composer.call { Spacer(modifier) }
    }
}

/** Canvas(modifier, onDraw) with the caller's composer. */
object EffectHelper {
    @JvmStatic
    fun drawCanvas(modifier: Modifier, onDraw: Function1<*, *>, composer: Composer, changed: Int) =
        LayoutKt.drawCanvas(modifier, onDraw, composer, changed)
}

/**
 * The splash's glow behind the card: a soft light in the accent colour and one in the second colour,
 * drifting across the box with the animated phase (read on each draw, so the glow moves while the
 * phase runs). Kind 0 is the only one built.
 */
class SplashGlowLambda(
    @JvmField val color: Long,
    @JvmField val subColor: Long,
    @JvmField val phase: State<*>,
    @JvmField val kind: Int
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val draw = scope as DrawScope
        val drift = sin((phase.value as Number).toFloat())
        val width = draw.size.width
        val height = draw.size.height
        val radius = max(width, height) * 0.6f
        val first = Offset(width * (0.3f + 0.12f * drift), height * 0.3f)
        val second = Offset(width * (0.7f - 0.12f * drift), height * 0.75f)
        draw.drawCircle(Brush.radialGradient(listOf(Color(color.toULong()).copy(alpha = 0.28f), Color.Transparent), first, radius), radius, first)
        draw.drawCircle(Brush.radialGradient(listOf(Color(subColor.toULong()).copy(alpha = 0.22f), Color.Transparent), second, radius), radius, second)
    }
}
