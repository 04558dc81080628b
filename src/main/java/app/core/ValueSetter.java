package app.core;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A text field's onValueChange that writes the new value into its state (kind 20: the channel
 * filter of LiveMatchContent). kind is the merged-class case.
 */
public final class ValueSetter implements Function1<Object, Unit> {
    private final MutableState state;
    private final int kind;

    public ValueSetter(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        state.setValue(value);
        return Unit.INSTANCE;
    }
}
