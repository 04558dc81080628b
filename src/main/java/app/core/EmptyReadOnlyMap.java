/*
 * Immutable map that is always empty, shared through the EMPTY instance. Queries answer as an
 * empty map would. The mutators the class overrides itself throw UnsupportedOperationException.
 * The default Map methods such as compute, merge and replaceAll are passed to the Map$_CC default
 * implementations, so their outcome follows from get always returning null and put and remove
 * always throwing.
 */
package app.core;

import j$.util.Map$_CC;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class EmptyReadOnlyMap implements Map,Serializable, RegexMatchesIterator, j$.util.Map
{
    public static final EmptyReadOnlyMap EMPTY = new EmptyReadOnlyMap();

    @Override
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object compute(final Object key, final BiFunction function) {
        // No key is ever present, so the function sees null as the old value. A non-null result
        // reaches put and throws, and a null result returns null.
        return Map$_CC.$default$compute(this, key, function);
    }

    @Override
    public Object computeIfAbsent(final Object key, final Function function) {
        // get yields null, so the function always runs. A non-null result then goes to put, which
        // throws.
        return Map$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override
    public Object computeIfPresent(final Object key, final BiFunction function) {
        // With no value present, the function is never called and null is returned.
        return Map$_CC.$default$computeIfPresent(this, key, function);
    }

    @Override
    public final boolean containsKey(final Object key) {
        return false;
    }

    @Override
    public final boolean containsValue(final Object value) {
        return false;
    }

    @Override
    public final Set entrySet() {
        return EmptyResult.EMPTY;
    }

    @Override
    public final boolean equals(final Object other) {
        // Equal to any Map with no entries, whatever its class, so an empty HashMap compares
        // equal.
        return other instanceof Map && ((Map)other).isEmpty();
    }

    @Override
    public void forEach(final BiConsumer consumer) {
        Map$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final Object get(final Object key) {
        return null;
    }

    @Override
    public Object getOrDefault(final Object key, final Object defaultValue) {
        // get always yields null, so this returns defaultValue.
        return Map$_CC.$default$getOrDefault(this, key, defaultValue);
    }

    @Override
    public final int hashCode() {
        // Zero is what the Map contract gives for an empty map, because the hash is the sum of the
        // entry hashes.
        return 0;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Set keySet() {
        return EmptyResult.EMPTY;
    }

    @Override
    public Object merge(final Object key, final Object value, final BiFunction function) {
        // get yields null, so a non-null value goes straight to put and throws.
        return Map$_CC.$default$merge(this, key, value, function);
    }

    @Override
    public final Object put(final Object key, final Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void putAll(final Map m) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object putIfAbsent(final Object key, final Object value) {
        // The absent key leads to put, which throws.
        return Map$_CC.$default$putIfAbsent(this, key, value);
    }

    @Override
    public final Object remove(final Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object replace(final Object key, final Object value) {
        // containsKey is false, so nothing is written and null is returned.
        return Map$_CC.$default$replace(this, key, value);
    }

    @Override
    public void replaceAll(final BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }

    @Override
    public final int size() {
        return 0;
    }

    @Override
    public final String toString() {
        return "{}";
    }

    @Override
    public final Collection values() {
        return EmptyList.EMPTY;
    }

    @Override
    public final boolean remove(final Object key, final Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean replace(final Object key, final Object oldValue, final Object newValue) {
        // With no current value, the default returns false without writing.
        return Map$_CC.$default$replace(this, key, oldValue, newValue);
    }
}
