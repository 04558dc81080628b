package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The key lambda that LazyListScope.items(list, key) and itemsIndexed(list, key) hand to items(count, key):
 * index -> key(list[index]), or key(index, list[index]) when the key takes the index too. kind is the
 * merged-class case and does not change the result.
 */
public final class ActionFactoryWithOwner implements Function1 {
    public final Object key;
    public final List items;
    public final int kind;

    public ActionFactoryWithOwner(Object key, List items, int kind) {
        this.key = key;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object index) {
        int position = ((Number) index).intValue();
        Object item = items.get(position);
        if (key instanceof Function2) {
            return ((Function2) key).invoke(position, item);
        }
        return ((Function1) key).invoke(item);
    }
}
