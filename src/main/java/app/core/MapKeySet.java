/*
 * Live key-set view over an ArrayBackedMap. Lookups, removals and clear go straight to the map, so
 * changes made through either one show in the other. add and addAll are refused. Equality follows
 * the Set rule of equal size plus containment, and the hash is the sum of key hashes, with null
 * counted as zero.
 */
package app.core;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySet implements Set {
    public final ArrayBackedMap map;

    public MapKeySet(ArrayBackedMap arrayMap) {
        this.map = arrayMap;
    }

    @Override
    public final boolean add(Object obj) {
        // A key view has no value to store with a new key, so adding is refused.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    public final boolean equals(Object obj) {
        ArrayBackedMap arrayMap = this.map;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            // An exception thrown while comparing elements is caught, and the method falls through
            // to false.
            try {
                Set set = (Set) obj;
                // When the sizes are equal and every element of the other set is a key, the two
                // sets hold exactly the same members.
                if (arrayMap.size == set.size() && arrayMap.containsAllKeys(set)) {
                    return true;
                }
            } catch (NullPointerException e) {
                // Incomparable elements: the sets are not equal
            } catch (ClassCastException e) {
                // Incomparable elements: the sets are not equal
            }
        }
        return false;
    }

    public final int hashCode() {
        Object keyAt;
        ArrayBackedMap arrayMap = this.map;
        int hash = 0;
        // Summing does not depend on order, so the result matches any Set with the same keys. For
        // example, keys with hashes 3 and 5 give 8 in either order.
        for (int i = arrayMap.size - 1; i >= 0; i--) {
            keyAt = arrayMap.keyAt(i);
            hash += keyAt == null ? 0 : keyAt.hashCode();
        }
        return hash;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new ArrayMapIterator(this.map, 0);
    }

    @Override
    public final boolean remove(Object obj) {
        ArrayBackedMap arrayMap = this.map;
        // A negative index means the key is absent, and the map is left unchanged.
        int index = arrayMap.indexOf(obj);
        if (index < 0) {
            return false;
        }
        arrayMap.removeAt(index);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ArrayBackedMap arrayMap = this.map;
        int i = arrayMap.size;
        // Walking from the end means a removal never shifts an index that is still to be visited.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(arrayMap.keyAt(i2))) {
                arrayMap.removeAt(i2);
            }
        }
        // A change is reported by comparing sizes. For example, 5 keys before and 3 after returns
        // true.
        return i != arrayMap.size;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray() {
        ArrayBackedMap arrayMap = this.map;
        int i = arrayMap.size;
        Object[] array = new Object[i];
        for (int i2 = 0; i2 < i; i2++) {
            array[i2] = arrayMap.keyAt(i2);
        }
        return array;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        ArrayBackedMap arrayMap = this.map;
        int i = arrayMap.size;
        // An array that is too small is replaced by a new one with the same component type and
        // exactly size elements.
        if (array.length < i) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            array[i2] = arrayMap.keyAt(i2);
        }
        // When the array has room left, the slot right after the last key is set to null, as
        // Collection.toArray requires. For example, size 2 in an array of length 4 nulls index 2.
        if (array.length <= i) {
            return array;
        }
        array[i] = null;
        return array;
    }
}
