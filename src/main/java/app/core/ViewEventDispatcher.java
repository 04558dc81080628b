/*
 * Serves as a one-argument callback owned by a ComposeViewHost. The re-observe branch hands the
 * host's own dispatcher to the snapshot observer as the change callback, so later changes flow
 * back to that dispatcher.
 */
package app.core;

import android.view.accessibility.AccessibilityEvent;

/**
 * Kind 0 forwards accessibility events through the host view's parent; any other kind re-observes
 * the snapshot reads of a scope that is still registered.
 */
public final class ViewEventDispatcher extends AbstractComposeLambda implements Function1 {
    public final /* synthetic */ int kind;
    public final ComposeViewHost host;

    public ViewEventDispatcher(ComposeViewHost host, int kind) {
        super(1);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                AccessibilityEvent accessibilityEvent = (AccessibilityEvent)argument;
                ComposeViewHost eventHost = this.host;
                // Returns the parent's boolean answer, boxed, so the caller learns whether the
                // event was sent.
                return eventHost.view.getParent().requestSendAccessibilityEvent(eventHost.view, accessibilityEvent);
            default:
                ObservedScope scope = (ObservedScope)argument;
                // Scopes no longer in allScopes are dropped: nothing is observed and Unit is
                // returned.
                if(scope.allScopes.contains(scope)) {
                    ComposeViewHost viewHost = this.host;
                    SnapshotObserver snapshotObserver = viewHost.view.getSnapshotObserver();
                    ViewEventDispatcher dispatcher = viewHost.dispatcher;
                    // Reads made while the ObserverCommand runs are tracked against scope, and a
                    // later change is reported to the host's dispatcher.
                    ObserverCommand command = new ObserverCommand(scope, viewHost, 1);
                    snapshotObserver.observer.observeReads(scope, dispatcher, command);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
