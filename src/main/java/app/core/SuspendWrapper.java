package app.core;

public final class SuspendWrapper extends ContinuationBase {
    public final SuspendOwner owner;
    public SuspendFlow flow;
    public Object result;
    public int label;

    public SuspendWrapper(SuspendOwner suspendOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells execute that this call resumes an existing frame
        // instead of starting one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, false, this);
    }
}
