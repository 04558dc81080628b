/*
 * Atomic counter starting at zero; release decrements it and returns the new value.
 */
package app.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class RefCounted {
    /**
     * The updater binds to the field by the name "a", so the field must keep that name and stay a
     * volatile int, or class initialization fails.
     */
    public static final AtomicIntegerFieldUpdater REF_COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(RefCounted.class, "a");
    public volatile int a = 0;

    public final int release() {
        int remaining = REF_COUNT_UPDATER.decrementAndGet(this);
        return remaining;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.a);
    }
}
