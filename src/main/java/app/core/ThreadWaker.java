/*
 * Coroutine completion hook that wakes a waiting thread: resumeWaiter unparks the stored thread
 * unless it runs on that same thread, where no wake-up is needed.
 */
package app.core;

import java.util.concurrent.locks.LockSupport;

public final class ThreadWaker extends CoroutineBase {
    public final LoopHandle resultSink;
    public final Thread waiter;

    public ThreadWaker(CoroutineContextNode parent, Thread thread, LoopHandle loopHandle) {
        super(parent, true);
        this.waiter = thread;
        this.resultSink = loopHandle;
    }

    @Override
    public final void resumeWaiter(Object obj) {
        if (!Checks.areEqual(Thread.currentThread(), this.waiter)) {
            LockSupport.unpark(this.waiter);
        }
    }
}
