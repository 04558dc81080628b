package app.core;

import kotlin.ResultKt;

/** A minified name of kotlin.ResultKt (createFailure); hands on to it. */
public final class Results {
    private Results() {
    }

    public static Object createFailure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** createFailure under the name failureOf. */
    public static Object failureOf(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** throwOnFailure on a raw resumed value. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
