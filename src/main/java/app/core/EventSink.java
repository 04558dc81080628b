/*
 * Contract for dispatching a continuation, or starting a timeout task, after a delay.
 */
package app.core;

public interface EventSink {
    void dispatchEvent(long delay, PendingContinuation continuation);

    Disposable2 startTask(long delay, TimeoutTask task, CoroutineContextNode context);
}
