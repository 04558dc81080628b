/*
 * Sets a View's tooltip text through one static call.
 */
package app.core;

import android.view.View;

public abstract class TooltipHelper {
    public static void setTooltipText(View view, CharSequence sequence) {
        view.setTooltipText(sequence);
    }
}
