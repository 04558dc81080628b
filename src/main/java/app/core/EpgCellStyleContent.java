package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The onFocusChanged callback of the settings content area (SidebarContent, kind 19): the flag
 * holds whether focus is inside the content, which arms its back action.
 */
public final class EpgCellStyleContent implements Function1<Object, Object> {
    public final MutableState state;
    public final int kind;

    public EpgCellStyleContent(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object focusState) {
        state.setValue(Boolean.valueOf(((FocusState) focusState).getHasFocus()));
        return Unit.INSTANCE;
    }
}
