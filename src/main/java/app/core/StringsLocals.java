package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** The strings local (AppContext of the chosen language), LocaleProvider.store. */
public final class StringsLocals {
    private StringsLocals() {
    }

    public static final ProvidableCompositionLocal STRINGS = LocaleProvider.store;
}
