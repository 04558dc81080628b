/*
 * Presents the window [offset, offset + length) of another IndexedListBase without copying it.
 * Each get reads the source at call time, so later changes to the source show through the slice.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public final class ListSlice extends IndexedListBase implements RandomAccess {
    public final IndexedListBase source;
    public final int offset;
    public final int length;

    /**
     * The range is checked against the source size before length is set; endIndex is exclusive.
     */
    public ListSlice(IndexedListBase source, int offset, int endIndex) {
        super(0);
        this.source = source;
        this.offset = offset;
        ModifierUtil.checkRangeIndexes(offset, endIndex, source.getSize());
        this.length = endIndex - offset;
    }

    @Override
    public final int getSize() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        int size = this.length;
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(FormatHelper.formatIndexMessage(index, size, "index: ", ", size: "));
        }
        // The index is local to the slice. For example, with offset 2, index 1 reads source
        // position 3.
        return this.source.get(this.offset + index);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        ModifierUtil.checkRangeIndexes(fromIndex, toIndex, this.length);
        int start = this.offset;
        return new ListSlice(this.source, fromIndex + start, start + toIndex);
    }
}
