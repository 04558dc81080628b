/*
 * Scoped coroutine that ends with a timeout: run cancels the wrapped continuation through
 * DelayHelper and then completes exceptionally. A timeMillis of 500, for example, gives "Timed out
 * waiting for 500 ms".
 */
package app.core;

public final class TimeoutCoroutine extends ScopedCoroutine implements Runnable {
    public final long timeMillis;

    public TimeoutCoroutine(long j, BaseContinuation baseContinuation) {
        super(baseContinuation, baseContinuation.getContext());
        this.timeMillis = j;
    }

    @Override
    public final String nameString() {
        return super.nameString() + "(timeMillis=" + this.timeMillis + ")";
    }

    @Override
    public final void run() {
        DelayHelper.cancelContinuation(this.continuation);
        completeExceptionally(new TimeoutExceptionImpl("Timed out waiting for " + this.timeMillis + " ms", this));
    }
}
