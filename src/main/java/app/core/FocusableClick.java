package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;

/** The app's focus-scale click modifier (uq2.c: focusClickable, with a long click when one is given). */
public final class FocusableClick {
    private FocusableClick() {
    }

    public static Modifier tvClickable(Modifier modifier, Function0 onClick, float scale, Shape shape, Object kind,
            Object interactionSource, Function0 onLongClick, int mask) {
        return uq2.c(modifier, onClick, scale, shape, kind, interactionSource, onLongClick, mask);
    }
}
