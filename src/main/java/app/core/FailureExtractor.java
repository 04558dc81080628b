package app.core;

import kotlin.Result;

/**
 * A kotlin.Result under the name the decompiled files use: Java can't box a Result itself, so
 * this holds the result value (the success value, or ResultKt.createFailure's failure).
 */
public final class FailureExtractor {
    public final Object value;

    public FailureExtractor(Object value) {
        this.value = value;
    }

    /** Result.exceptionOrNull: the exception of a failure value, else null. */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }
}
