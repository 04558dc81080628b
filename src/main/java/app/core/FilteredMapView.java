/*
 * Every Map operation branches on kind. In kind 0, structural calls are forwarded to the backing
 * map, and each value read or removed passes through the EntryTransformer. In kind 1, lookups and
 * size come from the EntryTable. Iteration in kind 1 uses the collection's iterator, and removal,
 * keys and values fall back to AbstractMap.
 */
package app.core;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Map view with two modes: kind 0 transforms the values of a backing map,
 * kind 1 looks keys up in an entry table and iterates a collection of entries.
 */
public final class FilteredMapView extends AbstractMap {
  public final int kind;
  public final Object delegate;
  public final Object helper;

  /**
   * Only the map is null-checked here; the transformer is checked later, when an entry iterator is
   * built.
   */
  public FilteredMapView(Map map, EntryTransformer translator) {
    this.kind = 0;
    Objects.requireNonNull(map);
    this.delegate = map;
    this.helper = translator;
  }

  public FilteredMapView(EntryTable table, Collection collection) {
    this.kind = 1;
    this.helper = table;
    this.delegate = collection;
  }

  /**
   * Empties the view by draining entryIterator through Checks.clearIterator, which is how clear
   * works in kind 1.
   */
  public final void clearEntries() {
    Checks.clearIterator(entryIterator());
  }

  public final Iterator entryIterator() {
    switch (kind) {
      case 0:
        {
          Iterator iterator = ((Map) delegate).entrySet().iterator();
          EntryTransformer transformer = (EntryTransformer) helper;
          Objects.requireNonNull(transformer);
          EntryTransformFunction function = new EntryTransformFunction(transformer, 1);
          return new TransformingIterator(iterator, function);
        }
      default:
        return ((Iterable) delegate).iterator();
    }
  }

  @Override
  public void clear() {
    switch (kind) {
      case 0:
        ((Map) delegate).clear();
        return;
      default:
        clearEntries();
        return;
    }
  }

  @Override
  public final boolean containsKey(Object obj) {
    switch (kind) {
      case 0:
        return ((Map) delegate).containsKey(obj);
      default:
        // In kind 1 a key whose stored value is null reads as absent, because containsKey is just
        // get != null.
        return get(obj) != null;
    }
  }

  @Override
  public final Set entrySet() {
    return new MapEntrySet(this, 1);
  }

  @Override
  public final Object get(Object obj) {
    switch (kind) {
      case 0:
        {
          Map map = (Map) delegate;
          Object value = map.get(obj);
          // A key present with a null value still goes through the transformer. For a map
          // {a=null}, get("a") returns transformEntry("a", null), while get("b") returns null
          // without calling it.
          return value == null && !map.containsKey(obj) ? null : ((EntryTransformer) helper).transformEntry(obj, value);
        }
      default:
        if (obj instanceof EntryKey) {
          EntryKey key = (EntryKey) obj;
          // The entry is looked up by the key's id and then checked against the full key, so
          // another key sharing that id yields null. Objects that are not EntryKey always yield
          // null.
          KeyValueEntry entry = (KeyValueEntry) ((EntryTable) helper).entries.get(key.id);
          if (entry != null && entry.key.equals(key)) {
            return entry.value;
          }
        }
        return null;
    }
  }

  @Override
  public Set keySet() {
    switch (kind) {
      case 0:
        return ((Map) delegate).keySet();
      default:
        return super.keySet();
    }
  }

  @Override
  public Object remove(Object obj) {
    switch (kind) {
      case 0:
        {
          Map map = (Map) delegate;
          // An absent key returns null without calling the transformer; otherwise the removed
          // value is transformed before it is returned.
          return map.containsKey(obj) ? ((EntryTransformer) helper).transformEntry(obj, map.remove(obj)) : null;
        }
      default:
        return super.remove(obj);
    }
  }

  @Override
  public final int size() {
    switch (kind) {
      case 0:
        return ((Map) delegate).size();
      default:
        // Size in kind 1 counts the table's entries, not the collection's elements.
        return ((EntryTable) helper).entries.size();
    }
  }

  @Override
  public Collection values() {
    switch (kind) {
      case 0:
        return new MapValues(this);
      default:
        return super.values();
    }
  }
}
