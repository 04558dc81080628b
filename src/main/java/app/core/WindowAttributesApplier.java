/*
 * Passes layout flag value 3 with a window's current attributes to WindowLayoutParamsHelper, after
 * rejecting a null window.
 */
package app.core;

import android.view.Window;

public final class WindowAttributesApplier extends ApiP29WindowInsets {
   @Override
   public void applyWindowAttributes(Window window) {
      Intrinsics.checkNotNullParameter(window, "window");
      WindowLayoutParamsHelper.setLayoutFlags(window.getAttributes(), 3);
   }
}
