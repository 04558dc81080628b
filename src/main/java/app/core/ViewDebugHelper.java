/*
 * Singleton wrapper that reports whether a View is currently showing its layout bounds.
 */
package app.core;

import android.view.View;

public final class ViewDebugHelper {
   public static final ViewDebugHelper instance = new ViewDebugHelper();

   public final boolean isLayoutBoundsShowing(View v) {
      return v.isShowingLayoutBounds();
   }
}
