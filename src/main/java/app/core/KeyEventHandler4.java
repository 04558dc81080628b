/*
 * A key-event callback whose behaviour is chosen by variant. It reacts only to events of type 2
 * whose key KeyCodes reports as toward the start or end for the enabled flag. Variants 0 and 1
 * move focus through a FocusManager, using direction 4 when enabled and 3 otherwise, and call the
 * fallback when the move fails or secondaryState is false. They differ in their gate on state.
 * Other variants try FocusRequesters in pairs, primary then fallback for toward-start and state
 * then secondaryState for toward-end. A true result marks the event handled; false lets it pass
 * on.
 */
package app.core;

import android.view.KeyEvent;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class KeyEventHandler4 implements Function1 {
    public final int variant;
    public final boolean enabled;
    public final Object primary;
    public final Object fallback;
    public final Object state;
    public final Object secondaryState;

    /**
     * Typed constructor that always builds variant 1, in which state may be null.
     */
    public KeyEventHandler4(MutableState state, boolean enabled, FocusManager primary, Function0 fallback, MutableState secondaryState) {
        this.variant = 1;
        this.state = state;
        this.enabled = enabled;
        this.primary = primary;
        this.fallback = fallback;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.variant) {
            case 0:
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                ComposeSupport.checkParameterNotNull(keyEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                // Variant 0 acts only while state holds a null Integer and the event type is 2.
                if (((Integer) ((MutableState) this.state).getValue()) == null && KeyEventUtils.getType(keyEvent) == 2) {
                    long key = KeyCodes.keyOf(keyEvent.getKeyCode());
                    boolean z = this.enabled;
                    // Keys that are not toward the start return false so that other handlers can
                    // take them.
                    if (!KeyCodes.isTowardStart(key, z)) {
                        return false;
                    }
                    // The fallback runs when the move fails or secondaryState is false; after a
                    // failed move, secondaryState is not read. The event counts as handled either
                    // way.
                    if (!ClickableModifiers.moveFocus((FocusManager) this.primary, z ? 4 : 3) || !(Boolean) ((MutableState) this.secondaryState).getValue()) {
                        ((Function0) this.fallback).invoke();
                    }
                    return true;
                }
                return false;
            case 1:
                KeyEvent keyEvent2 = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                ComposeSupport.checkParameterNotNull(keyEvent2, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                MutableState stateHolder = (MutableState) this.state;
                // A null state holder counts as not blocking, unlike variant 0, which always reads
                // its holder.
                if ((stateHolder == null || !((Boolean) stateHolder.getValue()).booleanValue()) && KeyEventUtils.getType(keyEvent2) == 2) {
                    long key2 = KeyCodes.keyOf(keyEvent2.getKeyCode());
                    boolean z2 = this.enabled;
                    if (KeyCodes.isTowardStart(key2, z2)) {
                        if (!ClickableModifiers.moveFocus((FocusManager) this.primary, z2 ? 4 : 3) || !(Boolean) ((MutableState) this.secondaryState).getValue()) {
                            ((Function0) this.fallback).invoke();
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            default:
                KeyEvent keyEvent3 = ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                ComposeSupport.checkParameterNotNull(keyEvent3, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                if (KeyEventUtils.getType(keyEvent3) != 2) {
                    return false;
                }
                long key3 = KeyCodes.keyOf(keyEvent3.getKeyCode());
                boolean z3 = this.enabled;
                if (KeyCodes.isTowardStart(key3, z3)) {
                    // primary is tried first and fallback only if primary returns false; true is
                    // returned even if both fail.
                    if (!ClickableModifiers.tryInvoke((FocusRequester) this.primary)) {
                        ClickableModifiers.tryInvoke((FocusRequester) this.fallback);
                    }
                    return true;
                }
                // Reached only for keys not toward the start. In this variant, state and
                // secondaryState are FocusRequesters.
                if (!KeyCodes.isTowardEnd(KeyCodes.keyOf(keyEvent3.getKeyCode()), z3)) {
                    return false;
                }
                if (!ClickableModifiers.tryInvoke((FocusRequester) this.state)) {
                    ClickableModifiers.tryInvoke((FocusRequester) this.secondaryState);
                }
                return true;
        }
    }

    /**
     * Field roles depend on variant. The objects must match the casts invoke makes for that
     * variant, or a ClassCastException follows.
     */
    public KeyEventHandler4(int i, Object obj, Object obj2, Object obj3, Object obj4, boolean z) {
        this.variant = i;
        this.enabled = z;
        this.primary = obj;
        this.fallback = obj2;
        this.state = obj3;
        this.secondaryState = obj4;
    }
}
