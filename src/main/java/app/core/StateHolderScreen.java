/*
 * Node that delegates pointer input to a holder built around a callback on itself, and keeps the
 * latest coordinates it is given in snapshot state, starting at null.
 */
package app.core;

public final class StateHolderScreen extends DelegatingNode implements LocalConsumerNode, PositionedNode {
    public ContentSource source;
    public final SnapshotValueState rxHolder;

    public StateHolderScreen(ContentSource source) {
        this.source = source;
        AlignmentConstants policy = AlignmentConstants.DEFAULT;
        this.rxHolder = new SnapshotValueState(null, policy);

        NodeLambda callback = new NodeLambda(7, this);
        PointerEventScope pointerScope = PointerDefaults.DEFAULT;
        
        delegate(new PointerInputHolder(null, null, null, callback));
    }

    @Override
    public final void onRxUpdate(NodeCoordinates coordinates) {
        // Each update replaces the previous coordinates; no earlier value is kept.
        this.rxHolder.setValue(coordinates);
    }
}
