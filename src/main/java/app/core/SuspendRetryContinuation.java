package app.core;

import app.core.sk0;

public final class SuspendRetryContinuation extends sk0 {
    public String pendingName;
    public boolean started;

    public Object result;
    public int label;
    public final MainViewModel owner;

    public SuspendRetryContinuation(MainViewModel owner, sk0 completion) {
        this.owner = owner;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Sets the top bit of label, the Kotlin continuation convention for re-entering pair(...)
        // with the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.pair(null, false, null, this);
    }
}
