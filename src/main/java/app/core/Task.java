/*
 * Job-like lifecycle contract: starting, reading active or cancelled state, cancelling with a
 * cause, registering children and completion handlers that hand back disposables, and awaiting a
 * result through a continuation.
 */
package app.core;

import java.util.concurrent.CancellationException;

public interface Task extends ContextElement {
    DisposableHandle2 registerChild(Job child);

    Disposable2 subscribe(Function1 handler);

    ChildSequence getChildren();

    Object awaitResult(Continuation2 continuation);

    void cancelWith(CancellationException cause);

    boolean isActive();

    boolean isCancelled();

    Disposable2 registerHandler(boolean onCancelling, boolean invokeImmediately, CompletionHandler handler);

    boolean start();

    CancellationException getCancellationCause();
}
