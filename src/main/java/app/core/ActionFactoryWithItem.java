package app.core;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The content-type lambda that LazyListScope.items(list) hands to items(count, key, contentType): index -> null,
 * as the default contentType gives for every item. kind is the merged-class case and does not change the result.
 */
public final class ActionFactoryWithItem implements Function1 {
    public final int kind;
    public final List items;

    public ActionFactoryWithItem(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object invoke(Object index) {
        items.get(((Number) index).intValue());
        return null;
    }
}
