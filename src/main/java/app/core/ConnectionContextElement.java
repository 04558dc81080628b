/*
 * Execution-context element that carries a ConnectionWrapper under its key. fold applies the
 * operation to the initial value and this element, while minusKey, get and plus defer to the
 * shared ContextElements helpers.
 */
package app.core;

public final class ConnectionContextElement implements ContextElement {
    public final ContextKey key;
    public final ConnectionWrapper connectionWrapper;

    public ConnectionContextElement(ContextKey key, ConnectionWrapper connectionWrapper) {
        // Only the wrapper is null-checked; the key is stored as given.
        Checks.checkParameterNotNull(connectionWrapper, "connectionWrapper");
        this.key = key;
        this.connectionWrapper = connectionWrapper;
    }

    @Override
    public final Object fold(Object initial, Lambda2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        return ContextElements.minusKey(this, key);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextElements.get(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this.key;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        return ContextElements.plus(this, context);
    }
}
