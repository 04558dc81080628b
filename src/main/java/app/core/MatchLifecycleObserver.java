/*
 * Ties a coroutine job to lifecycle events. Reaching startEvent launches an observe block in scope
 * and stores the job in the shared jobRef. stopEvent cancels and clears the job, and ON_DESTROY
 * resumes the waiting continuation with Unit.
 */
package app.core;

public final class MatchLifecycleObserver implements LifecycleCallback {
    public final LifecycleEvent startEvent;
    public final ValueRef jobRef;
    public final TaskScope scope;
    public final LifecycleEvent stopEvent;
    public final ResumableContinuation continuation;
    public final ObservedState state;
    public final UpdateAction action;

    public MatchLifecycleObserver(LifecycleEvent startEvent, ValueRef jobRef, TaskScope scope,
            LifecycleEvent stopEvent, ResumableContinuation continuation, ObservedState state, UpdateAction action) {
        this.startEvent = startEvent;
        this.jobRef = jobRef;
        this.scope = scope;
        this.stopEvent = stopEvent;
        this.continuation = continuation;
        this.state = state;
        this.action = action;
    }

    @Override
    public final void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        LifecycleEvent startEvent = this.startEvent;
        ValueRef jobRef = this.jobRef;
        if (event == startEvent) {
            UpdateAction action = this.action;
            ObservedState state = this.state;
            ObserveBlock block = new ObserveBlock(state, action, null, 14);
            jobRef.element = Extensions.launch(this.scope, null, null, block, 3);
            return;
        }
        // These checks are not exclusive. If stopEvent is ON_DESTROY, one call both cancels the
        // job and resumes the continuation.
        if (event == this.stopEvent) {
            LaunchedTask job = (LaunchedTask) jobRef.element;
            if (job != null) {
                job.cancel(null);
            }
            // Cleared so a repeated stop event finds nothing to cancel.
            jobRef.element = null;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            this.continuation.resumeWith(UnitValue.INSTANCE);
        }
    }
}
