/*
 * Keeps the suspended state of ActionCollector.emit. On resumption it saves the incoming result,
 * sets the top bit of continuationState, then calls emit again with null and this object and
 * returns whatever emit returns.
 */
package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int continuationState;
    public final ActionCollector collector;
    public Object result;

    public EmitContinuation(ActionCollector actionCollector, Continuation completion) {
        super(completion);
        this.collector = actionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.continuationState |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
