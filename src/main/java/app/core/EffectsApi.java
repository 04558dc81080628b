package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/** Compose runtime effects and the rectangle shape for Java callers. */
public final class EffectsApi {
    private EffectsApi() {
    }

    public static final Shape RECTANGLE = RectangleShapeKt.getRectangleShape();

    /** The miss branch of rememberCoroutineScope(): a scope bound to the composition's coroutine context. */
    public static CoroutineScope createTaskScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
