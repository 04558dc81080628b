package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The onFocusChanged callback of a focusable chip (kind 28): it keeps the chip's remembered focus
 * flag equal to whether the chip has focus.
 */
public final class StateCallbacks implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateCallbacks(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object focusState) {
        this.state.setValue(Boolean.valueOf(((FocusState) focusState).isFocused()));
        return Unit.INSTANCE;
    }
}
