/*
 * Exposes a default index of zero. Loading this class forces Defaults.roomDatabaseDefaults to
 * load.
 */
package app.core;

public abstract class Defaults3 {
   public static final int DEFAULT_INDEX;

   static {
      DEFAULT_INDEX = 0;
      Defaults.roomDatabaseDefaults.ensureLoaded();
   }
}
