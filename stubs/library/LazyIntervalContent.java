// Stand-ins for what ContentLambda3's library kinds (1 and 2: a lazy list's and a lazy grid's item
// content) read: foundation's interval content, its interval list and item scope are internal there.
// Nothing in the app creates those kinds; the real library runs its own code. Members called only.
package app.core;

/** Kind 1's capture: the item provider and its interval content. */
final class ComposeContentWrapper {
    final LazyContent content;

    ComposeContentWrapper(LazyContent content) {
        this.content = content;
    }
}

/** Kind 2's capture: the scoped item provider, its content and scope. */
final class ScopedContentWrapper {
    final LazyContent content;
    final Object scope;

    ScopedContentWrapper(LazyContent content, Object scope) {
        this.content = content;
        this.scope = scope;
    }
}

final class LazyContent {
    final IntervalList intervals;

    LazyContent(IntervalList intervals) {
        this.intervals = intervals;
    }
}

final class IntervalList {
    private final java.util.List<Interval> intervals = new java.util.ArrayList<>();

    Interval intervalAt(int index) {
        for (Interval interval : intervals) {
            if (index >= interval.startIndex && index < interval.startIndex + interval.size) {
                return interval;
            }
        }
        throw new IndexOutOfBoundsException("Index " + index);
    }
}

final class Interval {
    final int startIndex;
    final int size;
    final Object value;

    Interval(int startIndex, int size, Object value) {
        this.startIndex = startIndex;
        this.size = size;
        this.value = value;
    }
}

final class ListItemInterval {
    final ContentRenderer item;

    ListItemInterval(ContentRenderer item) {
        this.item = item;
    }
}

final class ScopedItemContent {
    final ContentRenderer item;

    ScopedItemContent(ContentRenderer item) {
        this.item = item;
    }
}

/** The list's item scope. */
final class ItemScope {
    static final ItemScope INSTANCE = new ItemScope();

    private ItemScope() {
    }
}
