/*
 * Adapts AbstractList so that subclasses supply sizeOf and removeAt; the final size() and
 * remove(int) only delegate to them.
 */
package app.core;

import java.util.AbstractList;
import java.util.List;

public abstract class MutableListBase extends AbstractList<Object> implements List<Object>, CollectionMarker {
    public MutableListBase() {}

    @Override
    public final Object remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return sizeOf();
    }

    public abstract int sizeOf();

    public abstract Object removeAt(int index);

    /**
     * The int argument is ignored; this behaves like the constructor without arguments.
     */
    public MutableListBase(int marker) {}
}
