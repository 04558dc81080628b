/*
 * Holds a suspended call's locals and its resume value. On resume it stores that value and enters
 * qh4.b again with itself.
 */
package app.core;

public final class SuspendStateMachine extends sk0 {
    public eg4 requestState;
    public pb3 continuationOwner;
    public boolean isFlagged;
    public Object result;
    public int state;

    public SuspendStateMachine(rk0 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state and leaves the lower bits unchanged.
        this.state |= Integer.MIN_VALUE;
        return qh4.b(null, false, null, this);
    }
}
