package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A remembered one-argument callback that writes a boolean state: kinds 2 and 5 follow the focus of a
 * card or an EPG programme row (state = FocusState.isFocused), kind 3 marks a logo image as failed (state = true).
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
        if (this.kind == 3) {
            this.state.setValue(Boolean.TRUE);
        } else {
            this.state.setValue(Boolean.valueOf(((FocusState) value).isFocused()));
        }
        return Unit.INSTANCE;
    }
}
