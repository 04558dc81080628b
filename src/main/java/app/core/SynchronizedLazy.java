/*
 * Thread-safe lazy value: getValue runs the initializer at most once, under a lock on the
 * instance, and caches the result in a volatile field that starts as a sentinel.
 */
package app.core;

import java.io.Serializable;

public final class SynchronizedLazy implements Lazy2, Serializable {
    public Function0 initializer;
    public volatile Object cachedValue;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        ComposeSupport.checkParameterNotNull(initializer, "initializer");
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.VALUE;
        this.lock = this;
    }

    public final boolean isInitialized() {
        return this.cachedValue != UninitializedValue.VALUE;
    }

    @Override
    public final Object getValue() {
        Object value;
        // The fast path reads the volatile field without locking; the field is read again inside
        // the lock because another thread may have filled it in the meantime.
        Object current = this.cachedValue;
        UninitializedValue uninitialized = UninitializedValue.VALUE;
        if (current != uninitialized) {
            return current;
        }
        synchronized (this.lock) {
            value = this.cachedValue;
            if (value == uninitialized) {
                Function0 init = this.initializer;
                ComposeSupport.checkNotNull(init);
                value = init.invoke();
                this.cachedValue = value;
                // The initializer is dropped only after a successful run; if it throws, the
                // sentinel stays and the next call retries.
                this.initializer = null;
            }
        }
        return value;
    }

    @Override
    public final String toString() {
        // toString never triggers initialization.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
