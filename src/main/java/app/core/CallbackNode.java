/*
 * Describes a modifier element that carries a ValueCallback. create builds a CallbackModifierNode
 * from it, and equality and hashing follow the callback's identity and hash.
 */
package app.core;

final class CallbackNode extends ModifierNodeElement {
    public final ValueCallback callback;

    public CallbackNode(ValueCallback callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o
            || (o instanceof CallbackNode other
                && callback == other.callback);
    }

    @Override
    public final NodeChain create() {
        return new CallbackModifierNode(callback);
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    @Override
    public final void update(NodeChain node) {
        CallbackModifierNode node2 = (CallbackModifierNode) node;
        node2.callback = callback;
        // A node that is already ready hands its current value to the newly set callback at once,
        // so a replaced callback still receives it.
        if (node2.ready) {
            callback.invoke(node2.value);
        }
    }
}
