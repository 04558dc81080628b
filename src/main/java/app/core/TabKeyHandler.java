package app.core;

import android.view.KeyEvent;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * D-pad handler of one settings sidebar tab (SidebarContent): up and down step through the tabs
 * (up from the first tab reaches the header chip, shown while playlists exist), the key toward the
 * content opens the tab as its click does, and the key toward the start hands focus to the app's
 * navigation rail, or moves it that way when the rail does not take it.
 */
public final class TabKeyHandler implements Function1<Object, Object> {
    public final int index;
    public final List requesters;
    public final SelsaRaUiState state;
    public final FocusRequester chipFocus;
    public final List tabs;
    public final boolean isRtl;
    public final Function0 requestRailFocus;
    public final FocusManager focusManager;
    public final SettingsTab tab;
    public final CoroutineScope scope;
    public final MutableState selectedName;
    public final LazyListState listState;
    public final FocusRequester contentFocus;

    public TabKeyHandler(int index, List requesters, SelsaRaUiState state, FocusRequester chipFocus, List tabs, boolean isRtl,
            Function0 requestRailFocus, FocusManager focusManager, SettingsTab tab, CoroutineScope scope, MutableState selectedName,
            LazyListState listState, FocusRequester contentFocus) {
        this.index = index;
        this.requesters = requesters;
        this.state = state;
        this.chipFocus = chipFocus;
        this.tabs = tabs;
        this.isRtl = isRtl;
        this.requestRailFocus = requestRailFocus;
        this.focusManager = focusManager;
        this.tab = tab;
        this.scope = scope;
        this.selectedName = selectedName;
        this.listState = listState;
        this.contentFocus = contentFocus;
    }

    @Override
    public Object invoke(Object event) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
        if (KeyEventUtils.type(keyEvent) != 2) {
            return Boolean.FALSE;
        }
        int keyCode = keyEvent.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            if (index > 0) {
                ClickableModifiers.requestFocus((FocusRequester) requesters.get(index - 1));
            } else if (!state.playlists.isEmpty()) {
                ClickableModifiers.requestFocus(chipFocus);
            }
            return Boolean.TRUE;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
            if (index < tabs.size() - 1) {
                ClickableModifiers.requestFocus((FocusRequester) requesters.get(index + 1));
            }
            return Boolean.TRUE;
        }
        if (keyCode == (isRtl ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT)) {
            new TabClickAction(tab, scope, selectedName, listState, contentFocus).invoke();
            return Boolean.TRUE;
        }
        if (keyCode == (isRtl ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT)) {
            // 3 is FocusDirection.Left, 4 Right.
            if (!Boolean.TRUE.equals(requestRailFocus.invoke())) {
                ClickableModifiers.moveFocus(focusManager, isRtl ? 4 : 3);
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
