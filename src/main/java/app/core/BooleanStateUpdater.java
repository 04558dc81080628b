package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Sets a flag once its layout is placed (the argument, the layout coordinates, is not read). kind names the call site. */
public final class BooleanStateUpdater implements Function1 {
    public final MutableState flag;
    public final int kind;

    public BooleanStateUpdater(MutableState flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object coordinates) {
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
