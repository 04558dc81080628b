/*
 * Continuation that keeps SuspendingOwner.runSuspend's state across suspensions and, on resume,
 * re-enters runSuspend with itself.
 */
package app.core;

public final class SuspendingContinuation extends BaseContinuation {
    public SuspendingOwner L$0;
    public RunState L$1;
    public RunTarget L$2;
    public RunGuard L$3;
    public Object result;
    public int label;
    public final SuspendingOwner this$0;

    public SuspendingContinuation(SuspendingOwner suspendingOwner, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendingOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and leaves its lower bits as they were before runSuspend is
        // re-entered.
        this.label |= Integer.MIN_VALUE;
        SuspendingOwner.runSuspend(this.this$0, null, this);
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
