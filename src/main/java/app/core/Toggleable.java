/*
 * Reports two separate flags: whether enabled and whether active.
 */
package app.core;

public interface Toggleable {
   boolean isEnabled();

   boolean isActive();
}
