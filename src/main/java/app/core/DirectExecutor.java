/*
 * Runs each submitted task at once on the calling thread, through one shared, replaceable
 * instance.
 */
package app.core;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor INSTANCE = new DirectExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
