package app.core;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

/**
 * R8-merged static holder y62, member by member: Animatable(initialValue) (animation-core AnimatableKt)
 * and CompositionLocalProvider (runtime CompositionLocalKt).
 */
public final class y62 {
    private y62() {
    }

    /** Animatable(initialValue). */
    public static Animatable a(float initialValue) {
        return androidx.compose.animation.core.AnimatableKt.Animatable(initialValue, 0.01f);
    }

    /** CompositionLocalProvider(value, content). */
    public static void c(ProvidedValue<?> value, Function2 content, Composer composer, int changed) {
        androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /** KeyEvent.type (KeyEvent_androidKt.getType) as its packed Int: 2 = KeyDown, 1 = KeyUp, 0 = Unknown. */
    public static int C(android.view.KeyEvent keyEvent) {
        switch (keyEvent.getAction()) {
            case android.view.KeyEvent.ACTION_DOWN:
                return 2;
            case android.view.KeyEvent.ACTION_UP:
                return 1;
            default:
                return 0;
        }
    }

    /** FontWeight.Bold, SemiBold and Normal (getters r, s, w). */
    public static androidx.compose.ui.text.font.FontWeight r() {
        return androidx.compose.ui.text.font.FontWeight.Companion.getBold();
    }

    public static androidx.compose.ui.text.font.FontWeight s() {
        return androidx.compose.ui.text.font.FontWeight.Companion.getSemiBold();
    }

    public static androidx.compose.ui.text.font.FontWeight w() {
        return androidx.compose.ui.text.font.FontWeight.Companion.getNormal();
    }

    /** FontWeight.Medium. */
    public static androidx.compose.ui.text.font.FontWeight z() {
        return androidx.compose.ui.text.font.FontWeight.Companion.getMedium();
    }
}
