/*
 * Routes fling velocities to a ScrollNode found by walking up the node tree from parentNode.
 * findScrollAncestor first scans the rest of parentNode's own layout node, then scans each
 * ancestor layout node in turn, and returns the first node with a matching traverse key.
 * dispatchPreFling gives zero velocity when there is no match, and dispatchPostFling falls back to
 * childNode. parentNode must be set and attached before any ancestor can be found.
 * getCoroutineScope depends on coroutineContextProvider supplying a TaskScope.
 */
package app.core

/**
 * Routes fling events to the nearest ancestor [ScrollNode] of [parentNode], or to [childNode].
 */
class NestedScrollHandler {
    var parentNode: ScrollNode? = null
    var childNode: ScrollNode? = null
    var scope: TaskScope? = null

    /** Supplies the scope returned by [getCoroutineScope]. */
    var coroutineContextProvider: AbstractComposeLambda = IndexedLambda(12, this)

    /**
     * Only an ancestor is consulted here, never childNode; with no ancestor the result is
     * FlingVelocity(0L).
     */
    suspend fun dispatchPreFling(availableVelocity: Long): FlingVelocity =
        findScrollAncestor()?.onPreFling(availableVelocity) ?: FlingVelocity(0L)

    /**
     * Dispatches to the nearest matching ancestor if there is one, otherwise to [childNode].
     */
    suspend fun dispatchPostFling(consumed: Long, available: Long): FlingVelocity =
        (if (findScrollAncestor() == null) childNode else findScrollAncestor())?.onPostFling(
            consumed,
            available
        ) ?: FlingVelocity(0L)

    /**
     * @return Nearest ancestor [ScrollNode] with the same traverse key as [parentNode]
     */
    private fun findScrollAncestor(): ScrollNode? {
        val startNode = parentNode
        // An unset or detached parentNode yields null, so both dispatchers take their defaults.
        if (startNode == null || !startNode.isAttached) return null

        if (!startNode.node.isAttached) {
            Check.fail("visitAncestors called on an unattached node")
        }

        // The scan begins at the parent link, so parentNode itself can never be returned.
        var current: NodeLink? = startNode.node.parent
        var layoutNode = FocusLookup.requireLayoutNode(startNode)
        while (layoutNode != null) {
            // 0x40000 marks traversable nodes in the kind sets.
            val match = (layoutNode.nodes.head as NodeLink).aggregateChildKindSet and 0x40000 != 0
            if (match) {
                while (current != null) {
                    if (current.kindSet and 0x40000 != 0) {
                        var node: NodeLink? = current
                        var branches: NodeVector? = null
                        // This is a depth-first walk over delegates. A single matching delegate is
                        // followed directly, and several are queued in branches.
                        loop@ while (node != null) {
                            when (node) {
                                is TraversableNode -> {
                                    // The class check is exact, so a subclass of ScrollNode with
                                    // the same key does not match.
                                    if (startNode.traverseKey() == node.traverseKey() &&
                                        ScrollNode::class.java == node.javaClass
                                    ) {
                                        return node as ScrollNode
                                    }
                                }
                                else -> {
                                    if (node.kindSet and 0x40000 != 0 && node is DelegatingNode) {
                                        // Suppose delegates A and B both carry the bit. A becomes
                                        // node, then on B it is moved into branches with B, and
                                        // count ends at 2. So the walk pops instead of continuing.
                                        var count = 0
                                        var child = node.delegate

                                        while (child != null) {
                                            if (child.kindSet and 0x40000 != 0) {
                                                count++
                                                if (count == 1) {
                                                    node = child
                                                } else {
                                                    if (branches == null) {
                                                        // The vector is created lazily, only once a second
                                                        // matching delegate appears.
                                                        branches = NodeVector(arrayOfNulls<NodeLink>(16))
                                                    }
                                                    if (node != null) {
                                                        branches.add(node)
                                                        node = null
                                                    }
                                                    branches.add(child)
                                                }
                                            }
                                            child = child.child
                                        }
                                        if (count == 1) {
                                            continue@loop
                                        }
                                    }
                                }
                            }
                            // The next queued branch is taken here, and a null result ends the
                            // inner walk.
                            node = FocusLookup.pop(branches)
                        }
                    }
                    current = current.parent
                }
            }
            layoutNode = layoutNode.parentNode()
            // Each ancestor layout node is scanned from its tail upward through parent links.
            current = layoutNode?.nodes?.tail as TailNode?
        }
        return null
    }

    /**
     * A null from the supplier throws IllegalStateException rather than returning a missing scope.
     */
    fun getCoroutineScope(): TaskScope = ((coroutineContextProvider as ValueSupplier).supply() as TaskScope?)
        ?: throw IllegalStateException(
            "in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first."
        )
}
