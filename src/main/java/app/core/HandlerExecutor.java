/*
 * Adapts either an Android Handler or a single-thread ExecutorService to the Executor interface,
 * with kind choosing what target holds and how execute dispatches. Handler kinds post each command
 * to the handler's message queue, while the no-argument constructor builds its own worker thread
 * from ThreadFactoryImpl.
 */
package app.core;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final int kind;
    public final Object target;

    public static volatile HandlerExecutor instance;

    public HandlerExecutor() {
        kind = 2;
        // Creates a single-thread executor with a custom thread factory
        target = Executors.newSingleThreadExecutor(new ThreadFactoryImpl(0));
    }

    /**
     * kindFlag must be 0 or 1 here, because any other value routes execute to the default branch,
     * which casts the Handler to ExecutorService.
     */
    public HandlerExecutor(Handler handler, int kindFlag) {
        this.kind = kindFlag;
        this.target = handler;
    }

    @Override
    public void execute(Runnable command) {
        switch (kind) {

            case 0: {
                Handler handler = (Handler) this.target;
                if (command == null) {
                    throw new NullPointerException();
                }

                boolean posted = handler.post(command);
                // Handler.post returns false when its looper is quitting, and that is turned into
                // the standard Executor rejection.
                if (!posted) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                break;
            }

            case 1: {
                Handler handler = (Handler) this.target;
                if (command == null) {
                    throw new NullPointerException();
                }

                boolean posted = handler.post(command);
                if (!posted) {
                    throw new RejectedExecutionException(handler + " is shutting down");
                }
                break;
            }

            default: {
                // For kind == 2 (or default), execute command on the executor target
                ((ExecutorService) this.target).execute(command);
                break;
            }
        }
    }
}
