/*
 * Holds one line of measured grid items and places them. The line's main-axis size is its largest
 * child, and applyLayout walks the items, advancing a column index by each item's span.
 */
package app.core;

import java.util.List;

public final class TrackLayout {
    public final int id;
    public final TrackItem[] children;
    public final TaggedHolder measurePolicy;
    public final int mainAxisSize;
    public final List sizes;
    public final int spacing;
    public final int mainAxisSizeWithSpacing;

    public TrackLayout(int id, TrackItem[] children, TaggedHolder measurePolicy, List sizes, int spacing) {
        this.id = id;
        this.children = children;
        this.measurePolicy = measurePolicy;
        this.sizes = sizes;
        this.spacing = spacing;
        int maxSize = 0;
        for(int index = 0; index < children.length; ++index) {
            maxSize = Math.max(maxSize, children[index].mainAxisSize);
        }
        this.mainAxisSize = maxSize;
        // Spacing may be negative, so the sum is clamped at 0. For example, 55 with spacing 8
        // gives 63, and 20 with -30 gives 0.
        int withSpacing = maxSize + this.spacing;
        if(withSpacing < 0) {
            withSpacing = 0;
        }
        this.mainAxisSizeWithSpacing = withSpacing;
    }

    public final TrackItem[] applyLayout(int offset, int layoutWidth, int layoutHeight) {
        TrackItem[] items = this.children;
        int column = 0;
        for(int index = 0; index < items.length; ++index) {
            // sizes needs an entry per child. Spans 1, 2, 1 place items at columns 0, 1, 3, each
            // taking its offset from secondary[column].
            int span = (int)((GridItemSpan)this.sizes.get(index)).packedValue;
            items[index].position(offset, ((int[])this.measurePolicy.secondary)[column], layoutWidth, layoutHeight, this.id, column);
            column += span;
        }
        return items;
    }
}
