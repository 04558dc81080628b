/*
 * Wraps platform WindowInsets to expose and consume the display cutout, returning results as
 * InsetsWrapper and CutoutWrapper objects.
 */
package app.core;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import j$.util.Objects;

public class DisplayCutoutInsets extends StableInsetsWindowInsets {
    public DisplayCutoutInsets(InsetsWrapper insetsWrapper, WindowInsets windowInsets) {
        super(insetsWrapper, windowInsets);
    }

    @Override
    public InsetsWrapper consumeDisplayCutout() {
        // Consuming works on the platform insets and wraps the new platform object; the first
        // argument to ofInsets is null.
        return InsetsWrapper.ofInsets(null, this.platformInsets.consumeDisplayCutout());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayCutoutInsets)) {
            return false;
        }
        WindowInsetsBase other = (DisplayCutoutInsets) obj;
        // Two instances are equal only when platform, tappable and override insets all match.
        // hashCode uses just the platform insets, which equal objects always share.
        return Objects.equals(this.platformInsets, other.platformInsets) && Objects.equals(this.tappableInsets, other.tappableInsets) && WindowInsetsBase.equalsOverride(this.overrideInsets, other.overrideInsets);
    }

    @Override
    public CutoutWrapper getDisplayCutout() {
        DisplayCutout displayCutout = this.platformInsets.getDisplayCutout();
        // When the platform reports no cutout, the result is null rather than an empty wrapper.
        if (displayCutout == null) {
            return null;
        }
        return new CutoutWrapper(displayCutout);
    }

    @Override
    public int hashCode() {
        return this.platformInsets.hashCode();
    }

    public DisplayCutoutInsets(InsetsWrapper insetsWrapper, DisplayCutoutInsets displayCutoutInsets) {
        super(insetsWrapper, displayCutoutInsets);
    }
}
