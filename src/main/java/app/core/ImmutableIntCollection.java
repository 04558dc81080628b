/*
 * Wraps an int array builder and reports, as its size, the sum of the stored values rather than
 * their count. The sum is computed once in the constructor. asList builds its list view lazily and
 * caches it in a transient field.
 */
package app.core;

public final class ImmutableIntCollection extends ImmutableCollectionBase {
    public static final ImmutableIntCollection EMPTY;
    public transient AsListView asListCache;
    public final transient IntArrayBuilder data;
    public final transient int sum;

    static {
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        intArrayBuilder.add(3);
        EMPTY = new ImmutableIntCollection(intArrayBuilder);
    }

    public ImmutableIntCollection(IntArrayBuilder intArrayBuilder) {
        this.data = intArrayBuilder;
        // Adding into a long keeps large totals exact. For example, values 2147483647 and 1 give
        // 2147483648 without wrapping, and the narrowing back to int is left to checkedCast.
        long j = 0;
        for (int i = 0; i < intArrayBuilder.size; i++) {
            FocusLookup.checkIndex(i, intArrayBuilder.size);
            j += (long) intArrayBuilder.values[i];
        }
        this.sum = IntConversions.checkedCast(j);
    }

    @Override
    public final ImmutableListView asList() {
        AsListView asListView = this.asListCache;
        if (asListView != null) {
            return asListView;
        }
        // The view is created on the first call and the same instance is returned after that.
        AsListView asListView2 = new AsListView(this, 1);
        this.asListCache = asListView2;
        return asListView2;
    }

    @Override
    public final boolean isPartialView() {
        throw null;
    }

    @Override
    public final int size() {
        return this.sum;
    }
}
