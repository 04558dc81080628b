/*
 * Wraps a block as a coroutine job that starts only when runBody is called. The constructor builds
 * an unintercepted continuation with this job as receiver and completion. runBody then intercepts
 * it and resumes it with the unit value; a start failure completes the job and is rethrown.
 */
package app.core;

public final class AsyncTask extends CoroutineJob {
    public final Continuation job;

    public AsyncTask(CoroutineContext context, ComposeFunction2 block) {
        super(context, false);
        job = SharedHelpers.createUnintercepted(this, this, block);
    }

    @Override
    public final void runBody() {
        try {
            Continuation intercepted = SharedHelpers.intercepted(this.job);
            ContinuationResumer.resumeCancellableWith(UnitValue.INSTANCE, intercepted);
        } catch (Throwable error) {
            // Unwrap dispatcher failures before reporting them.
            Throwable cause = error instanceof DispatchException ? ((DispatchException) error).originalCause : error;
            resumeWith(ResultKt.createFailure(cause));
            throw sneakyThrow(cause);
        }
    }

    /**
     * Rethrows any throwable without declaring it, because the cast to the type parameter is not
     * checked at runtime.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
