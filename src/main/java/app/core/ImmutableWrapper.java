/*
 * Immutable holder for a RoundedRect, with a path built once at construction when the shape is not
 * a simple round rect; equality and hashing use the rect alone.
 */
package app.core;

public final class ImmutableWrapper extends FutureUtils {
   /**
    * Null when the rect is simple; otherwise a path holding the rounded rect.
    */
   public final Path2 handle;
   public final RoundedRect source;

   public ImmutableWrapper(RoundedRect roundRect) {
      this.source = roundRect;
      Path2 path;
      // Simple rounded rects need no path
      if (AnimationUtil.isSimpleRoundRect(roundRect)) {
         path = null;
      } else {
         path = PathFactory.create();
         FormatHelper.addRoundRect(path, roundRect);
      }

      this.handle = path;
   }

   /**
    * Returns a new RectF2 on each call, built from the rect's four edges.
    */
   public final RectF2 stateHolder() {
      return new RectF2(this.source.left, this.source.top, this.source.right, this.source.bottom);
   }

   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof ImmutableWrapper)) {
         return false;
      } else if (!ComposeSupport.areEqual(this.source, ((ImmutableWrapper)other).source)) {
         return false;
      } else {
         return result;
      }
   }

   public final int hashCode() {
      return this.source.hashCode();
   }
}
