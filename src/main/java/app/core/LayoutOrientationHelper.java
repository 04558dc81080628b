/*
 * Measures child views along one axis: orientation 0 reads left and right edges, and any other
 * value reads top and bottom edges. Decorated edges widen a view's own bounds outward by its
 * decoration insets and margins, while the padding bounds are read from the layoutManager field.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public final class LayoutOrientationHelper {
    /**
     * Only 0 is treated as horizontal; every other value falls through to the vertical branch.
     */
    public final int orientation;
    public final androidx.recyclerview.widget.e layoutManager;

    public LayoutOrientationHelper(androidx.recyclerview.widget.e layoutManager, int orientation) {
        this.orientation = orientation;
        this.layoutManager = layoutManager;
    }

    /**
     * Outer end edge: horizontally, right 200 plus decoration inset 4 plus right margin 8 gives
     * 212.
     */
    public final int getDecoratedEnd(View view) {
        switch (this.orientation) {
            case 0:
                // The view's layout params must be ItemLayoutParams, or the cast throws
                // ClassCastException.
                ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
                return ((ItemLayoutParams) view.getLayoutParams()).decorInsets.right + view.getRight() + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin;
            default:
                ItemLayoutParams verticalParams = (ItemLayoutParams) view.getLayoutParams();
                return ((ItemLayoutParams) view.getLayoutParams()).decorInsets.bottom + view.getBottom() + ((ViewGroup.MarginLayoutParams) verticalParams).bottomMargin;
        }
    }

    /**
     * Outer start edge, found by subtracting the outward space: left 100 minus inset 4 minus left
     * margin 8 gives 88. Together with getDecoratedEnd this bounds all the space the item takes.
     */
    public final int getDecoratedStart(View view) {
        switch (this.orientation) {
            case 0:
                ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
                return (view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.left) - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin;
            default:
                ItemLayoutParams verticalParams = (ItemLayoutParams) view.getLayoutParams();
                return (view.getTop() - ((ItemLayoutParams) view.getLayoutParams()).decorInsets.top) - ((ViewGroup.MarginLayoutParams) verticalParams).topMargin;
        }
    }

    /**
     * The end of the space inside the padding (the width or height less the end padding). Horizontal
     * and vertical read different fields of the layout manager, chosen only by orientation.
     */
    public final int getEndAfterPadding() {
        switch (this.orientation) {
            case 0:
                androidx.recyclerview.widget.e manager = this.layoutManager;
                return manager.m - manager.A();
            default:
                androidx.recyclerview.widget.e verticalManager = this.layoutManager;
                return verticalManager.n - verticalManager.y();
        }
    }

    /**
     * Orientation 0 and all other values read different layoutManager accessors; no view is
     * involved.
     */
    public final int getStartAfterPadding() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.z();
            default:
                return this.layoutManager.B();
        }
    }
}
