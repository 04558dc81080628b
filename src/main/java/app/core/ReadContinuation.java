/*
 * Holds the state of a suspended copy between resumptions. invokeSuspend stores the resumed value,
 * sets the sign bit of label to mark a resumption, and calls AnimationUtil.copyTo again with this
 * continuation.
 */
package app.core;

public final class ReadContinuation extends BaseContinuation {
    public int label;
    public BufferedSource source;
    public ByteSink sink;
    public Object result;

    public ReadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AnimationUtil.copyTo(null, this);
    }
}
