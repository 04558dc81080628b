/*
 * Modifier element that carries a ComposeFunction1 into a StateNode. create builds the node once,
 * and update pushes a new function into the node that already exists instead of replacing it.
 */
package app.core;

final class StateElement extends ModifierNodeElement {
    public final ComposeFunction1 state;

    public StateElement(ComposeFunction1 composeFunction1) {
        this.state = composeFunction1;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the function by reference, so a new lambda instance counts as a change even
        // when it behaves the same way.
        return this == obj || ((obj instanceof StateElement) && this.state == ((StateElement) obj).state);
    }

    @Override
    public final ElementNode create() {
        StateNode stateNode = new StateNode();
        stateNode.state = this.state;
        return stateNode;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final void update(ElementNode elementNode) {
        ((StateNode) elementNode).state = this.state;
    }
}
