/*
 * Wraps a long profile value with value equality.
 */
package app.core;

public final class DynamicRangeProfile {
   public final long value;

   public DynamicRangeProfile(long value) {
      this.value = value;
   }

   public static String asString(long value) {
      return "DynamicRangeProfile(value=" + value + ")";
   }

   @Override
   public boolean equals(Object other) {
      boolean result = false;
      if (other instanceof DynamicRangeProfile) {
         long otherValue = ((DynamicRangeProfile) other).value;
         // Two profiles are equal exactly when their longs match. An object of any other type
         // gives false.
         if (this.value == otherValue) {
            result = true;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      long current = this.value;
      // Folds the high 32 bits into the low 32 bits. For example, 4294967297 (high 1, low 1)
      // hashes to 1 ^ 1 = 0.
      return (int) (current ^ current >>> 32);
   }

   @Override
   public String toString() {
      return asString(this.value);
   }
}
