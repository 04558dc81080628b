package app.core;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** androidx.compose.material3.TypographyKt's LocalTypography, the typography the app's theme provides. */
public final class TypographyLocals {
    public static final ProvidableCompositionLocal<Typography> local = TypographyKt.getLocalTypography();
    public static final ProvidableCompositionLocal<Typography> LOCAL = local;
    public static final ProvidableCompositionLocal<Typography> TYPOGRAPHY = local;

    private TypographyLocals() {
    }
}
