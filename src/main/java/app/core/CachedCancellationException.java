package app.core;

import app.core.jj3;

public final class CachedCancellationException extends jj3 {

    public static final CachedCancellationException CACHED = new CachedCancellationException();

    /**
     * Returns a new instance when the parent's flag is set, otherwise the shared one.
     */
    public static CachedCancellationException create() {
        return jj3.U ? new CachedCancellationException() : CACHED;
    }

    public CachedCancellationException() {
    }

    public CachedCancellationException(Throwable cause) {
        super(cause);
    }

    static {
        // CACHED is already assigned here, because static initializers run in textual order.
        CACHED.setStackTrace(jj3.V);
    }
}
