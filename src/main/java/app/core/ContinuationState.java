/*
 * Continuation frame for a suspending collect on SequenceOwner. It keeps the item, iterator, last
 * result and resume label across suspensions, and on resumption stores the result and re-enters
 * collect with itself.
 */
package app.core;

import java.util.Iterator;

public final class ContinuationState extends BaseContinuation {
    public SequenceItem item;
    public Iterator iterator;
    public Object result;
    public int label;
    public final SequenceOwner owner;

    public ContinuationState(SequenceOwner owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o1) {
        this.result = o1;
        // Flags the continuation as resumed before re-entering the suspending call.
        this.label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
