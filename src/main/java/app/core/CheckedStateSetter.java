package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Clip is on only when invert is false and condition returns true. When invert is true, condition
 * is never called.
 */
public final class CheckedStateSetter extends AbstractComposeLambda implements Function1 {
    public final boolean invert;
    public final Function0 condition;

    public CheckedStateSetter(boolean invert, Function0 condition) {
        super(1);
        this.invert = invert;
        this.condition = condition;
    }

    @Override
    public final Object invoke(Object it) {
        ((LayerSettings) it).setClip(!this.invert && ((Boolean) this.condition.invoke()).booleanValue());
        return UnitResult.INSTANCE;
    }
}
