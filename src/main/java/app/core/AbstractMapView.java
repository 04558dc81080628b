/*
 * Supplies the Map views and size by casting itself to HashTrieMap, so every call throws
 * ClassCastException unless the instance is one.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class AbstractMapView extends AbstractMap implements Map, MutableMapMarker
{
    @Override
    public final Set entrySet() {
        // Entry and key views share one class, told apart by the mode number.
        return new MapKeysOrEntries(0, (HashTrieMap)this);
    }

    @Override
    public final Set keySet() {
        return new MapKeysOrEntries(1, (HashTrieMap)this);
    }

    @Override
    public final int size() {
        return ((HashTrieMap)this).count;
    }

    @Override
    public final Collection values() {
        return new MapValues(1, (HashTrieMap)this);
    }
}
