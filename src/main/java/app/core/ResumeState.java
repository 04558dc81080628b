/*
 * Suspension frame for ContinuationOwner.cont. invokeSuspend stores the resumed result and sets
 * the sign bit of mark, then re-enters cont with this frame.
 */
package app.core;

public final class ResumeState extends ValueHolder {
    public final ContinuationOwner activity;
    public int mark;
    public Object result;
    public Object pending;
    public ContinuationOwner sources;
    public StateObserver state;

    public ResumeState(ContinuationOwner vo, ValueHolder completion) {
        super(completion);
        this.activity = vo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.mark |= Integer.MIN_VALUE;
        return ContinuationOwner.cont(this.activity, null, this);
    }
}
