/*
 * Toggles a translucent status bar on a legacy window. Enabling swaps two window flags and sets
 * system UI flag 16, while disabling only clears that flag.
 */
package app.core;

import android.view.Window;

public final class StatusBarWindowController extends LegacyWindowController {
   @Override
   public final void setTranslucentStatus(boolean enabled) {
      if (enabled) {
         Window window = this.window;
         window.clearFlags(134217728);
         window.addFlags(Integer.MIN_VALUE);
         this.setSystemUiFlag(16);
      } else {
         // The window flags set when enabling are left as they are.
         this.unsetSystemUiFlag(16);
      }

   }

   public StatusBarWindowController(Window window, LegacyWindowHost host) {
      super(window, host);
   }
}
