package app.core;

import android.view.KeyEvent;

/**
 * One handler for three key behaviours chosen by variant. primary, fallback, state and
 * secondaryState hold different types in each variant.
 */
public final class KeyEventHandler4 implements UnaryFunction {
    public final int variant;
    public final boolean enabled;
    public final Object primary;
    public final Object fallback;
    public final Object state;
    public final Object secondaryState;

    /**
     * This constructor always yields variant 1.
     */
    public KeyEventHandler4(StateHolder state, boolean enabled, FocusNode primary, ClickHandler fallback, StateHolder secondaryState) {
        this.variant = 1;
        this.state = state;
        this.enabled = enabled;
        this.primary = primary;
        this.fallback = fallback;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object invoke(Object event) {
        // Returning true consumes the event; false lets it pass on.
        switch (this.variant) {
            case 0:
                KeyEvent keyEvent = ((KeyEventWrapper) event).event;
                ComposeSupport.checkParameterNotNull(keyEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                // Acts only while state holds null and the key action is 2, and only for keys that
                // isRightBound accepts for enabled.
                if (((Integer) ((StateHolder) this.state).getValue()) == null && KeyEvents.getKeyAction(keyEvent) == 2) {
                    long key = Executors2.keyOf(keyEvent.getKeyCode());
                    boolean z = this.enabled;
                    if (!AV1BitstreamParser.isRightBound(key, z)) {
                        return false;
                    }
                    // enabled picks the focus direction. fallback runs when the focus move fails
                    // or secondaryState is false, and the event counts as handled either way.
                    if (!((NodeOwner) ((FocusNode) this.primary)).requestFocus(z ? 4 : 3, true) || !(Boolean) ((StateHolder) this.secondaryState).getValue()) {
                        ((ClickHandler) this.fallback).run();
                    }
                    return true;
                }
                return false;
            case 1:
                KeyEvent keyEvent2 = ((KeyEventWrapper) event).event;
                ComposeSupport.checkParameterNotNull(keyEvent2, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                StateHolder stateHolder = (StateHolder) this.state;
                // Same as variant 0, but guarded by state being null or false rather than holding
                // null.
                if ((stateHolder == null || !((Boolean) stateHolder.getValue()).booleanValue()) && KeyEvents.getKeyAction(keyEvent2) == 2) {
                    long key2 = Executors2.keyOf(keyEvent2.getKeyCode());
                    boolean z2 = this.enabled;
                    if (AV1BitstreamParser.isRightBound(key2, z2)) {
                        if (!((NodeOwner) ((FocusNode) this.primary)).requestFocus(z2 ? 4 : 3, true) || !(Boolean) ((StateHolder) this.secondaryState).getValue()) {
                            ((ClickHandler) this.fallback).run();
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            default:
                KeyEvent keyEvent3 = ((KeyEventWrapper) event).event;
                ComposeSupport.checkParameterNotNull(keyEvent3, "$v$c$androidx-compose-ui-input-key-KeyEvent$-event$0");
                if (KeyEvents.getKeyAction(keyEvent3) != 2) {
                    return false;
                }
                long key3 = Executors2.keyOf(keyEvent3.getKeyCode());
                boolean z3 = this.enabled;
                if (AV1BitstreamParser.isRightBound(key3, z3)) {
                    // Here the fields are callbacks. fallback runs only when primary declines, and
                    // keys in KeyMaps.group try state first, then secondaryState.
                    if (!ClickableModifiers.tryInvoke((Callback) this.primary)) {
                        ClickableModifiers.tryInvoke((Callback) this.fallback);
                    }
                    return true;
                }
                if (!KeyMaps.matches(Executors2.keyOf(keyEvent3.getKeyCode()), KeyMaps.group)) {
                    return false;
                }
                if (!ClickableModifiers.tryInvoke((Callback) this.state)) {
                    ClickableModifiers.tryInvoke((Callback) this.secondaryState);
                }
                return true;
        }
    }

    public KeyEventHandler4(int i, Object obj, Object obj2, Object obj3, Object obj4, boolean z) {
        this.variant = i;
        this.enabled = z;
        this.primary = obj;
        this.fallback = obj2;
        this.state = obj3;
        this.secondaryState = obj4;
    }
}
