package app.core;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** androidx.compose.material3.ColorSchemeKt under the merged name its caller uses: a token's colour in the current scheme. */
public final class WcComposer {
    public static final ProvidableCompositionLocal<ColorScheme> localColors = ColorSchemeKt.getLocalColorScheme();

    private WcComposer() {
    }

    /** ColorSchemeKeyTokens.value: the packed colour of token in MaterialTheme.colorScheme. */
    public static long colorFor(ColorSchemeKeyTokens token, Composer composer) {
        return ColorSchemeKt.getValue(token, composer, 6);
    }
}
