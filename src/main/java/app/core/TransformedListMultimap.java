/*
 * Gives a view over another list multimap in which new entries cannot be added. Keys, size,
 * emptiness and clearing go straight to the delegate, while values read through get, entries and
 * values pass through the transformer together with their key.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** List multimap view whose values are transformed when read; {@code put} is unsupported. */
public final class TransformedListMultimap extends BaseMultimap
    implements MultiListMap {

  public final MultiListMap delegate;
  public final DelegatingFunction transformer;

  public TransformedListMultimap(
      MultiListMap delegate, DelegatingFunction transformer) {
    super(0);
    // getClass serves as a null check, so a null delegate throws at construction.
    delegate.getClass();
    this.delegate = delegate;
    this.transformer = transformer;
  }

  @Override
  public void clear() {
    delegate.clear();
  }

  @Override
  public List get(Object key) {
    // The key is bound into the function on each call, so the transformer sees the key alongside
    // each value.
    return ColorUtils.transformList((List) delegate.get(key), new KeyedValueFunction(transformer, key));
  }

  @Override
  public boolean isEmpty() {
    return delegate.isEmpty();
  }

  @Override
  public boolean put(Object key, Object value) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean remove(Object key, Object value) {
    // Removal goes through the transformed list returned by get rather than through the delegate
    // directly.
    return get(key).remove(value);
  }

  @Override
  public int size() {
    return delegate.size();
  }

  @Override
  public Set createKeySet() {
    return delegate.keySet();
  }

  @Override
  public Map createAsMap() {
    return new TransformedEntriesMap(delegate.asMap(), new ChannelCloser(18, this));
  }

  @Override
  public Collection createEntries() {
    return new MultimapEntries(0, this);
  }

  @Override
  public Iterator createEntryIterator() {
    EntryFunction function = new EntryFunction(this.transformer, 1);
    return new TransformedIterator(delegate.entries().iterator(), function);
  }

  @Override
  public Collection createValues() {
    EntryFunction fromEntry = new EntryFunction(this.transformer, 0);
    return new TransformedCollection(delegate.entries(), fromEntry);
  }
}
