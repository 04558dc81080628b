package app.core;

import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The back action of the settings content (SidebarContent, kind 2): focus returns to the
 * selected tab of the sidebar, whose focus requester sits at its index in the list.
 */
public final class ItemSelector implements Function0<Object> {
    public final List requesters;
    public final int index;
    public final int kind;

    public ItemSelector(List requesters, int index, int kind) {
        this.requesters = requesters;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ClickableModifiers.requestFocus((FocusRequester) requesters.get(index));
        return Unit.INSTANCE;
    }
}
