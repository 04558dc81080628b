/*
 * Read-only list view over a fixed ListItem array: size and get come straight from the array, and
 * the search methods screen out non-ListItem arguments before delegating to the base class.
 */
package app.core;

import java.util.RandomAccess;

public final class CompactItemList extends AbstractItemList implements RandomAccess {
    public final ListItem[] items;
    public final int[] indices;

    public CompactItemList(ListItem[] listItemArr, int[] iArr) {
        super(0);
        this.items = listItemArr;
        this.indices = iArr;
    }

    @Override
    public final int getSize() {
        return this.items.length;
    }

    @Override
    public final boolean contains(Object obj) {
        // Anything that is not a ListItem, including null, is never a member.
        return obj instanceof ListItem ? super.contains((ListItem) obj) : false;
    }

    @Override
    public final Object get(int i) {
        // An index outside 0..length-1 throws ArrayIndexOutOfBoundsException.
        return this.items[i];
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof ListItem) {
            return super.indexOf((ListItem) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ListItem) {
            return super.lastIndexOf((ListItem) obj);
        }
        return -1;
    }
}
