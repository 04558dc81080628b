/*
 * Modifier element carrying one PrefetchState. create builds a TraversablePrefetchStateNode
 * holding that state, and update copies the current state onto an existing node. equals and
 * hashCode depend only on the state, which must be non-null because hashCode calls a method on it.
 */
package app.core;

final class TraversablePrefetchStateElement extends ModifierNodeElement {
    public final PrefetchState prefetchState;

    public TraversablePrefetchStateElement(PrefetchState prefetchState) {
        this.prefetchState = prefetchState;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TraversablePrefetchStateElement)) {
            return false;
        }
        return ComposeSupport.areEqual(this.prefetchState, ((TraversablePrefetchStateElement) obj).prefetchState);
    }

    @Override
    public final NodeChain create() {
        TraversablePrefetchStateNode traversablePrefetchStateNode = new TraversablePrefetchStateNode();
        traversablePrefetchStateNode.prefetchState = this.prefetchState;
        return traversablePrefetchStateNode;
    }

    @Override
    public final int hashCode() {
        return this.prefetchState.hashCode();
    }

    /**
     * The cast assumes the node came from create above; any other node type throws
     * ClassCastException.
     */
    @Override
    public final void update(NodeChain nodeChain) {
        ((TraversablePrefetchStateNode) nodeChain).prefetchState = this.prefetchState;
    }

    @Override
    public final String toString() {
        return "TraversablePrefetchStateModifierElement(prefetchState=" + this.prefetchState + ")";
    }
}
