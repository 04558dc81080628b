/*
 * Holds a task key and an arbitrary value in two final fields.
 */
package app.core;

public final class KeyValuePair {
   public final Task key;
   public final Object value;

   public KeyValuePair(Task key, Object value) {
      this.key = key;
      this.value = value;
   }
}
