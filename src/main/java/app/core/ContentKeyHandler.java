package app.core;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Key handler of the settings content area (SidebarContent): the D-pad key toward the sidebar
 * first moves focus inside the content; at its edge, focus returns to the selected tab rather than
 * to the nearest one. Keys are left alone while the content reports itself busy.
 */
public final class ContentKeyHandler implements Function1<Object, Object> {
    public final MutableState contentBusy;
    public final boolean isRtl;
    public final int selectedIndex;
    public final FocusManager focusManager;
    public final MutableState selectedName;
    public final MutableState pending;
    public final MutableState contentFocused;
    public final List requesters;

    public ContentKeyHandler(MutableState contentBusy, boolean isRtl, int selectedIndex, FocusManager focusManager,
            MutableState selectedName, MutableState pending, MutableState contentFocused, List requesters) {
        this.contentBusy = contentBusy;
        this.isRtl = isRtl;
        this.selectedIndex = selectedIndex;
        this.focusManager = focusManager;
        this.selectedName = selectedName;
        this.pending = pending;
        this.contentFocused = contentFocused;
        this.requesters = requesters;
    }

    @Override
    public Object invoke(Object event) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        if (KeyEventUtils.type(keyEvent) != 2 || Boolean.TRUE.equals(contentBusy.getValue())) {
            return Boolean.FALSE;
        }
        int towardSidebar = isRtl ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
        if (keyEvent.getKeyCode() != towardSidebar) {
            return Boolean.FALSE;
        }
        // 3 is FocusDirection.Left, 4 Right. A move that finds nothing, or that leaves the content
        // (its focus flag turns false as focus goes), ends on the selected tab instead.
        boolean moved = ClickableModifiers.moveFocus(focusManager, isRtl ? 4 : 3);
        if (!moved || !Boolean.TRUE.equals(contentFocused.getValue())) {
            pending.setValue(Boolean.FALSE);
            ClickableModifiers.requestFocus((FocusRequester) requesters.get(selectedIndex));
        }
        return Boolean.TRUE;
    }
}
