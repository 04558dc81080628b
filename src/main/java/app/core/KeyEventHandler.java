/*
 * Compose key-event handler for moving focus in one direction, with fallbacks. The two variants
 * run the same logic and differ only in how enabledFlag is read. A key is handled only when
 * enabledState is null or false, InputUtils.getAction returns 2, and PillControls.isRightBound
 * accepts the mapped key for the current direction. When handled, it moves focus first, then may
 * run onAction or the fallback, and returns true whatever those steps do.
 */
package app.core;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyEventHandler implements Function1 {
    public final int variant;
    public final Function0 fallback;
    public final boolean isRtl;
    public final Function0 onAction;
    public final FocusManager navigator;
    public final MutableState enabledState;
    public final MutableState enabledValue;
    public final MutableState enabledFlag;
    public final boolean useAlternate;

    /**
     * The variant number picks which branch of invoke runs.
     */
    public KeyEventHandler(MutableState enabledState, boolean isRtl, FocusManager navigator, boolean useAlternate, Function0 onAction, Function0 fallback, MutableState enabledValue, MutableState enabledFlag, int variant) {
        this.variant = variant;
        this.enabledState = enabledState;
        this.isRtl = isRtl;
        this.navigator = navigator;
        this.useAlternate = useAlternate;
        this.onAction = onAction;
        this.fallback = fallback;
        this.enabledValue = enabledValue;
        this.enabledFlag = enabledFlag;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                // The string is only the name reported if the native event is null.
                Checks.checkParameterNotNull(event, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                boolean handled = true;
                State state = this.enabledState;
                // A null enabledState does not block handling; only a true value does.
                if ((state == null || !((Boolean) state.getValue()).booleanValue()) && InputUtils.getAction(event) == 2) {
                    long keyId = KeyCodes.mapKeyCode(event.getKeyCode());
                    boolean rtl = this.isRtl;
                    if (PillControls.isRightBound(keyId, rtl)) {
                        // isRtl picks between direction codes 4 and 3 for the focus move.
                        int direction = rtl ? 4 : 3;
                        FocusManager focus = this.navigator;
                        // moveFocus always runs first. The fallback chain runs if the move fails,
                        // or if it succeeds while enabledValue is false.
                        if (!ClickableModifiers.moveFocus(focus, direction) || !((Boolean) this.enabledValue.getValue()).booleanValue()) {
                            // This variant reads enabledFlag through CinemaUiUtils.isTrueValue.
                            if (this.useAlternate && CinemaUiUtils.isTrueValue(this.enabledFlag)) {
                                this.onAction.invoke();
                            } else if (!((Boolean) this.fallback.invoke()).booleanValue()) {
                                ClickableModifiers.moveFocus(focus, rtl ? 4 : 3);
                            }
                        }
                    } else {
                        handled = false;
                    }
                } else {
                    handled = false;
                }
                // True for every key that reached the direction check, even if no focus moved or
                // no action ran.
                return handled;
            }
            default: {
                KeyEvent event2 = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Checks.checkParameterNotNull(event2, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                boolean handled2 = true;
                State state2 = this.enabledState;
                if ((state2 == null || !((Boolean) state2.getValue()).booleanValue()) && InputUtils.getAction(event2) == 2) {
                    long keyId2 = KeyCodes.mapKeyCode(event2.getKeyCode());
                    boolean rtl2 = this.isRtl;
                    if (PillControls.isRightBound(keyId2, rtl2)) {
                        int direction2 = rtl2 ? 4 : 3;
                        FocusManager focus2 = this.navigator;
                        if (!ClickableModifiers.moveFocus(focus2, direction2) || !((Boolean) this.enabledValue.getValue()).booleanValue()) {
                            // Same as variant 0, except enabledFlag is read directly as a Boolean.
                            if (this.useAlternate && ((Boolean) this.enabledFlag.getValue()).booleanValue()) {
                                this.onAction.invoke();
                            } else if (!((Boolean) this.fallback.invoke()).booleanValue()) {
                                ClickableModifiers.moveFocus(focus2, rtl2 ? 4 : 3);
                            }
                        }
                    } else {
                        handled2 = false;
                    }
                } else {
                    handled2 = false;
                }
                // False for key actions other than 2, for blocked state and for keys rejected by
                // isRightBound.
                return handled2;
            }
        }
    }
}
