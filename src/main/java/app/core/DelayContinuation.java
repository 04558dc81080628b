package app.core;

public final class DelayContinuation extends BaseContinuation {
    public Object result;
    public int label;

    public DelayContinuation(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks resumption. This always reports suspension, whatever awaitDelay does.
        this.label |= Integer.MIN_VALUE;
        DelayHelper.awaitDelay(this);
        return SuspendMarkers.COROUTINE_SUSPENDED;
    }
}
