package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

/** modifier.focusRequester(requester), as the renewal and multi-view buttons attach their focus requesters. */
public final class Modifier2 {
    private Modifier2() {
    }

    public static Modifier then(Modifier modifier, FocusRequester requester) {
        return FocusRequesterModifierKt.focusRequester(modifier, requester);
    }
}
