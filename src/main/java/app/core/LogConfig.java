package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The strings local (LocaleProvider.store, holding the AppContext strings table and its text styles) under the names the screens use. */
public final class LogConfig {
    public static final ProvidableCompositionLocal CONFIG = LocaleProvider.store;
    public static final ProvidableCompositionLocal localStrings = LocaleProvider.store;
    public static final ProvidableCompositionLocal localTypography = LocaleProvider.store;

    private LogConfig() {
    }
}
