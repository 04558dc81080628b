/*
 * TickSource decorator that caps another source by elapsed time. createTimer returns STOP once the
 * request's elapsed time comes within the delegate's retry delay of the timeout, and a timeout of
 * 0 turns the cap off.
 */
package app.core;

public final class TimeoutPolicy implements TickSource {
    public final TickSource delegate;
    public final long timeoutMillis;

    public TimeoutPolicy(long timeoutMillis, TickSource tickSource) {
        DispatchUtils.checkArgument("Timeout must be non-negative.", timeoutMillis >= 0);
        this.timeoutMillis = timeoutMillis;
        this.delegate = tickSource;
    }

    @Override
    public final long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    @Override
    public final TickResult createTimer(TimeRequest request) {
        TickResult result = this.delegate.createTimer(request);
        long timeout = this.timeoutMillis;
        // Example: with timeout 10000, a delegate retry delay of 2000 and elapsed 8000, 8000 >=
        // 8000 gives STOP, while elapsed 7999 returns the delegate's result.
        if (timeout > 0 && request.elapsedMillis >= timeout - result.retryDelayMillis) {
            return TickResult.STOP;
        }
        return result;
    }
}
