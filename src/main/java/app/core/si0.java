package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged static holder si0, member by member: LaunchedEffect (runtime EffectsKt) with one, three or
 * any number of keys, RectangleShape, and Modifier.offset with a computed offset.
 */
public final class si0 {
    /** RectangleShape. */
    public static final Shape q = androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape();

    private si0() {
    }

    /** LaunchedEffect(key1, key2, key3, block). */
    public static void f(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    /** LaunchedEffect(key1, key2, block). */
    public static void g(Object key1, Object key2, Function2 block, Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key1, key2, block, composer, 0);
    }

    /** LaunchedEffect(key, block). */
    public static void h(Object key, Composer composer, Function2 block) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    /** LaunchedEffect(*keys, block). */
    public static void i(Object[] keys, Function2 block, Composer composer) {
        androidx.compose.runtime.EffectsKt.LaunchedEffect(keys, block, composer, 0);
    }

    /** Modifier.offset(offset): the offset computed at placement from the density. */
    public static Modifier m(Modifier modifier, Function1 offset) {
        return androidx.compose.foundation.layout.OffsetKt.offset(modifier, offset);
    }

    /** Merged here: kotlinx.coroutines' callUndeliveredElement(onUndeliveredElement, element, context). */
    public static void s(Function1 onUndeliveredElement, Object element, kotlin.coroutines.CoroutineContext context) {
        kotlinx.coroutines.internal.OnUndeliveredElementKt.callUndeliveredElement(onUndeliveredElement, element, context);
    }

    /** rememberCoroutineScope(). */
    public static kotlinx.coroutines.CoroutineScope z(Composer composer) {
        return androidx.compose.runtime.EffectsKt.rememberCoroutineScope(null, composer, 0, 1);
    }

    /** DisposableEffect(key, effect). */
    public static void d(Object key, Function1 effect, Composer composer) {
        androidx.compose.runtime.EffectsKt.DisposableEffect(key, effect, composer, 0);
    }
}
