/*
 * Supplies a fixed timeout and marks only requests of kind 1 as ACTIVE; every other kind gets
 * INACTIVE.
 */
package app.core;

public final class TimedSource implements TickSource {
    /**
     * Set once at construction and returned unchanged by getTimeoutMillis.
     */
    public final long timeMillis;

    public TimedSource(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public final long getTimeoutMillis() {
        return timeMillis;
    }

    @Override
    public final TimerState createTimer(TimerRequest request) {
        if (request.kind == 1) {
            return TimerState.ACTIVE;
        }
        return TimerState.INACTIVE;
    }
}
