package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** R8's merged Compose helpers under the name their callers use; each hands on to the real API. */
public final class ComposeHelpers {
    /** ComposeBlock case 1 (a foundation context-menu item): its stand-in of ContextMenuItem. */
    public static final ChipBuilder CHIP_BUILDER = new ChipBuilder();
    private ComposeHelpers() {
    }

    /** The outlined node update of an inlined Layout: set(compositeKeyHash, setKeyHash), then reconcile(init). */
    public static void updateKeyHashAndInit(int hash, Composer composer, Function2 setKeyHash, Composer reconciling, Function1 init) {
        ComposeRecompose.updateKeyAndInit(hash, composer, setKeyHash, reconciling, init);
    }

    /** The miss branch of remember { FocusRequester() }: creates the requester and stores it in the slot. */
    public static FocusRequester createCallback(Composer composer) {
        FocusRequester requester = new FocusRequester();
        composer.updateRememberedValue(requester);
        return requester;
    }

    /** The outlined node update under its other name: set(compositeKeyHash, setKeyHash), then reconcile(init). */
    public static void updateCompositeKeyHash(int hash, Composer composer, Function2 setKeyHash, Composer reconciling, Function1 init) {
        ComposeRecompose.updateKeyAndInit(hash, composer, setKeyHash, reconciling, init);
    }

    /** PathBuilder().moveTo(x, y): a vector path that starts at (x, y). */
    public static androidx.compose.ui.graphics.vector.PathBuilder startPath(float x, float y) {
        return new androidx.compose.ui.graphics.vector.PathBuilder().moveTo(x, y);
    }

    /** rememberComposableLambda(key, tracked = true, block): the composable lambda of a content slot. */
    public static androidx.compose.runtime.internal.ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    public static androidx.compose.runtime.internal.ComposableLambda rememberComposableLambda(int key, Object block, Composer composer) {
        return composableLambda(key, block, composer);
    }

    public static androidx.compose.ui.Modifier clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return androidx.compose.ui.draw.ClipKt.clip(modifier, shape);
    }

    public static androidx.compose.ui.Modifier focusGroup(androidx.compose.ui.Modifier modifier) {
        return androidx.compose.foundation.FocusableKt.focusGroup(modifier);
    }

    /** tween(durationMillis, easing = FastOutSlowInEasing); delay and mask are the default-argument slots. */
    public static androidx.compose.animation.core.TweenSpec tween(int durationMillis, int mask, androidx.compose.animation.core.Easing easing) {
        return androidx.compose.animation.core.AnimationSpecKt.tween(durationMillis, 0,
                easing != null ? easing : androidx.compose.animation.core.EasingKt.getFastOutSlowInEasing());
    }

    /** spring(dampingRatio, stiffness, visibilityThreshold). */
    public static androidx.compose.animation.core.SpringSpec spring(float dampingRatio, float stiffness, Object visibilityThreshold, int mask) {
        return androidx.compose.animation.core.AnimationSpecKt.spring(dampingRatio, stiffness, visibilityThreshold);
    }


    /** foundation Image(painter, contentDescription, modifier, alignment, contentScale, alpha): the colour filter stays at its default. */
    public static void image(androidx.compose.ui.graphics.painter.Painter painter, String contentDescription, androidx.compose.ui.Modifier modifier,
            androidx.compose.ui.Alignment alignment, androidx.compose.ui.layout.ContentScale contentScale, float alpha, Composer composer, int changed, int mask) {
        androidx.compose.foundation.ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale, alpha, null, composer, changed, mask | 64);
    }

    /** Sets a Column node's measure policy and composition locals (Layout's first updates); hands the key hash on. */
    public static int setColumnPolicy(Composer composer, androidx.compose.ui.layout.MeasurePolicy policy, Composer composer2,
            androidx.compose.runtime.CompositionLocalMap locals, int hash) {
        return aj1.t(composer, policy, composer2, locals, hash);
    }

    /** Modifier.fillMaxWidth(fraction). */
    public static androidx.compose.ui.Modifier widthFraction(float fraction) {
        return androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, fraction);
    }

    /** RectangleShape. */
    public static final androidx.compose.ui.graphics.Shape rectangleShape = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    /** DisposableEffect(key, effect). */
    public static void keyed(Object key, Function1 effect, Composer composer) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    /** Image(bitmap, contentDescription, modifier), under the name the renewal reminder calls. */
    public static void drawImage(androidx.compose.ui.graphics.ImageBitmap bitmap, String contentDescription, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        ComposableLambdaKt.image(bitmap, contentDescription, modifier, composer, changed);
    }
}
