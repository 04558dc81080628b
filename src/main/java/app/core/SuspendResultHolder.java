/*
 * Resumption frame for SuspendRunner.run. invokeSuspend stores the result, sets the sign bit of
 * label without touching its lower bits, and re-enters run with this holder, which also keeps the
 * runner it was built for.
 */
package app.core;

public final class SuspendResultHolder extends Continuation2 {
    public SuspendRunner coroutine;
    public Target continuation;
    public Object result;
    public int label;
    public final SuspendRunner runner;

    public SuspendResultHolder(SuspendRunner suspendRunner, Continuation2 suspendNode) {
        super(suspendNode);
        this.runner = suspendRunner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return SuspendRunner.run(this.runner, this);
    }
}
