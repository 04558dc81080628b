/*
 * Node element keyed by a SingleArgFunction. create builds an InvokingListener that holds the
 * function, and update writes the current function into an existing node. Equality uses the
 * function's identity, so the same instance matches but a separately created equal function does
 * not.
 */
package app.core;

final class StateKey extends NodeElementBase {
    public final SingleArgFunction key;

    public StateKey(SingleArgFunction key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StateKey)) {
            return false;
        }
        return this.key == ((StateKey) obj).key;
    }

    @Override
    public final AbstractAlphaTransition create() {
        InvokingListener listener = new InvokingListener();
        listener.onInvoke = this.key;
        return listener;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because the same reference always gives the same hash; key must
        // not be null here.
        return this.key.hashCode();
    }

    @Override
    public final void update(AbstractAlphaTransition alphaTransition) {
        ((InvokingListener) alphaTransition).onInvoke = this.key;
    }
}
