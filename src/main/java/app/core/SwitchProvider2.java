package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The onFocusChanged listener of a settings row (kinds 25 and 29): keeps focused in step with the row's focus. */
public final class SwitchProvider2 implements Function1<FocusState, Unit> {
    private final MutableState focused;
    private final int kind;

    public SwitchProvider2(MutableState focused, int kind) {
        this.focused = focused;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke(FocusState state) {
        focused.setValue(state.isFocused());
        return Unit.INSTANCE;
    }
}
