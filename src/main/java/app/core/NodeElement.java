/*
 * Modifier element that builds and refreshes an ElementNode from a holder, task scope, state
 * source and layout side. create makes a new node from the four values, and update rebinds an
 * existing node to them. equals compares all four by identity, and hashCode combines their hashes
 * with the 31 multiplier.
 */
package app.core;

final class NodeElement extends ModifierElement {
   public final TaskScope coroutineScope;
   public final DispatchHolder nodeHolder;
   public final StateSource modifierState;
   public final LayoutSide layoutDirection;

   public NodeElement(DispatchHolder nodeHolder, TaskScope coroutineScope, StateSource modifierState, LayoutSide layoutDirection) {
      this.nodeHolder = nodeHolder;
      this.coroutineScope = coroutineScope;
      this.modifierState = modifierState;
      this.layoutDirection = layoutDirection;
   }

   @Override
   public final ElementNodeBase create() {
      return new ElementNode(this.nodeHolder, this.coroutineScope, this.modifierState, this.layoutDirection);
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof NodeElement)) {
         return false;
      } else if(this.nodeHolder == ((NodeElement)other).nodeHolder && this.coroutineScope == ((NodeElement)other).coroutineScope && this.modifierState == ((NodeElement)other).modifierState && this.layoutDirection == ((NodeElement)other).layoutDirection) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.layoutDirection.hashCode() + (this.modifierState.hashCode() + (this.coroutineScope.hashCode() + this.nodeHolder.hashCode() * 31) * 31) * 31;
   }

   @Override
   public final void update(ElementNodeBase baseNode) {
      // The node passed in must be an ElementNode, or the cast throws.
      ElementNode node = (ElementNode) baseNode;
      // detach the previous holder before binding the new one
      node.holder.primary = null;
      node.holder = this.nodeHolder;
      // The new holder points back at the node and records whether it is attached, so holder and
      // node stay linked in both directions after the swap.
      node.holder.primary = node;
      node.holder.secondary = node.isAttached ? AttachState.Attached : AttachState.Detached;
      // The remaining fields are overwritten so the node matches this element's values.
      node.coroutineScope = this.coroutineScope;
      node.modifierState = this.modifierState;
      node.layoutDirection = this.layoutDirection;
   }
}
