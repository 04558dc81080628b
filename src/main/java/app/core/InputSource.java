/*
 * Wraps an int source type as a value whose equality and hash depend on that int alone, with
 * toString naming 1 as Touch, 2 as Keyboard and any other value as Error.
 */
package app.core;

public final class InputSource {
   public final int sourceType;

   public InputSource(int sourceType) {
      this.sourceType = sourceType;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof InputSource && this.sourceType == ((InputSource)other).sourceType;
   }

   @Override
   public final int hashCode() {
      return this.sourceType;
   }

   @Override
   public final String toString() {
      int type = this.sourceType;
      if (type == 1) {
         return "Touch";
      } else {
         return type == 2 ? "Keyboard" : "Error";
      }
   }
}
