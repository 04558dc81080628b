/*
 * Layout params for grid items that add an `index` and `extraFlags` to `ListItemParams`.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class GridItemParams extends ListItemParams {
    public int index;
    public int extraFlags;

    public GridItemParams(int width, int height) {
        super(width, height);
        // Only this constructor sets `index` to -1. The other three leave it at the Java default
        // of 0, with `extraFlags` also 0.
        this.index = -1;
        this.extraFlags = 0;
    }

    public GridItemParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public GridItemParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public GridItemParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
