package app.core;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The minified name of foundation's BasicTextFieldKt; hands on to it. */
public final class ys {
    private ys() {
    }

    /** BasicTextField(String) with readOnly false, every other argument given. */
    public static void a(String value, Function1 onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle,
            KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines,
            VisualTransformation visualTransformation, Function1 onTextLayout, MutableInteractionSource interactionSource,
            Brush cursorBrush, Function3 decorationBox, Composer composer, int changed) {
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, enabled, false, textStyle, keyboardOptions,
                keyboardActions, singleLine, maxLines, minLines, visualTransformation, onTextLayout, interactionSource,
                cursorBrush, decorationBox, composer, changed, 0, 0);
    }
}
