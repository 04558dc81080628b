package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Hands a fixed index to a callback (the catalog header's sort chips, kind 4). */
public final class IndexCallback implements Function0 {
    public final int index;
    public final int kind;
    public final Function1 callback;

    public IndexCallback(int index, int kind, Function1 callback) {
        this.index = index;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        callback.invoke(index);
        return Unit.INSTANCE;
    }
}
