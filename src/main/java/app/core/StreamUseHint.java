/*
 * Wraps one long hint value, giving equality, hashing and text that depend on that value alone.
 */
package app.core;

public final class StreamUseHint {
   public final long value;

   public StreamUseHint(long value) {
      this.value = value;
   }

   /**
    * Compares the raw longs without creating wrappers.
    */
   public static final boolean isSameValue(long first, long second) {
      boolean same;
      if (first == second) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (other instanceof StreamUseHint && this.value == ((StreamUseHint)other).value) {
         equal = true;
      } else {
         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      long value = this.value;
      // Folds the high 32 bits into the low ones. For example, a value of 1L << 32 hashes to 1.
      return (int)(value ^ value >>> 32);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("StreamUseHint(value=");
      return builder.append(this.value).append(")").toString();
   }
}
