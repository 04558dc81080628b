package app.core;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;

/** Reads a float State when invoked: the progress lambda of the up-next ring (kind 0). */
public final class StateReader implements Function0<Float> {
    public final State state;
    public final int kind;

    public StateReader(State state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Float invoke() {
        return ((Number) this.state.getValue()).floatValue();
    }
}
