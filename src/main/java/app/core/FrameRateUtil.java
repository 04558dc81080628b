/*
 * Passes a requested frame rate to the given view through View.setRequestedFrameRate.
 */
package app.core;

import android.view.View;

public abstract class FrameRateUtil {
    public static final void setFrameRate(View view, float f) {
        view.setRequestedFrameRate(f);
    }
}
