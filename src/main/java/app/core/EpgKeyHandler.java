/*
 * Turns key events into EPG actions, checked in a fixed order: right-bound keys move focus, select
 * keys click the first action, and left-bound keys launch onSelect. TRUE consumes the key; FALSE
 * lets it propagate further.
 */
package app.core;

import android.view.KeyEvent;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

/* Key handler for the EPG: moves focus, clicks the first action or launches the select action. */
public final class EpgKeyHandler implements Function1 {

    public final boolean isLiveMode;
    public final Function0 alarmEnabled;
    public final FocusManager navigator;
    public final List actions;
    public final CoroutineScope scope;
    public final FocusRequester onSelect;

    public EpgKeyHandler(
        boolean z,
        Function0 clickHandler,
        FocusManager focusNavigator,
        List list,
        CoroutineScope coroutineScope,
        FocusRequester callback
    ) {
        this.isLiveMode = z;
        this.alarmEnabled = clickHandler;
        this.navigator = focusNavigator;
        this.actions = list;
        this.scope = coroutineScope;
        this.onSelect = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
        Checks.checkParameterNotNull(keyEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
        // Only events of type 2 are handled; every other type passes through untouched.
        if (KeyEventUtils.type(keyEvent) != 2) {
            return Boolean.FALSE;
        }
        boolean z = isLiveMode;
        if (ButtonDefaults.isRightBound(KeyCodes.toKey(keyEvent.getKeyCode()), z)) {
            // When the supplier returns true, the key is still consumed but focus stays put. The
            // focus direction is 4 in live mode and 3 otherwise.
            if (!Boolean.TRUE.equals(alarmEnabled.invoke())) {
                ClickableModifiers.moveFocus(navigator, z ? 4 : 3);
            }
            return Boolean.TRUE;
        }
        if (KeyMatchers.matches(KeyCodes.toKey(keyEvent.getKeyCode()), KeyMatchers.SELECT_KEYS)) {
            // Assumes actions is non-empty; an empty list makes get(0) throw.
            ClickableModifiers.performClick((FocusRequester) actions.get(0));
            return Boolean.TRUE;
        }
        if (!ButtonDefaults.isLeftBound(KeyCodes.toKey(keyEvent.getKeyCode()), z)) {
            return Boolean.FALSE;
        }
        // onSelect runs in a coroutine launched on scope, so invoke returns TRUE before the
        // callback finishes.
        CoroutineLauncher.launch(scope, null, null, new SelectAction(onSelect, null, 7), 3);
        return Boolean.TRUE;
    }
}
