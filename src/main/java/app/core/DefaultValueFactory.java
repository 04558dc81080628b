package app.core;

import kotlin.jvm.functions.Function0;

/** The default values of AppTheme's composition locals, picked by kind: 25 the spacings, 26 the bold flag. */
public final class DefaultValueFactory implements Function0 {
    public final int kind;

    public DefaultValueFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 25) {
            return new AppSpacings();
        }
        return Boolean.FALSE;
    }
}
