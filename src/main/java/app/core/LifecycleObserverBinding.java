/*
 * Forwards lifecycle events to a dispatcher. Each handler is tagged through j13 with ON_DESTROY,
 * ON_START or ON_STOP. Each handler passes its own owner parameter, which shadows the stored
 * field, to the matching dispatch method.
 */
package app.core;

import app.core.j13;
import app.core.sd2;
import app.core.td2;

public final class LifecycleObserverBinding implements sd2 {
    public final td2 owner;
    public final LifecycleDispatcher dispatcher;

    public LifecycleObserverBinding(td2 owner, LifecycleDispatcher dispatcher) {
        this.owner = owner;
        this.dispatcher = dispatcher;
    }

    @j13(LifecycleEvent.ON_DESTROY)
    public void onDestroy(td2 owner) {
        dispatcher.dispatchDestroy(owner);
    }

    @j13(LifecycleEvent.ON_START)
    public void onStart(td2 owner) {
        dispatcher.dispatchStart(owner);
    }

    @j13(LifecycleEvent.ON_STOP)
    public void onStop(td2 owner) {
        dispatcher.dispatchStop(owner);
    }
}
