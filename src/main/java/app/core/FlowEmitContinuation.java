/*
 * Resumes a suspended emit: invokeSuspend stores the result, sets the sign bit of label to mark a
 * re-entry, and calls flow.emit again with itself.
 */
package app.core;

public final class FlowEmitContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final FlowCollector flow;

    public FlowEmitContinuation(FlowCollector flowCollector, Continuation continuation) {
        super(continuation);
        this.flow = flowCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return flow.emit(null, this);
    }
}
