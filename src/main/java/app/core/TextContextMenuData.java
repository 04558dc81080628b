/*
 * Holds a list of context-menu components; toString prints "TextContextMenuData(components=" with
 * the entries joined by newline-tab, and EMPTY wraps EmptyItemList.INSTANCE.
 */
package app.core;

import java.util.List;

public final class TextContextMenuData {

    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyItemList.INSTANCE);

    public final Object components;

    public TextContextMenuData(List components) {
        this.components = components;
    }

    @Override
    public final String toString() {
        return StringConcat.joinWithSuffix(')', "TextContextMenuData(components=",
                ListJoiner.join((List) components, "\n\t", null, 56));
    }
}
