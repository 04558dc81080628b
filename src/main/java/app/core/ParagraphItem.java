package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** One paragraph of the article reader, shown inside its AnimatedVisibility: the text in the body style. */
public final class ParagraphItem implements Function3 {
    public final int index;
    public final String text;

    public ParagraphItem(int index, String text) {
        this.index = index;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Typography typography = (Typography) composer.consume(TypographyKt.getLocalTypography());
        TextKt.text(this.text, null, ThemePalettes.mutedTextColor, 0L, null, 0L, null, 0L, 0, true, 0, 0,
                typography.getBodyLarge(), composer, 0, 0, 0);
        return Unit.INSTANCE;
    }
}
