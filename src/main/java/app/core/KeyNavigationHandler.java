/*
 * Handles key events for one row in a vertical list of focusable rows. invoke reads the native
 * event and, for one event type, moves focus to the row above or below through the shared
 * FocusRequester list, or to onEnter at the top. It can also move focus sideways through the
 * FocusManager, or record the tab name and launch an ExitNavigationTask. It returns TRUE when one
 * of these branches handled the key and FALSE otherwise.
 */
package app.core;

import android.view.KeyEvent;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class KeyNavigationHandler implements Function1 {
    public final FocusManager focusManager;
    public final FocusRequester onEnter;
    public final boolean reverseLayout;
    /**
     * Its last index bounds downward movement while items supplies the requesters, so items needs
     * at least as many entries.
     */
    public final List focusables;
    public final SettingsTab direction;
    public final LazyListState focusState;
    public final Function0 guard;
    public final FocusRequester onExit;
    public final CoroutineScope scope;
    public final MutableState focusedName;
    public final List items;
    public final SelsaRaUiState selectionState;
    /**
     * Position of this row; index-1 and index+1 pick the neighbouring requesters in items.
     */
    public final int index;

    public KeyNavigationHandler(int i, List list, SelsaRaUiState mainUiState, FocusRequester callback, List list2, boolean z, Function0 contentValueSource, FocusManager focusHandler, SettingsTab settingsTab, CoroutineScope taskScope, MutableState stateHolder, LazyListState categoryRepository, FocusRequester callback2) {
        this.index = i;
        this.items = list;
        this.selectionState = mainUiState;
        this.onEnter = callback;
        this.focusables = list2;
        this.reverseLayout = z;
        this.guard = contentValueSource;
        this.focusManager = focusHandler;
        this.direction = settingsTab;
        this.scope = taskScope;
        this.focusedName = stateHolder;
        this.focusState = categoryRepository;
        this.onExit = callback2;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        Checks.checkParameterNotNull(keyEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
        int eventType = KeyEventHelper.typeOf(keyEvent);
        List list = this.focusables;
        List list2 = this.items;
        boolean z = true;
        // Only events whose type equals 2 are handled; every other type returns FALSE.
        if (eventType != 2) {
            z = false;
        } else if (KeyFilters.same(DispatchUtils.keyOf(keyEvent.getKeyCode()), KeyFilters.upKey)) {
            int i = this.index;
            // At row 0, focus goes to onEnter only when playlists exist; with none, the key is
            // still consumed and focus stays put.
            if (i > 0) {
                ClickableModifiers.requestFocus((FocusRequester) list2.get(i - 1));
            } else if (!this.selectionState.playlists.isEmpty()) {
                ClickableModifiers.requestFocus(this.onEnter);
            }
        } else if (KeyFilters.same(DispatchUtils.keyOf(keyEvent.getKeyCode()), KeyFilters.downKey)) {
            int i2 = this.index;
            // On the last row the key is consumed but focus does not move.
            if (i2 < ChannelFactory.lastIndex(list)) {
                ClickableModifiers.requestFocus((FocusRequester) list2.get(i2 + 1));
            }
        } else if (KeyMatchers.isFocusMoveKey(DispatchUtils.keyOf(keyEvent.getKeyCode()), this.reverseLayout)) {
            // The guard can veto the sideways move, and the key still counts as handled.
            if (!Boolean.TRUE.equals(this.guard.invoke())) {
                FocusManager focusManager = this.focusManager;
                // The direction value depends on reverseLayout, the same flag used to match the
                // key in isFocusMoveKey.
                int focusDirection = this.reverseLayout ? 4 : 3;
                ClickableModifiers.moveFocus(focusManager, focusDirection);
            }
        } else if (KeyMatchers.isExitKey(DispatchUtils.keyOf(keyEvent.getKeyCode()), this.reverseLayout)) {
            // The tab name is stored before the task is launched, so it is already set when the
            // task runs.
            this.focusedName.setValue(this.direction.name());
            CoroutineLauncher.launch(this.scope, null, null, new ExitNavigationTask(this.focusState, this.onExit, null, 0), 3);
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
