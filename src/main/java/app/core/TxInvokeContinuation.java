/*
 * Holds the scope and progress callback of a suspended call between resumptions. invokeSuspend
 * stores the resumed value, sets label's sign bit to mark a resumption, and calls
 * SelectionUtils.select again with this continuation.
 */
package app.core;

public final class TxInvokeContinuation extends BaseContinuation {
    public TaskScope scope;
    public ComposeFunction1 progress;
    public Object result;
    public int label;

    public TxInvokeContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SelectionUtils.select(null, 0L, null, this);
    }
}
