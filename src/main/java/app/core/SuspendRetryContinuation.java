/*
 * Continuation used while MainViewModel.pair is suspended: invokeSuspend stores the resumed
 * outcome in result, sets the top bit of label, and calls pair again with this object so the call
 * resumes with it.
 */
package app.core;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRetryContinuation extends ContinuationImpl {
    public String pendingName;
    public boolean started;

    public Object result;
    public int label;
    public final MainViewModel owner;

    public SuspendRetryContinuation(MainViewModel owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.owner.pair(null, false, null, this);
    }
}
