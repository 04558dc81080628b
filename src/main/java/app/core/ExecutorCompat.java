/*
 * Performs the lookup once at class load and publishes the result in a static field, so callers
 * must check it for null before invoking.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Ищет ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy через reflection;
 * если метод недоступен, поле остаётся null.
 */
public abstract class ExecutorCompat {

    public static final Method removeOnCancelPolicy;

    static {
        Method method = null;

        try {
            // Any Throwable is swallowed so a failed lookup never breaks class initialization.
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
        } catch (Throwable ignored) {
            // Ignored.
        }

        removeOnCancelPolicy = method;
    }
}
