// Names MediaPosterCards (the poster card with its placeholder, badges, rating and progress) calls that no
// file declared: the composables and modifiers it reaches through R8's merged names, and its small lambdas.
package app.core

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.focusable
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.FavoriteBorder
import androidx.compose.material.icons.rounded.Star
import androidx.compose.material.icons.rounded.Favorite
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage

/** The composition locals and node factory MediaPosterCards names ph0, jb4 and mh0. */
typealias PosterLocal = ProvidableCompositionLocal<*>

typealias PosterTypographyLocal = ProvidableCompositionLocal<androidx.compose.material3.Typography>

typealias PosterNodeFactory = () -> Any?

/** Whether poster cards zoom and lift on focus. */
val LocalPosterAnimations: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

/** AndroidCompositionLocals_androidKt (a file class Kotlin cannot name): c() is LocalContext. */
object PosterPlatformLocals {
    @JvmStatic
    fun c() = LocalContext
}

/** rememberedValue (I) and updateRememberedValue (n0), as the card compares its rating by hand. */
fun Composer.I(): Any? = rememberedValue()

fun Composer.n0(value: Any?) = updateRememberedValue(value)

/** The restart scope's updateScope under its minified name. */
fun ScopeUpdateScope.f(block: (Composer, Int) -> Unit) = updateScope(block)

/** MutableInteractionSource() (the interface's factory) under the name hu2. */
fun hu2(): MutableInteractionSource = MutableInteractionSource()

/** ImageRequest.Builder.data(data) under its minified name. */
fun coil.request.ImageRequest.Builder.b(data: Any?): coil.request.ImageRequest.Builder = data(data)

/** Modifier.then under its minified name. */
fun Modifier.j(other: Modifier): Modifier = then(other)

/** collectIsFocusedAsState (m) and Modifier.focusable(interactionSource) (K). */
@Suppress("UnusedReceiverParameter")
fun e63.m(source: InteractionSource, composer: Composer): State<Any?> = composer.call { source.collectIsFocusedAsState() }

@Suppress("UnusedReceiverParameter")
fun e63.K(modifier: Modifier, source: MutableInteractionSource): Modifier = modifier.focusable(interactionSource = source)

/** Modifier.zIndex. */
@Suppress("UnusedReceiverParameter")
fun bh3.m(modifier: Modifier, zIndex: Float): Modifier = modifier.zIndex(zIndex)

/** Modifier.graphicsLayer(block). */
@Suppress("UnusedReceiverParameter", "UNCHECKED_CAST")
fun e6.y(modifier: Modifier, block: Function1<*, *>): Modifier = modifier.graphicsLayer { (block as (GraphicsLayerScope) -> Any?)(this) }

/** The easing of the poster zoom. */
@Suppress("UnusedReceiverParameter")
fun g01.a(): Easing = androidx.compose.animation.core.FastOutSlowInEasing

/** Arrangement.SpaceBetween: the badge at the start of the top row, the marks at its end. */
@Suppress("UnusedReceiverParameter")
fun lm.a(): Arrangement.Horizontal = Arrangement.SpaceBetween

/** painterResource(id). */
@Suppress("UnusedReceiverParameter")
fun n63.M(composer: Composer, id: Int): Painter = composer.call { painterResource(id) }

/** The outlined heart of a card that is not a favourite. */
@Suppress("UnusedReceiverParameter")
fun ia.s() = Icons.Rounded.FavoriteBorder

/** Modifier.clickable(onClick) with its other defaults. */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun v65.F(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
    modifier.clickable { onClick.invoke() }

/** The logo in place of the title: the logo image at the given height, the title its description. */
@Suppress("UnusedReceiverParameter", "UNUSED_PARAMETER")
fun yh3.a(logoUrl: String, title: String, modifier: Modifier?, height: Float, style: androidx.compose.ui.text.TextStyle, composer: Composer, changed: Int) =
    composer.call { AsyncImage(logoUrl, title, (modifier ?: Modifier).height(height.dp)) }

/** Typography's styles as the card reads them: f the chips' small label, e the placeholder title, i the card title. */
fun androidx.compose.material3.Typography.f() = labelSmall

fun androidx.compose.material3.Typography.e() = bodySmall

fun androidx.compose.material3.Typography.i() = titleSmall

/** The progress track's fill: the palette's primary to accent. */
val ThemeItemState.l: Brush get() = Brush.horizontalGradient(listOf(Color(primary.toULong()), Color(accent.toULong())))

/** animateFloatAsState (b) and animateDpAsState (a) under their minified names. */
object PosterAnimations {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(target: Float, spec: AnimationSpec<*>, label: String, composer: Composer, changed: Int): State<Any?> =
        composer.call { animateFloatAsState(target, spec as AnimationSpec<Float>, label = label) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(target: Float, spec: AnimationSpec<*>, label: String, composer: Composer, changed: Int, mask: Int): State<Any?> =
        composer.call { animateDpAsState(target.dp, spec as AnimationSpec<Dp>, label = label) }
}

/** Color.Transparent (S) and Color.White (U), packed. */
object PosterColors {
    @JvmStatic
    fun S(): Long = Color.Transparent.value.toLong()

    @JvmStatic
    fun U(): Long = Color.White.value.toLong()
}

/** A gradient stop (position to colour). */
object PosterStops {
    @JvmStatic
    fun n(position: Float, color: Color): Pair<Float, Color> = position to color
}

/** Spacer(modifier). */
object PosterSpacers {
    @JvmStatic
    fun a(composer: Composer, modifier: Modifier) = composer.call { Spacer(modifier) }
}

/** TextAlign.Center, the placeholder title's alignment. */
object PosterTextAligns {
    @JvmStatic
    fun a(): Any = TextAlign.Center
}

/** Image(painter, contentDescription, modifier) with its other defaults (cn.c). */
object PosterImages {
    @JvmStatic
    fun image(painter: Painter, contentDescription: String?, modifier: Modifier, composer: Composer) =
        composer.call { Image(painter, contentDescription, modifier) }
}

/** The coloured icons of the rating chip (a gold star) and of a favourite (a crimson heart). */
enum class ColorIconType(val color: Long) { STAR_GOLD(0xFFFFC107), HEART_CRIMSON(0xFFDC143C) }

object ColorIcons {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ColorIcon(type: ColorIconType, modifier: Modifier?, size: Float, selected: Boolean, composer: Composer, changed: Int, mask: Int) =
        composer.call {
            val icon = if (type == ColorIconType.STAR_GOLD) Icons.Rounded.Star else Icons.Rounded.Favorite
            Icon(icon, null, (modifier ?: Modifier).then(Modifier.height(size.dp)), tint = Color(type.color.toInt()))
        }
}

/** The focus kinds of a card. */
enum class CardFocusKind { ITEM }

object CardModifiers {
    /**
     * A focused card's OK (Enter or centre) clicks it on its release, as clickable does (an OK pressed down elsewhere clicks
     * nothing); an OK held for the long-press timeout calls onLongClick instead, as combinedClickable does, and its repeats
     * and release then click nothing. A tap clicks it and a long press calls onLongClick. Its scale is drawn by the card.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun focusableCard(
        modifier: Modifier, onClick: Function0<*>, focusScale: Float, shape: Shape, kind: CardFocusKind, onFocus: Any?,
        onLongClick: Function0<*>?, mask: Int,
    ): Modifier = modifier
        .composed {
            val scope = rememberCoroutineScope()
            val timeout = LocalViewConfiguration.current.longPressTimeoutMillis
            // [0] the OK went down on this card, [1] its long press was taken; the wait for the long press.
            val pressed = remember { booleanArrayOf(false, false) }
            val wait = remember { arrayOfNulls<Job>(1) }
            Modifier.onKeyEvent {
                val ok = it.key == Key.Enter || it.key == Key.DirectionCenter || it.key == Key.NumPadEnter
                if (ok && it.type == KeyEventType.KeyDown && it.nativeKeyEvent.repeatCount == 0) {
                    pressed[0] = true
                    pressed[1] = false
                    if (onLongClick != null) wait[0] = scope.launch {
                        delay(timeout)
                        pressed[1] = true
                        onLongClick.invoke()
                    }
                } else if (ok && it.type == KeyEventType.KeyUp) {
                    wait[0]?.cancel()
                    if (pressed[0] && !pressed[1]) onClick.invoke()
                    pressed[0] = false
                }
                ok
            }
        }
        .pointerInput(onClick, onLongClick) {
            detectTapGestures(onLongPress = if (onLongClick != null) { _ -> onLongClick.invoke() } else null, onTap = { onClick.invoke() })
        }
}

/** Sets a flag: kind 10 the card's focus (from its FocusState), 14 the image loaded, 15 the image failed. */
class FlagSetterLambda(private val state: MutableState<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        state.value = if (kind == 10) (arg as FocusState).isFocused else true
        return Unit
    }
}

/** The card's animated layers: kind 1 lifts it by the animated dp, 2 zooms the poster by the animated scale. */
class AnimatedLayerLambda(private val state: State<Any?>, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val layer = arg as GraphicsLayerScope
        if (kind == 1) {
            layer.translationY = with(layer) { (state.value as Dp).toPx() }
        } else {
            layer.scaleX = (state.value as Number).toFloat()
            layer.scaleY = layer.scaleX
        }
        return Unit
    }
}

/** Clips a layer to the shape (kind 5: the placeholder while its poster loads). */
class ShapedModifierLambda(private val kind: Int, private val shape: Shape) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val layer = arg as GraphicsLayerScope
        layer.shape = shape
        layer.clip = true
        return Unit
    }
}

/** The favourite button takes no focus of its own (kind 16): the card keeps it. */
class FixedModifierLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        (arg as FocusProperties).canFocus = false
        return Unit
    }
}

/** The card's Menu key: it opens the long-press menu, or without one toggles the favourite. */
class CardKeyLambda(private val onLongClick: Function0<*>?, private val onFavoriteClick: Function0<*>?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val event = arg as KeyEvent
        val action = onLongClick ?: onFavoriteClick
        if (event.key != Key.Menu || action == null) return false
        if (event.type == KeyEventType.KeyUp) action.invoke()
        return true
    }
}

/** Reports a poster that failed to load (images on, a URL given) to onPosterError; LaunchedEffect runs it as its block. */
class PosterImageFailureEffect(
    private val imagesEnabled: Boolean, private val onPosterError: Function0<*>?, private val imageUrl: String,
    private val failed: State<Any?>, private val completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (imagesEnabled && imageUrl.isNotEmpty() && failed.value == true) onPosterError?.invoke()
        return Unit
    }
}

/** Recomposes MediaPosterCard with the same arguments. */
class MediaPosterCardRestart(
    private val title: String, private val posterUrl: String?, private val onClick: Function0<Any?>, private val modifier: Modifier,
    private val logoUrl: String?, private val badgeLabel: String, private val rating: Double, private val isFavorite: Boolean,
    private val isLocked: Boolean, private val isWatched: Boolean, private val progress: Float, private val onFavoriteClick: Function0<Any?>?,
    private val onLongClick: Function0<Any?>?, private val onPosterError: Function0<Any?>?, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = MediaPosterCards.MediaPosterCard(
        title, posterUrl, onClick, modifier, logoUrl, badgeLabel, rating, isFavorite, isLocked, isWatched, progress,
        onFavoriteClick, onLongClick, onPosterError, composer, changed or 1, defaults,
    )
}
