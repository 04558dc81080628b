package app.core;

import kotlin.jvm.internal.Intrinsics;

/** The minified name of kotlin.jvm.internal.Intrinsics (and merged statics); hands on to them. */
public final class Checks {
    private Checks() {
    }

    public static void checkParameterNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullNamed(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
