package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A remembered click that hands on to the caller's action (kind 1: the up-next card). */
public final class ForwardingClick implements Function0<Object> {
    public final int kind;
    public final Function0 action;

    public ForwardingClick(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
