package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The minified name of androidx.compose.material3.TypographyKt: a is LocalTypography. */
public final class mu4 {
    public static final ProvidableCompositionLocal<Typography> a = androidx.compose.material3.TypographyKt.getLocalTypography();

    private mu4() {
    }
}
