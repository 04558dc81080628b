/*
 * Linked node pairing a Runnable with the Executor to run it on; EMPTY holds null in both.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ExecutorNode {
    public static final ExecutorNode EMPTY = new ExecutorNode(null, null);
    public final Runnable runnable;
    public final Executor executor;
    public ExecutorNode next;

    public ExecutorNode(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
