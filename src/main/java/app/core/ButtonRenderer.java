/*
 * Holds a button's render arguments so they can be passed again later to ButtonContent.render.
 * invoke casts the first argument to the composer and ignores the second. It forces bit 0 of the
 * stored changed flags, for example 6 becomes 7, runs the result through ChangedFlags.update, and
 * returns the unit value.
 */
package app.core;

public final class ButtonRenderer implements SuspendFunction2 {
   public final ButtonContent $content;
   public final boolean $enabled;
   public final ColorSet $colors;
   public final ChainableModifier $shape;
   public final BorderSpec $border;
   public final ElevationSpec $elevation;
   public final float $contentPadding;
   public final float $minWidth;
   public final int $$changed;
   public final int $$conditioned;

   public ButtonRenderer(ButtonContent content, boolean enabled, ColorSet colors, ChainableModifier shape, BorderSpec border, ElevationSpec elevation, float contentPadding, float minWidth, int changed, int conditioned) {
      this.$content = content;
      this.$enabled = enabled;
      this.$colors = colors;
      this.$shape = shape;
      this.$border = border;
      this.$elevation = elevation;
      this.$contentPadding = contentPadding;
      this.$minWidth = minWidth;
      this.$$changed = changed;
      this.$$conditioned = conditioned;
   }

   @Override
   public Object invoke(Object composerArg, Object flagsArg) {
      ComposerHandle composer = (ComposerHandle) composerArg;
      // OR-ing 1 sets the lowest bit whatever the captured flags were. An input that already has
      // it, such as 7, stays 7 before the update.
      int changedFlags = ChangedFlags.update(this.$$changed | 1);
      this.$content.render(this.$enabled, this.$colors, this.$shape, this.$border, this.$elevation, this.$contentPadding, this.$minWidth, composer, changedFlags, this.$$conditioned);
      return UnitValue.INSTANCE;
   }
}
