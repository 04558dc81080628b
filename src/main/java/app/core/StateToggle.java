package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Actions over one state holder: kind 20 flips a boolean state (the genre menu), kind 0 clears the
 * hosted view's state (the interop release callback).
 */
public final class StateToggle implements Function0 {
    public final MutableState state;
    public final int kind;

    public StateToggle(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 20) {
            state.setValue(!(Boolean) state.getValue());
        } else {
            state.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
