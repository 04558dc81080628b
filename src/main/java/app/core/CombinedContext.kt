/*
 * Stores a coroutine context as a chain of nodes, each pairing one element with the context to its
 * left. get and equals walk this chain from the newest element leftward, while fold recurses so
 * that the leftmost element comes first. size and equals treat the end of the chain as a single
 * element.
 */
package app.core

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    @JvmField val element: CoroutineContext.Element,
    @JvmField val left: CoroutineContext,
) : CoroutineContext, Serializable {
    /**
     * The left side is folded first, so for C over (B over A) the operation sees A, then B, then
     * C. toString depends on this order.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current: CombinedContext = this
        while (true) {
            // If a key is present both here and further left, this element is returned.
            current.element[key]?.let { return it }
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // When this node holds the key, the node is dropped and the left side is returned
        // untouched.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // If the left side becomes empty, the remaining element stands alone without a node.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    // Number of elements: the chain of combined nodes plus its last element.
    private fun size(): Int {
        var current: CombinedContext = this
        // The count starts at 2 because this node and the last left side each hold one element.
        // For C over (B over A), one step reaches B's node and gives 3.
        var size = 2
        while (true) {
            current = current.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(target: CoroutineContext.Element): Boolean = get(target.key) == target

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        val otherSize = other.size()
        val ownSize = this.size()
        if (otherSize != ownSize) return false

        var current: CombinedContext = this
        while (true) {
            if (!other.contains(current.element)) return false
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                return other.contains(next as CoroutineContext.Element)
            }
        }
    }

    /**
     * A sum of element hashes does not depend on order, which matches equals.
     */
    override fun hashCode(): Int = element.hashCode() + left.hashCode()

    override fun toString(): String =
        "[" + fold("") { acc: String, element: CoroutineContext.Element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"
}
