/*
 * Static helpers that pass straight through to the PopupWindow setters for epicenter bounds and
 * screen clipping.
 */
package app.core;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowCompat {
    public static void setEpicenterBounds(PopupWindow popup, Rect rect) {
        popup.setEpicenterBounds(rect);
    }

    public static void setClippedToScreen(PopupWindow popup, boolean value) {
        popup.setIsClippedToScreen(value);
    }
}
