/*
 * Static theme constants created once at class load: three spacing ThemeSlot values and a default
 * ShapeSpec.
 */
package app.core;

public final class ThemeDefaults {
   public static final ThemeSlot smallSpacing = new ThemeSlot(23);
   public static final ThemeSlot mediumSpacing = new ThemeSlot(24);
   public static final ThemeSlot largeSpacing = new ThemeSlot(25);
   public static final ShapeSpec defaultShape = new ShapeSpec();
}
