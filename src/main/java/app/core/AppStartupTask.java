/*
 * Runs startup work off the caller's thread in two steps: a kind 0 task builds an executor with at
 * most one thread and submits a kind 1 copy of itself, and that copy calls ToolbarOwner.launch
 * with the shared startup key.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class AppStartupTask implements Runnable {
    public final int kind;
    public final Context appContext;

    public AppStartupTask(Context appContext, int kind) {
        this.kind = kind;
        this.appContext = appContext;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Hands the work over to a single background thread as kind 1.
                new ThreadPoolExecutor(0, 1, 0L,
                        TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new AppStartupTask(this.appContext, 1));
                break;
            default:
                // Any kind other than 0 lands here; the launch gets a fresh listener, the static
                // startup key and a false flag.
                StartupListener listener = new StartupListener(1);
                StartupKey startupKey = ToolbarOwner.startupKey;
                ToolbarOwner.launch(
                        this.appContext, listener,
                        startupKey, false);
                break;
        }
    }
}
