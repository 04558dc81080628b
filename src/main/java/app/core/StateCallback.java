package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The onFocusChanged callback of a channel row: it writes whether the row holds focus to state. kind is the merged-class case. */
public final class StateCallback implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateCallback(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object focusState) {
        state.setValue(((FocusState) focusState).isFocused());
        return Unit.INSTANCE;
    }
}
