/*
 * Layout params that add six per-child fields to BaseLayoutParams. The three constructors only
 * forward size values, XML attributes or existing params to the superclass.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ExtendedLayoutParams extends BaseLayoutParams {
    /**
     * No constructor sets the added fields, so they start at false or 0.
     */
    public boolean expanded;
    public int gravity;
    public int maxWidth;
    public boolean fixedWidth;
    public boolean wrapped;
    public boolean dimmed;

    public ExtendedLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
