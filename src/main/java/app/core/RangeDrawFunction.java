/*
 * Placement lambda that walks an array of LayoutItem, skips null entries, and passes each item
 * with an x and y offset to ItemPlacer.placeItem in the given scope, returning wv4.a.
 */
package app.core;

public final class RangeDrawFunction extends AbstractComposeLambda implements zf1 {
    public final LayoutItem[] items;
    public final int pivotX;
    public final int pivotY;

    public RangeDrawFunction(LayoutItem[] items, CenteredLayoutPolicy modifier, int pivotX, int pivotY) {
        super(1);
        this.items = items;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    public final Object invoke(Object scope) {
        ItemPlacer renderScope = (ItemPlacer)scope;
        for (LayoutItem item : items) {
            if (item == null) {
                continue;
            }
            // Width and height, and likewise the pivot, are packed into the high and low 32 bits
            // of a long and unpacked again; masking the low half keeps a negative value from
            // spilling into the high half.
            long itemSize = ((long)item.width << 32) | ((long)item.height & 0xFFFFFFFFL);
            long pivot = ((long)pivotX << 32) | ((long)pivotY & 0xFFFFFFFFL);
            Direction dir = Direction.Ltr;
            dir = Direction.Ltr;
            int startX = (int)(pivot >> 32);
            int startY = (int)(pivot & 0xFFFFFFFFL);
            int itemW = (int)(itemSize >> 32);
            int itemH = (int)(itemSize & 0xFFFFFFFFL);
            // factor is 1 + -1f, which is 0, so both offsets round to 0 and every item is placed
            // at (0, 0) whatever pivotX and pivotY hold.
            float factor = 1 + -1f;
            int offsetX = Math.round(factor * ((startX - itemW) / 2f));
            long offset = Math.round(factor * ((startY - itemH) / 2f)) & 0xFFFFFFFFL
                    | (long)offsetX << 32;
            ItemPlacer.placeItem(renderScope, item, (int)(offset >> 32), (int)(offset & 0xFFFFFFFFL));
        }
        return wv4.a;
    }
}
