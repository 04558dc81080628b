package app.core;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Moves focus to a requester when invoked (kind 1: the first channel row hands focus to the leading slot). */
public final class RequestFocusAction implements Function0<Object> {
    public final int kind;
    public final FocusRequester requester;

    public RequestFocusAction(int kind, FocusRequester requester) {
        this.kind = kind;
        this.requester = requester;
    }

    @Override
    public final Object invoke() {
        ClickableModifiers.requestFocus(this.requester);
        return Unit.INSTANCE;
    }
}
