package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A remembered one-argument callback that writes a boolean state: kind 2 follows the focus of a card
 * (state = FocusState.isFocused), kind 3 marks a logo image as failed (state = true).
 */
public final class StateToggleAction implements Function1<Object, Object> {
    public final MutableState state;
    public final int kind;

    public StateToggleAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 2) {
            this.state.setValue(Boolean.valueOf(((FocusState) value).isFocused()));
        } else {
            this.state.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
