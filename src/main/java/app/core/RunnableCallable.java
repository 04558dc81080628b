/*
 * Adapts a Runnable to Callable: call runs the task once and returns null. Mode 0 casts the task
 * to QueuedRunnable first, so it throws ClassCastException for any other task type.
 */
package app.core;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
    public final int mode;
    public final Runnable task;

    public RunnableCallable(int mode, Runnable task) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                ((QueuedRunnable)task).run();
                return null;
            default:
                task.run();
                return null;
        }
    }
}
