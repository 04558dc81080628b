/*
 * Element for a draw-cache node that holds one block: f creates a DrawCacheNode with a new
 * JobShape, and k pushes the current block into an existing node and invalidates its cache so the
 * next draw uses the block.
 */
package app.core;

import app.core.dq2;
import app.core.yp2;
import app.core.zf1;

final class NodeFactory extends dq2 {

    public final zf1 block;

    public NodeFactory(zf1 function1) {
        this.block = function1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeFactory)) {
            return false;
        }
        // Equality compares the block by identity, so two factories over the same block instance
        // match while a newly created block does not.
        return this.block == ((NodeFactory) obj).block;
    }

    @Override
    public final yp2 f() {
        return new DrawCacheNode(new JobShape(), this.block);
    }

    @Override
    public final int hashCode() {
        return this.block.hashCode();
    }

    @Override
    public final void k(yp2 node) {
        DrawCacheNode cacheNode = (DrawCacheNode) node;
        cacheNode.block = this.block;
        cacheNode.invalidateCache();
    }
}
