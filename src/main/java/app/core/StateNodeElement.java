/*
 * Describes a modifier node by the NodeState it carries. getModifierNode creates a StateNode
 * holding that state, and update reuses an existing node by swapping in the current state.
 */
package app.core;

final class StateNodeElement extends NodeElementBase {
    public final NodeState state;

    public StateNodeElement(NodeState nodeState) {
        this.state = nodeState;
    }

    @Override
    public final boolean equals(Object obj) {
        StateNodeElement stateNodeElement;
        if (obj instanceof StateNodeElement) {
            stateNodeElement = (StateNodeElement) obj;
        } else {
            stateNodeElement = null;
        }
        if (stateNodeElement == null) {
            return false;
        }
        return ComposeSupport.areEqual(this.state, stateNodeElement.state);
    }

    @Override
    public final NodeBase getModifierNode() {
        StateNode stateNode = new StateNode();
        stateNode.state = this.state;
        return stateNode;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode();
    }

    @Override
    public final void update(NodeBase node) {
        ((StateNode) node).state = this.state;
    }
}
