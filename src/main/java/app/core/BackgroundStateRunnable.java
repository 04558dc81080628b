/*
 * Runnable that passes a stored argument and handler to one of two static
 * BackgroundThreadStateHandler methods: b when state is 0, c for any other value.
 */
package app.core;

import androidx.media3.common.util.BackgroundThreadStateHandler;

public final class BackgroundStateRunnable implements Runnable {
    /**
     * Fixed at construction, so each runnable always takes the same branch however often it runs.
     */
    public final int state;
    public final BackgroundThreadStateHandler handler;
    public final Object argument;

    public BackgroundStateRunnable(BackgroundThreadStateHandler handler, Object argument, int state) {
        this.state = state;
        this.handler = handler;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.state) {
            case 0:
                BackgroundThreadStateHandler.b(this.handler, this.argument);
                break;
            default:
                BackgroundThreadStateHandler.c(this.handler, this.argument);
                break;
        }
    }
}
