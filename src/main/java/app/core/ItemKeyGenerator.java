package app.core;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The key lambda of LazyListScope.items(items, key): for an item index it gives key(items[index]).
 * kind tells which call site built it; every kind does the same.
 */
public final class ItemKeyGenerator implements Function1 {
    public final Function1 key;
    public final List items;
    public final int kind;

    public ItemKeyGenerator(Function1 key, List items, int kind) {
        this.key = key;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object index) {
        return this.key.invoke(this.items.get(((Number) index).intValue()));
    }
}
