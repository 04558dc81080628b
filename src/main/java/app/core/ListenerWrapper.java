/*
 * Value holder pairing a listener with its executor. Two wrappers are equal only when both the
 * listeners and the executors are equal, and the hash combines the same two fields.
 */
package app.core;

public final class ListenerWrapper {
    public final DelayedStopper listener;
    public final ListenerExecutor executor;

    public ListenerWrapper(DelayedStopper listener, ListenerExecutor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ListenerWrapper) || !this.listener.equals(((ListenerWrapper) other).listener) || !this.executor.equals(((ListenerWrapper) other).executor)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "ListenerWrapper(listener=" + this.listener + ", executor=" + this.executor + ")";
    }

    @Override
    public final int hashCode() {
        int hashCode = this.listener.hashCode();
        // Listener hash times 31 plus executor hash, so equal wrappers get equal hashes.
        return (hashCode * 31) + this.executor.hashCode();
    }
}
