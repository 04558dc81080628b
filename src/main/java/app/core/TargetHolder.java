/*
 * Returns a fixed target node and always reports itself inactive through isActive.
 */
package app.core;

public final class TargetHolder implements TargetProvider {

    public final TargetNode target;

    public TargetHolder(TargetNode targetNode) {
        this.target = targetNode;
    }

    @Override
    public final TargetNode getTarget() {
        return this.target;
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
