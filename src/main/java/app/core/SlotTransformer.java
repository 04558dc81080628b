/*
 * Contract exposing a root SlotNode, merging three nodes, and releasing nodes.
 */
package app.core;

public interface SlotTransformer {
    SlotNode getRoot();

    SlotNode merge(SlotNode first, SlotNode second, SlotNode third);

    void release(SlotNode node);
}
