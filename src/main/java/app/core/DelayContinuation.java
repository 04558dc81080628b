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
        // The sign bit marks resumption. This reports whatever awaitDelay returns, suspension or a result.
        this.label |= Integer.MIN_VALUE;
        return DelayHelper.awaitDelay(this);
    }
}
