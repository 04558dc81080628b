package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The click of a card that only takes focus (a cast member card): it does nothing. */
public final class CardClickLambda implements Function0 {
    public final int kind;

    public CardClickLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
