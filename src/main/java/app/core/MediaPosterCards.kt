/*
 * Builds a poster card for one media item out of nested layout nodes, and holds the composition
 * locals and default values that the card and its callers read. MediaPosterCard first packs
 * per-parameter bits into dirty and dirtyExtra, builds the card only when composerImpl.T allows
 * it, and otherwise calls composerImpl.W. Either way, it hands a MediaPosterCardRestart with the
 * same arguments to the scope from composerImpl.t when that scope is non-null. Inside the build,
 * remembered objects come back from composerImpl.Q and are rebuilt only when they equal the ng0.a
 * sentinel or a key check is true. The image load and failure flags choose between the branded
 * placeholder and the poster image, and the highlighted value drives all four animated values.
 */
package app.core

import android.content.Context
import app.core.PosterPlatformLocals as AndroidCompositionLocals_androidKt
import com.selsara.app.R
import com.selsara.app.data.remote.NetworkClient
import java.util.Locale
import app.core.*
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalMap as f83
import androidx.compose.runtime.ScopeUpdateScope as pk3
import androidx.compose.ui.layout.MeasurePolicy as em2
import androidx.compose.ui.layout.MeasurePolicy as sr3
import androidx.compose.ui.layout.MeasurePolicy as gd0
import androidx.compose.ui.Alignment as nt
import androidx.compose.ui.Alignment.Horizontal as lt
import androidx.compose.ui.Alignment.Vertical as mt
import androidx.compose.foundation.layout.Arrangement.Horizontal as hm
import androidx.compose.foundation.shape.RoundedCornerShape as lr3
import androidx.compose.ui.text.TextStyle as zv
import app.core.PosterLocal as ph0
import app.core.PosterTypographyLocal as jb4
import app.core.PosterNodeFactory as mh0
import app.core.PosterAnimations as mg
import app.core.PosterColors as zv2
import app.core.PosterStops as li3
import app.core.PosterSpacers as gi3
import app.core.PosterTextAligns as bi4

abstract class MediaPosterCards {
    companion object {
        /**
         * Read as a Boolean by MediaPosterCard. When false, zoomTarget stays 1.0, the lift target
         * stays 0f and focusScale stays 1.0 whatever the highlight state, while the overlay and
         * sheen alphas still change.
         */
        @JvmField
        val LocalPosterAnimationsEnabled: ph0

        /**
         * Copied once from AppColors.scheme().primary when the companion initializes. As a val it
         * keeps that value afterwards, and posterSecondaryColor below does the same with the
         * accent color.
         */
        @JvmField
        val posterPrimaryColor: Long

        @JvmField
        val posterSecondaryColor: Long

        @JvmField
        val posterStyle: zv

        /**
         * Points at the same local object as CommonComposables.LocalImagesEnabled. MediaPosterCard
         * casts what it reads to Boolean; false removes the poster image, the image request and
         * the focused logo, leaving the branded placeholder and the text title.
         */
        @JvmField
        val LocalPosterImagesEnabled: ph0

        /**
         * Defaults to true when no provider supplies a value, as do LocalPosterBadges and
         * LocalPosterOverlay below.
         */
        @JvmField
        val LocalPosterHighlight: ph0

        @JvmField
        val LocalPosterBadges: ph0

        @JvmField
        val LocalPosterOverlay: ph0

        /**
         * Typed as a nullable zl4 with a null default, as LocalPosterSize is with Float, so a
         * reader outside any provider gets null and has to handle it.
         */
        @JvmField
        val LocalPosterTitleStyle: ph0

        @JvmField
        val LocalPosterSize: ph0

        @JvmField
        val defaultItems: List<*>

        @JvmField
        val placeholderItems: List<*>

        init {
            LocalPosterAnimationsEnabled = LocalPosterAnimations
            posterPrimaryColor = AppColors.scheme().primary
            posterSecondaryColor = AppColors.scheme().accent
            posterStyle = zl4.Default
            LocalPosterImagesEnabled = CommonComposables.LocalImagesEnabled
            LocalPosterHighlight = compositionLocalOf { true }
            LocalPosterBadges = compositionLocalOf { true }
            LocalPosterOverlay = compositionLocalOf { true }
            LocalPosterTitleStyle = compositionLocalOf<zl4?> { null }
            LocalPosterSize = compositionLocalOf<Float?> { null }
            defaultItems = emptyList<Any?>()
            placeholderItems = emptyList<Any?>()
        }

        /**
         * Draws one poster card. changed holds bit pairs for parameters whose state the caller
         * already knows; from defaults only bit 0x800 is read, and it makes progress count as not
         * supplied. composer is cast to wg0, so any other composer type throws ClassCastException.
         * All callbacks except onClick are nullable; a null onFavoriteClick together with
         * isFavorite false removes the favorite icon entirely.
         */
        @JvmStatic
        fun MediaPosterCard(
            title: String,
            posterUrl: String?,
            onClick: yf1,
            modifier: zp2,
            logoUrl: String?,
            badgeLabel: String,
            rating: Double,
            isFavorite: Boolean,
            isLocked: Boolean,
            isWatched: Boolean,
            progress: Float,
            onFavoriteClick: yf1?,
            onLongClick: yf1?,
            onPosterError: yf1?,
            composer: og0,
            changed: Int,
            defaults: Int
        ) {
            // Shared by the placeholder, emblem, locked, watched and favorite boxes, each of which
            // passes it to fv.d. The outer, badge and track boxes use startAlignment instead.
            val centerAlignment: nt = t7.Z
            val composerImpl = composer as wg0
            composerImpl.d0(2017562544)
            // For each parameter whose pair in changed is zero, the pair is filled from a
            // composerImpl check: the upper value if the check is true, the lower one if not.
            // Pairs sit three bits apart, starting with title at 4/2 and posterUrl at 32/16.
            // Example: changed 0, a true title check and a false posterUrl check give 4 or 16 =
            // 20. Bits already set in changed are kept as passed.
            var dirtyPartial: Int
            if ((changed and 6) == 0) {
                dirtyPartial = (if (composerImpl.f(title)) 4 else 2) or changed
            } else {
                dirtyPartial = changed
            }
            if ((changed and 0x30) == 0) {
                dirtyPartial = dirtyPartial or (if (composerImpl.f(posterUrl)) 32 else 16)
            }
            // 128, 1024 and 8192 are the lower values of the onClick, modifier and logoUrl pairs
            // here. They are reused below as the lower values for onFavoriteClick, onLongClick and
            // onPosterError in dirtyExtra.
            val favoriteClickUnchanged = 128
            if ((changed and 0x180) == 0) {
                dirtyPartial = dirtyPartial or (if (composerImpl.h(onClick)) 256 else 128)
            }
            val longClickUnchanged = 1024
            if ((changed and 0xc00) == 0) {
                dirtyPartial = dirtyPartial or (if (composerImpl.f(modifier)) 2048 else 1024)
            }
            val errorCallbackUnchanged = 8192
            if ((changed and 0x6000) == 0) {
                dirtyPartial = dirtyPartial or (if (composerImpl.f(logoUrl)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirtyPartial = dirtyPartial or (if (composerImpl.f(badgeLabel)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                // rating uses a different check: the Double from composerImpl.I is compared with
                // ==. An equal value gives the lower value 524288 (0x80000). A different value or
                // a non-Double gives 1048576 (0x100000), after the new rating is passed to
                // composerImpl.n0.
                val cachedRating: Any? = composerImpl.I()
                val ratingBits: Int
                if (cachedRating is Double && rating == cachedRating) {
                    ratingBits = 524288
                } else {
                    composerImpl.n0(rating)
                    ratingBits = 1048576
                }
                dirtyPartial = dirtyPartial or ratingBits
            }
            // Both bits of the 0xc00000 pair are set with no check, so dirty always has them.
            // isFavorite and isLocked then fill the 0x6000000 and 0x30000000 pairs in the usual
            // way.
            var dirtyMerged = 0xc00000 or dirtyPartial
            if ((0x6000000 and changed) == 0) {
                dirtyMerged = dirtyMerged or (if (composerImpl.g(isFavorite)) 67108864 else 33554432)
            }
            val dirty = if ((0x30000000 and changed) == 0) {
                dirtyMerged or (if (composerImpl.g(isLocked)) 536870912 else 268435456)
            } else {
                dirtyMerged
            }
            // dirtyExtra restarts the pair layout from bit 1 for the remaining parameters.
            // isWatched is checked without any test of changed, so its pair is always 4 or 2.
            val watchedBits: Int
            if (composerImpl.g(isWatched)) {
                watchedBits = 4
            } else {
                watchedBits = 2
            }
            // Bit 0x800 of defaults marks progress as not supplied. Its dirtyExtra pair is then
            // forced to 0x30 without a check, and inside the build branch currentProgress becomes
            // 0.0.
            val progressDefault = defaults and 0x800
            // Example: a true isWatched check (4), a defaulted progress (0x30) and false checks
            // for every callback (128, 1024, 8192) give 4 + 48 + 128 + 1024 + 8192 = 9396
            // (0x24B4).
            val dirtyExtra = (if (progressDefault != 0) watchedBits or 0x30 else watchedBits or (if (composerImpl.c(progress)) 32 else 16)) or
                (if (composerImpl.h(onFavoriteClick)) 256 else favoriteClickUnchanged) or
                (if (composerImpl.h(onLongClick)) 2048 else longClickUnchanged) or
                (if (composerImpl.h(onPosterError)) 16384 else errorCallbackUnchanged)
            var currentProgress = progress
            // The card is built only when composerImpl.T returns true. T receives dirty's lowest
            // bit and a flag that is true when dirty masked by 0x12492493 differs from 306783378
            // (0x12492492), or when dirtyExtra masked by 0x2493 differs from 9362 (0x2492). With
            // the 9396 example, 9396 and 0x2493 is 9360, so the flag is true. When T returns
            // false, composerImpl.W runs instead and no node below is built.
            if (composerImpl.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirtyExtra and 0x2493) != 9362)) {
                currentProgress = if (progressDefault != 0) 0.0F else currentProgress
                // One rounded shape from mr3.b(16f) is shared by the card-level modifier calls,
                // the placeholder's ShapedModifierLambda and the image modifier, so changing it
                // here changes all of them together.
                val cardShape: lr3 = mr3.b(16f)
                // The Context is used only at the image request step, both as the mw1 argument and
                // as one of the request's composerImpl.f rebuild checks.
                val context = composerImpl.j(AndroidCompositionLocals_androidKt.c()) as Context
                val imagesEnabledFlag = composerImpl.j(LocalPosterImagesEnabled) as Boolean
                val imagesEnabled: Boolean = imagesEnabledFlag
                // Created once as an hu2 when the slot holds the ng0.a sentinel, then reused. The
                // same object goes to e63.m for sourceFocusedState and to e63.K on the card
                // modifier, so both are tied to one source.
                var cachedSource: Any? = composerImpl.Q()
                val empty = ng0.a
                if (cachedSource === empty) {
                    cachedSource = hu2()
                    composerImpl.m0(cachedSource)
                }
                val interactionSource = cachedSource as hu2
                val sourceFocusedState: ta4 = e63.m(interactionSource, composerImpl)
                // cardFocused starts as a false yh3.q flag and is never replaced.
                // FlagSetterLambda(cardFocused, 10) on the modifier chain receives it, and it also
                // becomes focusedState, which controls the favorite icon and the logo.
                var cachedFocusFlag: Any? = composerImpl.Q()
                if (cachedFocusFlag === empty) {
                    cachedFocusFlag = yh3.q(false)
                    composerImpl.m0(cachedFocusFlag)
                }
                val cardFocused = cachedFocusFlag as gv2
                val highlighted: Int
                // Example: cardFocused false with sourceFocusedState true still gives highlighted
                // = 1. The value picks the overlay target (1.0 or 0.9), the sheen target (0.24 or
                // 0), the 4f or 0f passed to bh3.m, and the 2f or 1f and qc0.e or qc0.i passed to
                // sk2.i. With animations on, it also picks the zoom and lift targets.
                if (!(cardFocused.value as Boolean) && !(sourceFocusedState.value as Boolean)) {
                    highlighted = 0
                } else {
                    highlighted = 1
                }
                // (dirty and 0x70) == 32 holds only when posterUrl's pair carries its upper value
                // 32 and bit 0x40 is clear. In that case, or on first use,
                // NetworkClient.normalizeMediaImageUrl is rerun and its result stored; otherwise
                // the stored string is reused. The result is cast to a non-null String, so the
                // normalizer must not return null here.
                val posterUrlChanged = if ((dirty and 0x70) == 32) 1 else 0
                var cachedImageUrl: Any? = composerImpl.Q()
                if (posterUrlChanged != 0 || cachedImageUrl === empty) {
                    val normalizedUrl = NetworkClient.normalizeMediaImageUrl(posterUrl)
                    composerImpl.m0(normalizedUrl)
                    cachedImageUrl = normalizedUrl
                }
                val imageUrl = cachedImageUrl as String
                // The loaded flag is replaced by a fresh false flag whenever
                // composerImpl.f(imageUrl) returns true, or on first use. The failure flag below
                // follows the same rule through its own separate composerImpl.f call.
                val imageUrlChangedForLoad = composerImpl.f(imageUrl)
                var cachedLoaded: Any? = composerImpl.Q()
                if (imageUrlChangedForLoad || cachedLoaded === empty) {
                    cachedLoaded = yh3.q(false)
                    composerImpl.m0(cachedLoaded)
                }
                val imageLoaded = cachedLoaded as gv2
                val imageUrlChangedForFailure = composerImpl.f(imageUrl)
                var cachedFailed: Any? = composerImpl.Q()
                if (imageUrlChangedForFailure || cachedFailed === empty) {
                    cachedFailed = yh3.q(false)
                    composerImpl.m0(cachedFailed)
                }
                val imageFailed = cachedFailed as gv2
                val showImage: Int
                // Example: not locked, images enabled, a non-empty normalized URL and no recorded
                // failure give showImage = 1. Any of isLocked, images disabled, an empty URL or a
                // true failure flag gives 0. That keeps the placeholder and skips the image
                // request and ok3.b entirely.
                if (!isLocked && imagesEnabled && imageUrl.length > 0 && !(imageFailed.value as Boolean)) {
                    showImage = 1
                } else {
                    showImage = 0
                }
                // A plain Boolean snapshot of the failure flag is taken here for si0.f.
                // failureState keeps the flag object itself for the effect and the failure lambda.
                val imageFailedValue = imageFailed.value as Boolean
                // Kotlin's or on Booleans evaluates both sides, so every check here runs each
                // time. The PosterImageFailureEffect is rebuilt when
                // composerImpl.g(imagesEnabled), composerImpl.f(imageUrl) or
                // composerImpl.f(imageFailed) returns true, when the onPosterError pair masked by
                // 0xe000 equals 16384, or on first use. Otherwise the stored effect is reused.
                val effectKeysChanged = composerImpl.g(imagesEnabled) or ((dirtyExtra and 0xe000) == 16384) or
                    composerImpl.f(imageUrl) or composerImpl.f(imageFailed)
                var effect: Any? = composerImpl.Q()
                val failureState: gv2
                if (!effectKeysChanged && effect !== empty) {
                    failureState = imageFailed
                } else {
                    failureState = imageFailed
                    effect = PosterImageFailureEffect(imagesEnabled, onPosterError, imageUrl, failureState, null)
                    composerImpl.m0(effect)
                }
                // si0.f gets the raw images flag, the URL, the failure snapshot and the effect.
                // The effect is cast to cg1, so PosterImageFailureEffect must be a cg1 or the cast
                // throws.
                si0.f(imagesEnabledFlag, imageUrl, imageFailedValue, effect as cg1, composerImpl)
                val animationsEnabled = composerImpl.j(LocalPosterAnimationsEnabled) as Boolean
                // Overlay alpha targets 1.0 when highlighted and 0.9 otherwise, over cn.R(200, 6,
                // null), and ignores animationsEnabled. Its current value is later passed to xu.e
                // with the bottom title area.
                val overlayAlpha: ta4 = mg.b(if (highlighted != 0) 1.0F else 0.9F, cn.R(200, 6, null), "posterOverlayAlpha", composerImpl, 3120)
                val zoomTarget = if (animationsEnabled && highlighted != 0) 1.09F else 1.0F
                // The zoom target is 1.09 only when animations are on and the card is highlighted,
                // else 1.0, over cn.R(300, 2, g01.a()). The state reaches the image only through
                // AnimatedLayerLambda(posterZoom, 2), so it matters only while showImage is 1.
                val posterZoom: ta4 = mg.b(zoomTarget, cn.R(300, 2, g01.a()), "innerPosterZoom", composerImpl, 3072)
                // The lift target is -4f under the same condition as the zoom and 0f otherwise,
                // using cn.P(1.0F, 400.0F, null, 4). AnimatedLayerLambda(posterLift, 1) receives
                // it on the whole card's modifier chain.
                val posterLift: ta4 = mg.a(if (animationsEnabled && highlighted != 0) -4f else 0f, cn.P(1.0F, 400.0F, null, 4), "posterLiftDp", composerImpl,
                    432, 8)
                // Sheen alpha targets 0.24 when highlighted and 0 otherwise, independent of
                // animationsEnabled. The sheen layer is drawn only while its value exceeds 0.01.
                val sheenAlpha: ta4 = mg.b(if (highlighted != 0) 0.24F else 0.0F, cn.R(220, 6, null), "posterSheenAlpha", composerImpl, 3120)
                // The caller's modifier goes through bh3.m with 4f when highlighted or 0f
                // otherwise, then an2.j with 0.6666667F (2/3), then e63.K with the shared
                // interaction source. The focus, lift and key steps are added after that, in that
                // order.
                val focusableModifier = e63.K(an2.j(bh3.m(modifier, if (highlighted != 0) 4.0F else 0.0F), 0.6666667F), interactionSource)
                // The focus lambda is stored once and never rebuilt; this holds because
                // cardFocused itself is created once and never replaced.
                var focusListener: Any? = composerImpl.Q()
                if (focusListener === empty) {
                    focusListener = FlagSetterLambda(cardFocused, 10)
                    composerImpl.m0(focusListener)
                }
                val focusTrackedModifier = rk2.M(focusableModifier, focusListener as zf1)
                // The lift lambda is rebuilt when composerImpl.f(posterLift) returns true or on
                // first use. e6.y then adds it after the focus step.
                val liftChanged = composerImpl.f(posterLift)
                var liftLayer: Any? = composerImpl.Q()
                if (liftChanged || liftLayer === empty) {
                    liftLayer = AnimatedLayerLambda(posterLift, 1)
                    composerImpl.m0(liftLayer)
                }
                val liftedModifier = e6.y(focusTrackedModifier, liftLayer as zf1)
                // The key lambda is rebuilt when the onFavoriteClick pair masked by 0x380 equals
                // 256, or the onLongClick pair masked by 0x1c00 equals 2048; that is, when either
                // callback carries its upper value in dirtyExtra. CardKeyLambda takes onLongClick
                // first and onFavoriteClick second.
                val keyHandlerChanged = (if ((dirtyExtra and 0x380) == 256) 1 else 0) or (if ((dirtyExtra and 0x1c00) == 2048) 1 else 0)
                var keyHandler: Any? = composerImpl.Q()
                if (keyHandlerChanged != 0 || keyHandler === empty) {
                    keyHandler = CardKeyLambda(onLongClick, onFavoriteClick, 0)
                    composerImpl.m0(keyHandler)
                }
                val keyModifier = bp0.I(liftedModifier, keyHandler as zf1)
                // focusedState is cardFocused on both paths. Only focusScale changes: 1.06 with
                // animations and 1.0 without.
                val focusScale: Float
                val focusedState: ta4
                if (animationsEnabled) {
                    focusScale = 1.06F
                    focusedState = cardFocused
                } else {
                    focusedState = cardFocused
                    focusScale = 1.0F
                }
                // CardModifiers.focusableCard gets the key modifier, onClick, focusScale, the
                // shared shape, CardFocusKind.ITEM, null, onLongClick and 40. Its result passes
                // through cn.m, cn.n and e6.i with qc0.n(). Finally, sk2.i adds the highlight
                // values: 2f or 1f, and qc0.e() or qc0.i().
                val cardModifier = sk2.i(
                    e6.i(cn.n(cn.m(CardModifiers.focusableCard(keyModifier, onClick, focusScale, cardShape, CardFocusKind.ITEM, null, onLongClick, 40), cardShape)), qc0.n(), cardShape),
                    if (highlighted != 0) 2f else 1f, if (highlighted != 0) qc0.e() else qc0.i(), cardShape
                )
                // Every layout node below repeats the same steps. First come a policy, a hash from
                // xu.w, locals from composerImpl.A and a modifier from w22.p0. If
                // aj1.K(composerImpl.y()) is false, xu.A runs and a NullPointerException is
                // thrown. Then composerImpl.k(factory) runs when composerImpl.E() is true, or
                // composerImpl.p0() otherwise, and aj1.H applies the values. Each node is closed
                // by one composerImpl.r() on the same path; this outer box is closed by the last r
                // of the build branch.
                val startAlignment: nt = t7.V
                val outerPolicy: em2 = fv.d(startAlignment, false)
                val outerHash = aj1.s(xu.w(composerImpl))
                val outerLocals: f83 = composerImpl.A()
                val outerMaterialized = w22.p0(composerImpl, cardModifier)
                val outerFactory: mh0 = jg0.b()
                if (!aj1.K(composerImpl.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                composerImpl.f0()
                if (composerImpl.E()) {
                    composerImpl.k(outerFactory)
                } else {
                    composerImpl.p0()
                }
                aj1.H(composerImpl, aj1.t(composerImpl, outerPolicy, composerImpl, outerLocals, outerHash), composerImpl, composerImpl, outerMaterialized)
                // boxScope is used later with bottomAlignment to place the title area and the
                // progress track. emptyModifier is the base for the child modifiers built below.
                val boxScope = t7.n0
                val emptyModifier = wp2.b
                // Branded placeholder is drawn until the poster image has loaded.
                if (showImage != 0 && (imageLoaded.value as Boolean)) {
                    // With the image shown and loaded, this group adds no placeholder nodes. Each
                    // c0 in this method is paired with an s on every path, and new branches have
                    // to keep that pairing.
                    composerImpl.c0(610329388)
                    composerImpl.s()
                } else {
                    composerImpl.c0(647624341)
                    // ShapedModifierLambda(5, cardShape) is added through w22.R only while an
                    // image is expected but not yet loaded; with showImage 0 the placeholder uses
                    // the plain modifier. The background handed to e6.h comes from wc.x over
                    // qc0.o, qc0.e passed through nc0.c with 0.12F, qc0.n and qc0.p.
                    val placeholderModifier = e6.h(
                        u64.c(emptyModifier)
                            .j(if (showImage != 0 && !(imageLoaded.value as Boolean)) w22.R(emptyModifier, ShapedModifierLambda(5, cardShape)) else emptyModifier),
                        wc.x(vl2.E(nc0.a(qc0.o()), nc0.a(nc0.c(qc0.e(), 0.12F)), nc0.a(qc0.n()),
                            nc0.a(qc0.p())), 0.0F, 14), null, 6
                    )
                    val placeholderPolicy: em2 = fv.d(centerAlignment, false)
                    val placeholderHash = aj1.s(xu.w(composerImpl))
                    val placeholderLocals: f83 = composerImpl.A()
                    val placeholderMaterialized = w22.p0(composerImpl, placeholderModifier)
                    val placeholderFactory: mh0 = jg0.b()
                    if (!aj1.K(composerImpl.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.E()) {
                        composerImpl.k(placeholderFactory)
                    } else {
                        composerImpl.p0()
                    }
                    aj1.H(composerImpl, aj1.t(composerImpl, placeholderPolicy, composerImpl, placeholderLocals, placeholderHash), composerImpl, composerImpl, placeholderMaterialized)
                    // The brand column uses rk2.P with 12f and 28f, and an 8f gap from lm.h.
                    // brandSpacing is also reused as the 8f value of the emblem image's mr3.b
                    // shape.
                    val brandColumnModifier = rk2.P(u64.e(emptyModifier), 12f, 28f)
                    val brandHorizontal: lt = t7.i0
                    val brandSpacing = 8f
                    val brandColumnPolicy: gd0 = ed0.a(lm.h(brandSpacing), brandHorizontal, composerImpl, 54)
                    val brandColumnHash = aj1.s(xu.w(composerImpl))
                    val brandColumnLocals: f83 = composerImpl.A()
                    val brandColumnMaterialized = w22.p0(composerImpl, brandColumnModifier)
                    val brandColumnFactory: mh0 = jg0.b()
                    if (!aj1.K(composerImpl.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.E()) {
                        composerImpl.k(brandColumnFactory)
                    } else {
                        composerImpl.p0()
                    }
                    aj1.H(composerImpl, x60.x(composerImpl, brandColumnPolicy, composerImpl, brandColumnLocals, brandColumnHash), composerImpl, composerImpl, brandColumnMaterialized)
                    // The emblem box gets 46f from u64.j and a 13f shape used by both cn.m and
                    // sk2.i. sk2.i also receives 1f and qc0.e through nc0.c with 0.45F, and rk2.O
                    // then adds 6f.
                    val emblemSize = u64.j(emptyModifier, 46f)
                    val emblemCorner = 13f
                    val emblemClip = cn.m(emblemSize, mr3.b(emblemCorner))
                    val emblemModifier = rk2.O(sk2.i(e6.j(qc0.h(), emblemClip), 1f, nc0.c(qc0.e(), 0.45F), mr3.b(emblemCorner)), 6f)
                    val emblemPolicy: em2 = fv.d(centerAlignment, false)
                    val emblemHash = aj1.s(xu.w(composerImpl))
                    val emblemLocals: f83 = composerImpl.A()
                    val emblemMaterialized = w22.p0(composerImpl, emblemModifier)
                    val emblemFactory: mh0 = jg0.b()
                    if (!aj1.K(composerImpl.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.E()) {
                        composerImpl.k(emblemFactory)
                    } else {
                        composerImpl.p0()
                    }
                    aj1.H(composerImpl, aj1.t(composerImpl, emblemPolicy, composerImpl, emblemLocals, emblemHash), composerImpl, composerImpl, emblemMaterialized)
                    // The emblem image comes from R.drawable.brand_emblem through n63.M. The r
                    // that follows closes the emblem box.
                    cn.c(n63.M(composerImpl, R.drawable.brand_emblem), "Kinoview", cn.m(u64.c(emptyModifier), mr3.b(brandSpacing)), null, null, 0.0F, composerImpl,
                        56, 120)
                    composerImpl.r()
                    val typographyLocal: jb4 = mu4.a
                    val brandBaseStyle: zl4 = (composerImpl.j(typographyLocal) as ku4).f()
                    val brandColor = qc0.e()
                    val brandWeight: fe1 = y62.r()
                    // The brand label's zl4.b call takes qf3.n(1.6) and qf3.n(9.5) on top of the
                    // f() style of the ku4 read from mu4.a.
                    val letterSpacing = qf3.n(1.6)
                    el4.b("KINOVIEW", null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                        zl4.b(brandBaseStyle, brandColor, qf3.n(9.5), brandWeight, null, null, letterSpacing, null, 0L, null, 16777080), composerImpl, 6, 24576, 114686)
                    // The placeholder shows title after pc4.v0 and toString, whereas the bottom
                    // title text later uses title unchanged. The two r calls that follow close the
                    // brand column and then the placeholder box.
                    val trimmedTitle = pc4.v0(title).toString()
                    val placeholderTitleStyle = zl4.b((composerImpl.j(typographyLocal) as ku4).e(), nc0.c(qc0.r(), 0.86F), 0L, y62.s(), null, null, 0L, null, 0L,
                        null, 16777210)
                    el4.b(trimmedTitle, null, 0L, 0L, null, 0L, bi4.a(), 0L, 2, false, 2, 0, placeholderTitleStyle, composerImpl, 0, 24960, 109566)
                    composerImpl.r()
                    composerImpl.r()
                    composerImpl.s()
                }
                // The request is built from mw1 with the context, the normalized URL and c(240,
                // 360), then stored. It is rebuilt when composerImpl.f returns true for the
                // context or the URL, or on first use. With showImage 0, only an empty group is
                // added.
                if (showImage != 0) {
                    composerImpl.c0(650408358)
                    val requestKeysChanged = composerImpl.f(context) or composerImpl.f(imageUrl)
                    var cachedRequest: Any? = composerImpl.Q()
                    if (requestKeysChanged || cachedRequest === empty) {
                        val requestBuilder = mw1(context)
                        requestBuilder.b(imageUrl)
                        requestBuilder.c(240, 360)
                        cachedRequest = requestBuilder.a()
                        composerImpl.m0(cachedRequest)
                    }
                    val imageRequest = cachedRequest as pw1
                    val imageFill = u64.c(emptyModifier)
                    // The zoom lambda follows the same rebuild rule as the lift lambda, keyed on
                    // posterZoom. e6.y adds it before the cardShape step of the image modifier.
                    val zoomChanged = composerImpl.f(posterZoom)
                    var zoomLayer: Any? = composerImpl.Q()
                    if (zoomChanged || zoomLayer === empty) {
                        zoomLayer = AnimatedLayerLambda(posterZoom, 2)
                        composerImpl.m0(zoomLayer)
                    }
                    val imageModifier = cn.m(e6.y(imageFill, zoomLayer as zf1), cardShape)
                    // imageLoaded and the failure flag reach ok3.b only through these
                    // FlagSetterLambda objects (14 and 15). Once imageLoaded is true while
                    // showImage stays 1, the placeholder group above adds nothing on the next run.
                    val loadedChanged = composerImpl.f(imageLoaded)
                    var onImageLoaded: Any? = composerImpl.Q()
                    if (loadedChanged || onImageLoaded === empty) {
                        onImageLoaded = FlagSetterLambda(imageLoaded, 14)
                        composerImpl.m0(onImageLoaded)
                    }
                    val onImageSuccess = onImageLoaded as zf1
                    val failedChanged = composerImpl.f(failureState)
                    var onImageFailed: Any? = composerImpl.Q()
                    if (failedChanged || onImageFailed === empty) {
                        onImageFailed = FlagSetterLambda(failureState, 15)
                        composerImpl.m0(onImageFailed)
                    }
                    // (dirty shl 3) and 0x70 moves title's pair from bits 1-2 to the 0x30 position
                    // for ok3.b's second argument. For example, a title pair of 4 becomes 32, and
                    // 2 becomes 16.
                    ok3.b(imageRequest, title, imageModifier, onImageSuccess, onImageFailed as zf1, bk0.a, composerImpl, (dirty shl 3) and 0x70, 6, 31352)
                } else {
                    composerImpl.c0(610329388)
                }
                composerImpl.s()
                // Example: at a sheen value of 0.24, the three colors are qc0.e with 0.24, zv2.S,
                // and qc0.m with 0.24 × 0.65 = 0.156, each passed through nc0.c with those
                // numbers. At 0.01 or below, no sheen node is added.
                if ((sheenAlpha.value as Number).toFloat() > 0.01F) {
                    composerImpl.c0(651201803)
                    val sheenFill = u64.c(emptyModifier)
                    val sheenColors = vl2.E(nc0.a(nc0.c(qc0.e(), (sheenAlpha.value as Number).toFloat())),
                        nc0.a(zv2.S()), nc0.a(nc0.c(qc0.m(), (sheenAlpha.value as Number).toFloat() * 0.65F)))
                    fv.a(e6.h(sheenFill, le2(sheenColors, null, 0L, 9187343241974906880L), null, 6), composerImpl, 0)
                    composerImpl.s()
                } else {
                    composerImpl.c0(610329388)
                    composerImpl.s()
                }
                // The top row's modifier is u64.e followed by rk2.O with chipCorner. That 8f value
                // is also the shape value for the badge and rating chips.
                val topRowWidth = u64.e(emptyModifier)
                val chipCorner = 8f
                val topRowModifier = rk2.O(topRowWidth, chipCorner)
                val topRowArrangement: hm = lm.a()
                val rowAlignment: mt = t7.f0
                val topRowPolicy: sr3 = rr3.a(topRowArrangement, rowAlignment, composerImpl, 54)
                val topRowHash = aj1.s(xu.w(composerImpl))
                val topRowLocals: f83 = composerImpl.A()
                val topRowMaterialized = w22.p0(composerImpl, topRowModifier)
                val topRowFactory: mh0 = jg0.b()
                if (!aj1.K(composerImpl.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                composerImpl.f0()
                if (composerImpl.E()) {
                    composerImpl.k(topRowFactory)
                } else {
                    composerImpl.p0()
                }
                aj1.H(composerImpl, aj1.u(composerImpl, topRowPolicy, composerImpl, topRowLocals, topRowHash), composerImpl, composerImpl, topRowMaterialized)
                // When pc4.X(badgeLabel) returns false, the label is shown in a badge box.
                // Otherwise badgeText is null and gi3.a adds a 1f item from u64.l in its place.
                val badgeText: String?
                if (!pc4.X(badgeLabel)) {
                    badgeText = badgeLabel
                } else {
                    badgeText = null
                }
                if (badgeText != null) {
                    composerImpl.c0(2005365913)
                    val badgeModifier = rk2.P(sk2.i(e6.i(emptyModifier, qc0.h(), mr3.b(chipCorner)), 0.75f, qc0.i(), mr3.b(chipCorner)), 7f, 3f)
                    val badgePolicy: em2 = fv.d(startAlignment, false)
                    val badgeHash = aj1.s(xu.w(composerImpl))
                    val badgeLocals: f83 = composerImpl.A()
                    val badgeMaterialized = w22.p0(composerImpl, badgeModifier)
                    val badgeFactory: mh0 = jg0.b()
                    if (!aj1.K(composerImpl.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.E()) {
                        composerImpl.k(badgeFactory)
                    } else {
                        composerImpl.p0()
                    }
                    aj1.H(composerImpl, aj1.t(composerImpl, badgePolicy, composerImpl, badgeLocals, badgeHash), composerImpl, composerImpl, badgeMaterialized)
                    val badgeBaseStyle: zl4 = (composerImpl.j(mu4.a) as ku4).f()
                    val badgeColor = qc0.e()
                    el4.b(badgeText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        zl4.b(badgeBaseStyle, badgeColor, 0L, y62.s(), null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 0, 131070)
                    composerImpl.r()
                    composerImpl.s()
                } else {
                    composerImpl.c0(2006034273)
                    gi3.a(composerImpl, u64.l(emptyModifier, 1f))
                    composerImpl.s()
                }
                // The status row holds, in order, the locked chip, the watched chip, the rating
                // chip and the favorite button. Each is added only when its condition holds,
                // spaced by lm.h(5f).
                val statusRowPolicy: sr3 = rr3.a(lm.h(5f), rowAlignment, composerImpl, 54)
                val statusRowHash = aj1.s(xu.w(composerImpl))
                val statusRowLocals: f83 = composerImpl.A()
                val statusRowMaterialized = w22.p0(composerImpl, emptyModifier)
                val statusRowFactory: mh0 = jg0.b()
                if (!aj1.K(composerImpl.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                composerImpl.f0()
                if (composerImpl.E()) {
                    composerImpl.k(statusRowFactory)
                } else {
                    composerImpl.p0()
                }
                aj1.H(composerImpl, aj1.u(composerImpl, statusRowPolicy, composerImpl, statusRowLocals, statusRowHash), composerImpl, composerImpl, statusRowMaterialized)
                // Locked and watched share the 22f chip with a 12f icon. Locked uses qc0.d for the
                // tint and qc0.d with 0.65F for sk2.i, while watched uses qc0.e for both. Unlike
                // the other nodes, these two finish with three fh3 calls using jg0.c, jg0.a and
                // jg0.d instead of one aj1.H call.
                if (isLocked) {
                    composerImpl.c0(640457014)
                    val lockedModifier = sk2.i(e6.i(u64.j(emptyModifier, 22f), qc0.h(), mr3.c()), 0.75f, nc0.c(qc0.d(), 0.65F), mr3.c())
                    val lockedPolicy: em2 = fv.d(centerAlignment, false)
                    val lockedHash = aj1.s(xu.w(composerImpl))
                    val lockedLocals: f83 = composerImpl.A()
                    val lockedMaterialized = w22.p0(composerImpl, lockedModifier)
                    val lockedFactory: mh0 = jg0.b()
                    if (!aj1.K(composerImpl.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.E()) {
                        composerImpl.k(lockedFactory)
                    } else {
                        composerImpl.p0()
                    }
                    fh3.j(composerImpl, aj1.t(composerImpl, lockedPolicy, composerImpl, lockedLocals, lockedHash), jg0.c())
                    fh3.q(composerImpl, jg0.a())
                    fh3.s(lockedMaterialized, composerImpl, jg0.d())
                    val lockedIcon: xw1 = n63.E()
                    val lockedTint = qc0.d()
                    uu1.a(lockedIcon, null, u64.j(emptyModifier, 12f), lockedTint, composerImpl, 432, 0)
                    composerImpl.r()
                } else {
                    composerImpl.c0(597677572)
                }
                composerImpl.s()
                if (isWatched) {
                    composerImpl.c0(641200239)
                    val watchedModifier = sk2.i(e6.i(u64.j(emptyModifier, 22f), qc0.h(), mr3.c()), 0.75f, nc0.c(qc0.e(), 0.65F), mr3.c())
                    val watchedPolicy: em2 = fv.d(centerAlignment, false)
                    val watchedHash = aj1.s(xu.w(composerImpl))
                    val watchedLocals: f83 = composerImpl.A()
                    val watchedMaterialized = w22.p0(composerImpl, watchedModifier)
                    val watchedFactory: mh0 = jg0.b()
                    if (!aj1.K(composerImpl.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.E()) {
                        composerImpl.k(watchedFactory)
                    } else {
                        composerImpl.p0()
                    }
                    fh3.j(composerImpl, aj1.t(composerImpl, watchedPolicy, composerImpl, watchedLocals, watchedHash), jg0.c())
                    fh3.q(composerImpl, jg0.a())
                    fh3.s(watchedMaterialized, composerImpl, jg0.d())
                    val watchedIcon: xw1 = yh3.n()
                    val watchedTint = qc0.e()
                    uu1.a(watchedIcon, null, u64.j(emptyModifier, 12f), watchedTint, composerImpl, 432, 0)
                    composerImpl.r()
                } else {
                    composerImpl.c0(597677572)
                }
                composerImpl.s()
                // Ratings at or below 0.1 get no chip, so 0.0 and 0.05 are hidden. The text uses
                // Locale.US with %.1f, so 8.14 shows as 8.1 with a dot separator on any device
                // locale.
                if (rating > 0.1) {
                    composerImpl.c0(641986740)
                    val ratingChip = sk2.i(e6.i(emptyModifier, qc0.h(), mr3.b(chipCorner)), 0.75f, nc0.c(qc0.d(), 0.35F), mr3.b(chipCorner))
                    val ratingGap = 3f
                    val ratingModifier = rk2.P(ratingChip, 6f, ratingGap)
                    val ratingPolicy: sr3 = rr3.a(lm.h(ratingGap), rowAlignment, composerImpl, 54)
                    val ratingHash = aj1.s(xu.w(composerImpl))
                    val ratingLocals: f83 = composerImpl.A()
                    val ratingMaterialized = w22.p0(composerImpl, ratingModifier)
                    val ratingFactory: mh0 = jg0.b()
                    if (!aj1.K(composerImpl.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.E()) {
                        composerImpl.k(ratingFactory)
                    } else {
                        composerImpl.p0()
                    }
                    aj1.H(composerImpl, aj1.u(composerImpl, ratingPolicy, composerImpl, ratingLocals, ratingHash), composerImpl, composerImpl, ratingMaterialized)
                    ColorIcons.ColorIcon(ColorIconType.STAR_GOLD, null, 12f, false, composerImpl, 390, 10)
                    val ratingText = String.format(Locale.US, "%.1f", rating)
                    val ratingBaseStyle: zl4 = (composerImpl.j(mu4.a) as ku4).f()
                    val ratingColor = qc0.d()
                    el4.b(ratingText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        zl4.b(ratingBaseStyle, ratingColor, 0L, y62.w(), null, null, 0L, null, 0L, null, 16777210), composerImpl, 0, 0, 131070)
                    composerImpl.r()
                } else {
                    composerImpl.c0(597677572)
                }
                composerImpl.s()
                // Nothing is added when the item is not a favorite and onFavoriteClick is null.
                // Otherwise, the inner check also hides the button for a non-favorite while
                // focusedState is false. So a non-favorite with a handler shows only while
                // focused, and a favorite always shows, clickable through v65.F only if
                // onFavoriteClick is non-null.
                if (!isFavorite && onFavoriteClick == null) {
                    composerImpl.c0(597677572)
                    composerImpl.s()
                } else {
                    composerImpl.c0(643149891)
                    if (!isFavorite && !(focusedState.value as Boolean)) {
                        composerImpl.c0(597677572)
                        composerImpl.s()
                    } else {
                        composerImpl.c0(643246394)
                        val favoriteSize = u64.j(emptyModifier, 24f)
                        var favoriteFocus: Any? = composerImpl.Q()
                        if (favoriteFocus === empty) {
                            // FixedModifierLambda(16) is stored once and reused. It goes to sk2.K
                            // on the 24f size, before the mr3.c() shape is applied.
                            favoriteFocus = FixedModifierLambda(16)
                            composerImpl.m0(favoriteFocus)
                        }
                        val favoriteModifier = sk2.i(
                            e6.i(
                                cn.m(sk2.K(favoriteSize, favoriteFocus as zf1), mr3.c())
                                    .j(if (onFavoriteClick != null) v65.F(emptyModifier, false, null, onFavoriteClick, 15) else emptyModifier), qc0.h(), mr3.c()
                            ), 0.75f,
                            qc0.i(), mr3.c()
                        )
                        val favoritePolicy: em2 = fv.d(centerAlignment, false)
                        val favoriteHash = aj1.s(xu.w(composerImpl))
                        val favoriteLocals: f83 = composerImpl.A()
                        val favoriteMaterialized = w22.p0(composerImpl, favoriteModifier)
                        val favoriteFactory: mh0 = jg0.b()
                        if (!aj1.K(composerImpl.y())) {
                            xu.A()
                            throw NullPointerException()
                        }
                        composerImpl.f0()
                        if (composerImpl.E()) {
                            composerImpl.k(favoriteFactory)
                        } else {
                            composerImpl.p0()
                        }
                        aj1.H(composerImpl, aj1.t(composerImpl, favoritePolicy, composerImpl, favoriteLocals, favoriteHash), composerImpl, composerImpl, favoriteMaterialized)
                        // A favorite shows ColorIconType.HEART_CRIMSON at 14f. Otherwise the ia.s
                        // icon is drawn at 13f with qc0.s and the content description "Favorite".
                        if (isFavorite) {
                            composerImpl.c0(1397305698)
                            ColorIcons.ColorIcon(ColorIconType.HEART_CRIMSON, null, 14f, false, composerImpl, 390, 10)
                            composerImpl.s()
                        } else {
                            composerImpl.c0(1397582869)
                            val favoriteIcon: xw1 = ia.s()
                            val favoriteTint = qc0.s()
                            uu1.a(favoriteIcon, "Favorite", u64.j(emptyModifier, 13f), favoriteTint, composerImpl, 432, 0)
                            composerImpl.s()
                        }
                        composerImpl.r()
                        composerImpl.s()
                    }
                    composerImpl.s()
                }
                // These two r calls close the status row and then the top row.
                composerImpl.r()
                composerImpl.r()
                val bottomAlignment: nt = t7.b0
                // The title area is placed with boxScope.g and bottomAlignment, passed through
                // u64.e, and given overlayAlpha's current value through xu.e. Its gradient stops
                // are zv2.S at 0, qc0.p with 0.7F at 0.35, and qc0.p with 0.96F at 1.0.
                val overlayModifier = xu.e(u64.e(boxScope.g(emptyModifier, bottomAlignment)), (overlayAlpha.value as Number).toFloat())
                val gradientStart = 0.0F
                val gradientModifier = e6.h(
                    overlayModifier,
                    wc.y(
                        li3.n(gradientStart, nc0.a(zv2.S())), li3.n(0.35F, nc0.a(nc0.c(qc0.p(), 0.7F))),
                        li3.n(1.0F, nc0.a(nc0.c(qc0.p(), 0.96F)))
                    ), null, 6
                )
                val sidePadding = 10f
                // Example: progress 0.5 gives rk2.R values 10, 26, 10, 12, while progress 0 or a
                // defaulted progress gives 10, 26, 10, 10. The 0.01 threshold matches the one that
                // draws the track below.
                val titleAreaModifier = rk2.R(gradientModifier, sidePadding, 26f, sidePadding, if (currentProgress > 0.01F) 12f else sidePadding)
                val titleColumnPolicy: gd0 = ed0.a(lm.c, t7.h0, composerImpl, 0)
                val titleColumnHash = aj1.s(xu.w(composerImpl))
                val titleColumnLocals: f83 = composerImpl.A()
                val titleColumnMaterialized = w22.p0(composerImpl, titleAreaModifier)
                val titleColumnFactory: mh0 = jg0.b()
                if (!aj1.K(composerImpl.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                composerImpl.f0()
                if (composerImpl.E()) {
                    composerImpl.k(titleColumnFactory)
                } else {
                    composerImpl.p0()
                }
                aj1.H(composerImpl, x60.x(composerImpl, titleColumnPolicy, composerImpl, titleColumnLocals, titleColumnHash), composerImpl, composerImpl, titleColumnMaterialized)
                // The logo replaces the text title only when focusedState is true, the card is not
                // locked, images are enabled, logoUrl is non-null and pc4.X(logoUrl) returns
                // false. Its flag argument moves logoUrl's pair down by 12 bits and title's pair
                // up by 3. For example, a logoUrl pair of 16384 and a title pair of 4 give 4 or
                // 0xc00 or 32 = 3108.
                if ((focusedState.value as Boolean) && !isLocked && imagesEnabled && logoUrl != null && !pc4.X(logoUrl)) {
                    composerImpl.c0(6593426)
                    yh3.a(logoUrl, title, null, 32f, (composerImpl.j(mu4.a) as ku4).i(), composerImpl, ((dirty shr 12) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70))
                    composerImpl.s()
                } else {
                    composerImpl.c0(6877386)
                    val titleBaseStyle: zl4 = (composerImpl.j(mu4.a) as ku4).i()
                    val titleColor = qc0.r()
                    // dirty and 0xe passes title's pair exactly as it stands in dirty. The text
                    // drawn here is title itself, not the pc4.v0 result used by the placeholder.
                    el4.b(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0,
                        zl4.b(titleBaseStyle, titleColor, 0L, y62.s(), null, null, 0L, null, 0L, null, 16777210), composerImpl, dirty and 0xe, 24960,
                        110590)
                    composerImpl.s()
                }
                composerImpl.r()
                // The track appears only above 0.01. bj3.i receives currentProgress with 0.02F and
                // 1.0F, and its result goes to u64.d for the inner bar drawn with qc0.b().l. That
                // bar sits in a track box given 4f by u64.f and zv2.U with 0.16F.
                if (currentProgress > 0.01F) {
                    composerImpl.c0(658978835)
                    val clampedProgress = bj3.i(currentProgress, 0.02F, 1.0F)
                    val trackSize = u64.f(u64.e(boxScope.g(emptyModifier, bottomAlignment)), 4f)
                    val trackModifier = e6.j(nc0.c(zv2.U(), 0.16F), trackSize)
                    val trackPolicy: em2 = fv.d(startAlignment, false)
                    val trackHash = aj1.s(xu.w(composerImpl))
                    val trackLocals: f83 = composerImpl.A()
                    val trackMaterialized = w22.p0(composerImpl, trackModifier)
                    val trackFactory: mh0 = jg0.b()
                    if (!aj1.K(composerImpl.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composerImpl.f0()
                    if (composerImpl.E()) {
                        composerImpl.k(trackFactory)
                    } else {
                        composerImpl.p0()
                    }
                    aj1.H(composerImpl, aj1.t(composerImpl, trackPolicy, composerImpl, trackLocals, trackHash), composerImpl, composerImpl, trackMaterialized)
                    fv.a(e6.h(u64.d(u64.b(emptyModifier), clampedProgress), qc0.b().l, null, 6), composerImpl, 0)
                    composerImpl.r()
                } else {
                    composerImpl.c0(610329388)
                }
                composerImpl.s()
                // This r closes the outer card box opened after cardModifier.
                composerImpl.r()
            } else {
                // On this path, no node, state read or remembered object is touched, but the scope
                // step below still runs.
                composerImpl.W()
            }
            // When composerImpl.t returns a non-null scope, MediaPosterCardRestart gets every
            // argument again, but with currentProgress in place of progress. In the build branch
            // with bit 0x800 set, that value is 0.0. defaults still carries 0x800, so the next run
            // also resolves progress to 0.0.
            val scope: pk3? = composerImpl.t()
            if (scope != null) {
                scope.f(
                    MediaPosterCardRestart(
                        title, posterUrl, onClick, modifier, logoUrl, badgeLabel, rating, isFavorite, isLocked, isWatched,
                        currentProgress, onFavoriteClick, onLongClick, onPosterError, changed, defaults
                    )
                )
            }
        }
    }
}
