/*
 * Continuation frame for a suspending iteration. On resume it stores the value it received and
 * sets the sign bit of label. It then calls SuspendIteration.iterate again with itself, so the
 * loop resumes from its saved state and iterator.
 */
package app.core;

import java.io.Serializable;
import java.util.Iterator;

public final class IteratorContinuation extends ContinuationBase {
    public Serializable state;
    public Iterator iterator;
    public Object result;
    public int label;

    public IteratorContinuation(ContinuationHandle continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendIteration.iterate(null, null, this);
    }
}
