package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;

/** The focus-scale click modifier (uq2.c = Modifier.focusClickable) under the holder name its Java callers use. */
public final class FocusEffects {
    private FocusEffects() {
    }

    public static Modifier clickableScale(Modifier modifier, Function0 onClick, float scale, Shape shape, Object kind,
            Object interactionSource, Function0 onLongClick, int mask) {
        return uq2.c(modifier, onClick, scale, shape, kind, interactionSource, onLongClick, mask);
    }
}
