package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;

/**
 * androidx.compose.runtime.EffectsKt under the merged name its Java callers use (R8 dropped the
 * changed flags of LaunchedEffect), with the default shape R8 merged into the same class.
 */
public final class EffectsKt {
    /** RectangleShape, the default shape of Modifier.background. */
    public static final Shape DEFAULT_SHAPE = RectangleShapeKt.getRectangleShape();

    private EffectsKt() {
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void LaunchedEffect(Object key1, Object key2, Function2 block, Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }
}
