package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The minified name of androidx.compose.runtime.internal.ComposableLambdaKt; hands on to it. */
public final class ComposableLambdaKt {
    private ComposableLambdaKt() {
    }

    /** rememberComposableLambda(key, tracked = true, block), typed as the composable function its caller takes. */
    @SuppressWarnings("unchecked")
    public static <T> T composableLambda(int key, Object block, Composer composer) {
        return (T) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    @SuppressWarnings("unchecked")
    public static <T> T K(int key, Object block, Composer composer) {
        return (T) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    @SuppressWarnings("unchecked")
    public static <T> T rememberComposableLambda(int key, Object block, Composer composer) {
        return (T) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 54);
    }

    /** rememberComposableLambda(key, tracked, block) as R8 inlined it, without the trailing changed bits. */
    @SuppressWarnings("unchecked")
    public static <T> T rememberComposableLambda(int key, boolean tracked, Object block, Composer composer) {
        return (T) androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, 54);
    }

    /**
     * tween(durationMillis, easing) with the delay at its default 0, as R8's merged statics hand it on
     * (the middle argument is the default mask).
     */
    @SuppressWarnings("unused")
    public static androidx.compose.animation.core.TweenSpec tween(int durationMillis, int mask, androidx.compose.animation.core.Easing easing) {
        return androidx.compose.animation.core.AnimationSpecKt.tween(durationMillis, 0, easing);
    }

    /** spring(dampingRatio, stiffness) with the default visibility threshold (mask 4). */
    @SuppressWarnings("unused")
    public static androidx.compose.animation.core.SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return androidx.compose.animation.core.AnimationSpecKt.spring(dampingRatio, stiffness, (mask & 4) != 0 ? null : visibilityThreshold);
    }

    /** Modifier.clip(shape). */
    public static Modifier clip(Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }

    /** rememberComposableLambda(key, tracked = true, block). */
    public static <T> T rememberLambda(int key, Object block, Composer composer) {
        return rememberComposableLambda(key, true, block, composer);
    }

    /** Image(bitmap, contentDescription, modifier). */
    public static void image(androidx.compose.ui.graphics.ImageBitmap bitmap, String contentDescription, Modifier modifier, Composer composer, int changed) {
        AccountOverlaysKt.BitmapImage(bitmap, contentDescription, modifier, composer, 0);
    }

    /** Modifier.clip(shape) under the update card's name. */
    public static Modifier clipToShape(Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return clip(modifier, shape);
    }

    // The hero banner's (HeroBannerContent) names for these.
    public static androidx.compose.ui.Modifier n(androidx.compose.ui.Modifier modifier) {
        return androidx.compose.ui.draw.ClipKt.clipToBounds(modifier);
    }

    public static androidx.compose.ui.Modifier m(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }
}
