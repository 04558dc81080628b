/*
 * Small state callbacks of the home sections: kinds 17 and 21 are onFocusChanged handlers that store
 * whether the card has focus; kinds 18 and 19 are image onError handlers that mark the logo load as
 * failed, so the badge falls back to its initials.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateLambda implements Function1<Object, Unit> {
    private final MutableState state;
    private final int kind;

    public StateLambda(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 17:
            case 21:
                state.setValue(((FocusState) value).isFocused());
                break;
            default:
                state.setValue(Boolean.TRUE);
                break;
        }
        return Unit.INSTANCE;
    }
}
