package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Clears a selection state (kind 18: the dismiss of the channel-slot playlist dialog). */
public final class StateAction implements Function0<Unit> {
    private final MutableState state;
    private final int kind;

    public StateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        if (kind == 19) {
            // Kind 19: the genre pill opens the genre menu, or closes it when open.
            state.setValue(!Boolean.TRUE.equals(state.getValue()));
            return Unit.INSTANCE;
        }
        state.setValue(null);
        return Unit.INSTANCE;
    }
}
