/*
 * Reports the largest item size among a loader's layout items, boxed as a Float. Kind 0 compares
 * each item's mainSize, and any other kind compares its cross-axis size. An empty list yields 0.0.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;

public final class MaxValueProvider implements ContentValueSource {
    public final int kind;
    public final ItemsLoader loader;

    public MaxValueProvider(ItemsLoader itemsLoader, int kind) {
        this.kind = kind;
        this.loader = itemsLoader;
    }

    @Override // app.core.ContentValueSource
    public final Object getMaxValue() {
        switch (this.kind) {
            case 0:
                Object obj = this.loader.items;
                // The loader's items must be an ArrayList of LayoutItem; otherwise the casts throw
                // ClassCastException.
                Iterator it = ((ArrayList) obj).iterator();
                Object next = null;
                if (it.hasNext()) {
                    Object next2 = it.next();
                    // With a single item there is nothing to compare, so that item is chosen
                    // directly.
                    if (it.hasNext()) {
                        float b = ((LayoutItem) next2).entry.mainSize();
                        do {
                            Object next3 = it.next();
                            float b2 = ((LayoutItem) next3).entry.mainSize();
                            // The best item is replaced only on a strictly larger size, so ties
                            // keep the first item. For sizes 4, 9, 9, 2, the first 9 wins.
                            // Float.compare ranks NaN above every number, so a NaN size would win.
                            if (Float.compare(b, b2) < 0) {
                                next2 = next3;
                                b = b2;
                            }
                        } while (it.hasNext());
                    }
                    next = next2;
                }
                LayoutItem layoutItem = (LayoutItem) next;
                // With no items, next stays null and the result is 0.0. Otherwise the winning
                // item's mainSize is read again for the result.
                return Float.valueOf(layoutItem != null ? layoutItem.entry.mainSize() : 0.0f);
            default:
                // Uses the same single pass as kind 0, with the same tie and empty-list rules, but
                // compares crossAxis.size().
                Iterator it2 = ((ArrayList) this.loader.items).iterator();
                Object next4 = null;
                if (it2.hasNext()) {
                    Object next5 = it2.next();
                    if (it2.hasNext()) {
                        float c = ((LayoutItem) next5).entry.crossAxis.size();
                        do {
                            Object next6 = it2.next();
                            float c2 = ((LayoutItem) next6).entry.crossAxis.size();
                            if (Float.compare(c, c2) < 0) {
                                next5 = next6;
                                c = c2;
                            }
                        } while (it2.hasNext());
                    }
                    next4 = next5;
                }
                LayoutItem layoutItem2 = (LayoutItem) next4;
                return Float.valueOf(layoutItem2 != null ? layoutItem2.entry.crossAxis.size() : 0.0f);
        }
    }
}
