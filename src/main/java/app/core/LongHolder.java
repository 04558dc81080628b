package app.core;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class LongHolder {
    // Updates field "a" atomically; the field is looked up by name.
    public static final AtomicLongFieldUpdater UPDATER = AtomicLongFieldUpdater.newUpdater(LongHolder.class, "a");
    /**
     * Must stay a volatile long named "a", or UPDATER fails when the class initialises.
     */
    public volatile long a;

    @Override
    public final String toString() {
        return Long.toString(a);
    }
}
