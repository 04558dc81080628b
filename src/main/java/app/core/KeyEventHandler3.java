/*
 * Key handler that maps key presses to up to three callbacks and returns whether it consumed the
 * event. It reads the native Android event and reacts only when the event's action value is 2.
 * Kind 0 routes confirm, back and left-bound keys; any other kind routes right-bound, left-bound
 * and confirm keys. flag is passed through to the direction checks.
 */
package app.core;

import android.view.KeyEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyEventHandler3 implements Function1 {
    /**
     * 0 picks the confirm, back and left layout; any other value picks the right, left and confirm
     * layout.
     */
    public final int kind;
    public final Function0 onA;
    public final Function0 onB;
    public final boolean flag;
    public final Function0 onC;

    public KeyEventHandler3(Function0 onA, Function0 onB, boolean flag, Function0 onC) {
        this.kind = 0;
        this.onA = onA;
        this.onB = onB;
        this.flag = flag;
        this.onC = onC;
    }

    @Override
    public Object invoke(Object input) {
        switch (kind) {
            case 0:
                KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) input).getNativeKeyEvent();
                Checks.checkParameterNotNull(event, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                boolean handled = false;
                // For any other action, or for a key that matches nothing, false is returned and
                // the event is left for other handlers.
                if (KeyEventActions.getAction(event) == 2) {
                    // Enter and D-pad center both confirm. onA is called without a null check, so
                    // kind 0 needs it non-null. A null onB or onC makes its key unhandled rather
                    // than falling through to later checks.
                    if (KeyConstants.matches(DispatchUtils.toKey(event.getKeyCode()), KeyConstants.ENTER)
                            || KeyConstants.matches(DispatchUtils.toKey(event.getKeyCode()), KeyConstants.DPAD_CENTER)) {
                        onA.invoke();
                        handled = true;
                    } else if (KeyConstants.matches(DispatchUtils.toKey(event.getKeyCode()), KeyConstants.BACK)) {
                        if (onB != null) {
                            onB.invoke();
                            handled = true;
                        }
                    } else if (ButtonDefaults.isLeftBound(DispatchUtils.toKey(event.getKeyCode()), flag) && onC != null) {
                        onC.invoke();
                        handled = true;
                    }
                }
                return handled;

            default:
                event = ((androidx.compose.ui.input.key.KeyEvent) input).getNativeKeyEvent();
                Checks.checkParameterNotNull(event, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                handled = false;
                if (KeyEventActions.getAction(event) == 2) {
                    // Right-bound is checked before left-bound, and left-bound before confirm.
                    // Each key is handled only when its callback is non-null.
                    if (ButtonDefaults.isRightBound(DispatchUtils.toKey(event.getKeyCode()), flag)) {
                        if (onA != null) {
                            onA.invoke();
                            handled = true;
                        }
                    } else if (ButtonDefaults.isLeftBound(DispatchUtils.toKey(event.getKeyCode()), flag)) {
                        if (onB != null) {
                            onB.invoke();
                            handled = true;
                        }
                    } else if (KeyConstants.matches(DispatchUtils.toKey(event.getKeyCode()), KeyConstants.ENTER)
                            || KeyConstants.matches(DispatchUtils.toKey(event.getKeyCode()), KeyConstants.DPAD_CENTER)) {
                        if (onC != null) {
                            onC.invoke();
                            handled = true;
                        }
                    }
                }
                return handled;

        }
    }

    /**
     * Takes kind explicitly, so this constructor can also build the second layout.
     */
    public KeyEventHandler3(boolean flag, Function0 onA, Function0 onB, Function0 onC, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
    }
}
