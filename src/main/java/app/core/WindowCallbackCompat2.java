/*
 * Static helper passing a pointer-capture change to the given Window.Callback.
 */
package app.core;

import android.view.Window;

public abstract class WindowCallbackCompat2 {
   public static void dispatchPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
      callback.onPointerCaptureChanged(hasCapture);
   }
}
