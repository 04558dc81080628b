package app.core;

public final class SuspendResumer extends BaseContinuation {
    public Object result;
    /**
     * The sign bit of label is set on each resume. The lower bits keep the step position.
     */
    public int label;
    public int tempLabel;
    public final ResumableOwner owner;

    public SuspendResumer(ResumableOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object value) {
        // Store the result
        this.result = value;
        // Set the high bit to mark the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enter the owner's suspending call
        return owner.runSuspended(null, null, this);
    }
}
