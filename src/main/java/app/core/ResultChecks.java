package app.core;

import kotlin.ResultKt;

/** kotlin.ResultKt under the name the decompiled files use; hands on to it. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Rethrows the exception of a failed result value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
