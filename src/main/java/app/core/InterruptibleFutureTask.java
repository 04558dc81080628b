/*
 * A runnable future whose work is a CallableRunner built around the given Callable; run executes
 * the runner and then drops the reference, and afterDone also drops it once the future completes.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

public final class InterruptibleFutureTask extends TaskFutureBase implements RunnableFuture {
    public volatile CallableRunner task;

    public InterruptibleFutureTask(Callable callable) {
        this.task = new CallableRunner(this, callable);
    }

    @Override
    public final void afterDone() {
        super.afterDone();
        // When wasInterrupted reports true, the runner still held in task is interrupted before
        // the reference is cleared.
        if (wasInterrupted()) {
            InterruptibleRunnable t = this.task;
            if (t != null) {
                t.interrupt();
            }
        }
        this.task = null;
    }

    @Override
    public final String pendingToString() {
        CallableRunner t = this.task;
        if (t == null) {
            return super.pendingToString();
        }
        return "task=[" + t + "]";
    }

    @Override
    public final void run() {
        InterruptibleRunnable t = this.task;
        if (t != null) {
            t.run();
        }
        this.task = null;
    }
}
