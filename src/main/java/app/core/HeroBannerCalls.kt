// The parts of the hero banner (HeroBannerContent) that Java cannot name (Dp and Color value classes,
// composable calls), and the small lambdas it builds: block transitions, the theme tint, the play
// click, the page dots' click and fill.
package app.core

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

object HeroBannerCalls {
    /** The banner's width, to show the poster from 560 on. */
    @JvmStatic
    fun maxWidth(scope: BoxWithConstraintsScope): Float = scope.maxWidth.value

    /** A gradient stop of the scrim: its position and packed colour. */
    @JvmStatic
    fun stop(position: Float, color: Long): Pair<Float, Color> = position to Color(color.toULong())

    /** The backdrop of the entry shown (AnimatedPosterContent): faded in by the page transition, scaled by the Ken Burns loop. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun backdrop(
        extras: Map<*, *>, entry: RankedEntry, onSelect: Function1<*, *>, context: Context, fade: Animatable<*, *>, scale: State<*>,
    ): (AnimatedContentScope, String, Composer, Int) -> Unit {
        val poster = AnimatedPosterContent(
            extras as Map<String, RankedEntry>, entry, { (onSelect as (Any?) -> Any?)(it) }, context,
            (fade as Animatable<Float, *>).asState(), scale as State<Float>,
        )
        return { scope, key, composer, _ -> composer.call { poster(scope, key) } }
    }

    /** The entry's poster at the end of the banner, floating up and down with the float loop. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun poster(extras: Map<*, *>, entry: RankedEntry, context: Context, floatY: State<*>, width: Float): (AnimatedContentScope, String, Composer, Int) -> Unit =
        { _, key, composer, _ ->
            val shown = extras[key] as? RankedEntry ?: entry
            composer.call {
                AsyncImage(
                    shown.posterUrl, shown.title,
                    Modifier.offset(y = (floatY.value as Float).dp).width(width.dp).aspectRatio(2f / 3f).clip(RoundedCornerShape(14.dp)),
                    contentScale = ContentScale.Crop,
                )
            }
        }

    /** The selected page dot's width, animated between 8 and 34. */
    @JvmStatic
    @Composable
    fun animateDotWidth(target: Float): Float =
        animateDpAsState(target.dp, spring(1f, 400f), label = "heroDotWidth").value.value

    @JvmStatic
    fun clickable(modifier: Modifier, onClick: Function0<*>): Modifier = modifier.clickable { onClick.invoke() }
}

/** The transition of the hero's backdrop (28) and poster (29) blocks: a cross-fade. */
@Suppress("UNUSED_PARAMETER")
class KeyedContentLambda(kind: Int) : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    override fun invoke(scope: AnimatedContentTransitionScope<*>): ContentTransform = fadeIn(tween(600)) togetherWith fadeOut(tween(600))
}

/** The theme's tint over the backdrop: a light gradient from the primary to the accent colour. */
@Suppress("UNUSED_PARAMETER")
class GradientDrawLambda(private val start: Long, private val end: Long, kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) =
        scope.drawRect(Brush.linearGradient(listOf(Color(start.toULong()), Color(end.toULong()))), alpha = 0.22f)
}

/** The play button's focus properties; the layout direction flag leaves the default D-pad moves. */
@Suppress("UNUSED_PARAMETER")
class FlagModifierLambda(private val flag: Boolean, kind: Int) : (FocusProperties) -> Unit {
    override fun invoke(properties: FocusProperties) = Unit
}

/** The play button: plays the entry shown. */
@Suppress("UNUSED_PARAMETER")
class ClickCallbackLambda(private val onPlay: Function1<Any?, Any?>, private val entry: RankedEntry, kind: Int) : () -> Unit {
    override fun invoke() {
        onPlay(entry)
    }
}

/** A page dot: shows its page. */
class DotClickLambda(private val index: Int, private val page: MutableIntState) : () -> Unit {
    override fun invoke() {
        page.intValue = index
    }
}

/** The selected dot fills with the brush as the page transition runs. */
@Suppress("UNUSED_PARAMETER")
class DotIndicatorLambda(private val progress: Animatable<*, *>, private val brush: Brush, kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) =
        scope.drawRect(brush, size = Size(scope.size.width * (progress.value as Float), scope.size.height))
}
