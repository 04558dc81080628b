/*
 * Maps a Compose key event to a Boolean that is true only when one of two optional actions was
 * run, and handles only events whose type helper reports 2. With kind 0, either confirm key runs
 * the primary action, falling back to the secondary one when the primary is null. With any other
 * kind, the primary key runs the primary action and the secondary key runs the secondary action.
 */
package app.core;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventAction implements Function1 {
    /**
     * 0 selects confirm-key handling. 1 and every other value select the primary/secondary key
     * mapping, because the default branch repeats case 1.
     */
    public final int kind;
    public final ContentValueSource primaryAction;
    public final ContentValueSource secondaryAction;

    public KeyEventAction(ContentValueSource primaryAction, ContentValueSource secondaryAction, int i) {
        this.kind = i;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean result = false;
        switch (this.kind) {
            case 0:
                KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Checks.checkParameterNotNull(event, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                // Both confirm codes lead to the same action, so one press of either runs at most
                // one action.
                if (KeyEventHelper.getType(event) == 2 && (KeyCodes.matches(DispatchUtils.keyOf(event.getKeyCode()), KeyCodes.CONFIRM_KEY) || KeyCodes.matches(DispatchUtils.keyOf(event.getKeyCode()), KeyCodes.ALT_CONFIRM_KEY))) {
                    ContentValueSource contentValueSource = this.primaryAction;
                    if (contentValueSource != null) {
                        contentValueSource.invoke();
                        result = true;
                    } else {
                        ContentValueSource contentValueSource2 = this.secondaryAction;
                        if (contentValueSource2 != null) {
                            contentValueSource2.invoke();
                            result = true;
                        }
                    }
                }
                return Boolean.valueOf(result);
            case 1:
                KeyEvent event2 = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Checks.checkParameterNotNull(event2, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                boolean result2 = false;
                if (KeyEventHelper.getType(event2) == 2) {
                    // If the primary key arrives but there is no primary action, control falls
                    // through to the secondary-key test. The result stays false unless the code
                    // also matches SECONDARY_KEY and a secondary action exists.
                    if (!KeyCodes.matches(DispatchUtils.keyOf(event2.getKeyCode()), KeyCodes.PRIMARY_KEY) || this.primaryAction == null) {
                        if (KeyCodes.matches(DispatchUtils.keyOf(event2.getKeyCode()), KeyCodes.SECONDARY_KEY)) {
                            ContentValueSource contentValueSource3 = this.secondaryAction;
                            if (contentValueSource3 != null) {
                                contentValueSource3.invoke();
                                result2 = true;
                            }
                        }
                    } else {
                        this.primaryAction.invoke();
                        result2 = true;
                    }
                }
                return Boolean.valueOf(result2);
            // Identical to case 1. Changing one branch without the other makes kind 1 and the
            // remaining kinds behave differently.
            default:
                KeyEvent event3 = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Checks.checkParameterNotNull(event3, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                boolean result3 = false;
                if (KeyEventHelper.getType(event3) == 2) {
                    if (!KeyCodes.matches(DispatchUtils.keyOf(event3.getKeyCode()), KeyCodes.PRIMARY_KEY) || this.primaryAction == null) {
                        if (KeyCodes.matches(DispatchUtils.keyOf(event3.getKeyCode()), KeyCodes.SECONDARY_KEY)) {
                            ContentValueSource contentValueSource4 = this.secondaryAction;
                            if (contentValueSource4 != null) {
                                contentValueSource4.invoke();
                                result3 = true;
                            }
                        }
                    } else {
                        this.primaryAction.invoke();
                        result3 = true;
                    }
                }
                return Boolean.valueOf(result3);
        }
    }
}
