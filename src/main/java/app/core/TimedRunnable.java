/*
 * Runnable base class holding a timeout in milliseconds and a repeat flag; subclasses provide run.
 */
package app.core;

public abstract class TimedRunnable implements Runnable {
    public boolean repeating;
    public long timeoutMillis;

    public TimedRunnable(long timeoutMillis, boolean repeating) {
        this.timeoutMillis = timeoutMillis;
        this.repeating = repeating;
    }
}
