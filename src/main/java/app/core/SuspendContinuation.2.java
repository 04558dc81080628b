package app.core;

import java.util.List;

public final class SuspendContinuation extends BaseContinuation {
    public final SuspendOwner owner;
    public String query;
    public List items;
    public int label;
    public CoroutineScope collector;
    public Object result;

    public SuspendContinuation(SuspendOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Sets the sign bit of label before re-entering execute with this continuation and null
        // for its other arguments.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, null, null, this);
    }
}
