package app.core;

import java.util.concurrent.CancellationException;

public final class LightCancellationException extends CancellationException {
    public LightCancellationException(String message) {
        super(message);
    }

    @Override
    public final Throwable fillInStackTrace() {
        // Stores an empty trace instead of capturing one, so creating the exception stays
        // cheap.
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
