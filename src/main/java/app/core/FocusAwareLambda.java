/*
 * Callback used while a focus search brings content into view. Variant 0 runs a one-dimensional
 * search, with $focusRect holding a FocusNode. Other variants run a two-dimensional search, with
 * $focusRect holding a FocusRect. Both return TRUE without searching if focus has moved away from
 * $owner. Otherwise they return the search result, or null when nothing was found and the scope
 * reports more content.
 */
package app.core;

public final class FocusAwareLambda extends AbstractComposeLambda implements UnaryFunction {
   public final int variant;
   public final FocusNode $owner;
   public final FocusNode $view;
   public final Object $focusRect;
   public final int $direction;
   public final FoundCallback $onFound;

   public FocusAwareLambda(FocusNode owner, FocusNode view, Object focusRect, int direction, FoundCallback onFound, int variant) {
      super(1);
      this.variant = variant;
      this.$owner = owner;
      this.$view = view;
      this.$focusRect = focusRect;
      this.$direction = direction;
      this.$onFound = onFound;
   }

   @Override
   public final Object invoke(Object arg) {
      switch (this.variant) {
         case 0: {
            BoundsScope scope = (BoundsScope) arg;
            FocusNode view = this.$view;
            // The current focus is looked up through the owner of $view on each call, so it
            // reflects any change since the callback was created.
            FocusNode active = ((NodeOwner) ((OwnerView) FocusLookup.requireOwner(view)).getFocusOwner()).getActiveFocusNode();
            Boolean result;
            // Compared by reference. Any other active node, including null, skips the search.
            if (this.$owner != active) {
               result = Boolean.TRUE;
            } else {
               boolean found = ActivityContext.searchOneDimensional(view, (FocusNode) this.$focusRect, this.$direction, this.$onFound);
               Boolean boxed = found;
               // null asks the caller to keep searching while more content can be brought into view
               result = !found && scope.hasMoreContent() ? null : boxed;
            }
            return result;
         }
         default: {
            BoundsScope scope = (BoundsScope) arg;
            FocusNode view = this.$view;
            FocusNode active = ((NodeOwner) ((OwnerView) FocusLookup.requireOwner(view)).getFocusOwner()).getActiveFocusNode();
            Boolean result;
            if (this.$owner != active) {
               result = Boolean.TRUE;
            } else {
               FocusRect rect = (FocusRect) this.$focusRect;
               boolean found = TwoDimensionalSearch.search(this.$direction, this.$onFound, view, rect);
               Boolean boxed = found;
               // Example: not found and hasMoreContent true → null; not found and no more content
               // → FALSE; found → TRUE.
               result = !found && scope.hasMoreContent() ? null : boxed;
            }
            return result;
         }
      }
   }
}
