package app.core;

import kotlin.jvm.functions.Function0;

/** The default value of LocaleProvider.store (kind 0): the English texts. */
public final class StoreConfig implements Function0 {
    public final int kind;

    public StoreConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return LocaleProvider.forLanguageCode(Language.EN.code);
    }
}
