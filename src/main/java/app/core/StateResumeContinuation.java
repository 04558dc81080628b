/*
 * Continuation for a suspending call on owner: each resume stores the result and re-enters owner.h
 * with this continuation.
 */
package app.core;

public final class StateResumeContinuation extends sk0 {
    public String pageKey;
    public fo3 sourceFlow;
    public final xh3 owner;
    public int resumeFlags;
    public Object savedResult;
    public Object resultValue;

    public StateResumeContinuation(xh3 owner, sk0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedResult = obj;
        // Marks resumeFlags before owner.h is re-entered with this continuation.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.h(null, this);
    }
}
