/*
 * Presents a FrozenMap's entries as a FrozenSet whose size is fixed at construction. Iteration and
 * copying both go through the list that createList builds. Membership checks ignore the entry
 * array and query the map itself.
 */
package app.core;

import java.util.Map;

public final class EntrySetView extends FrozenSet {

  public final transient FrozenMap map;
  public final transient Object[] entries;
  public final transient int offset;
  public final transient int size;

  public EntrySetView(FrozenMap map, Object[] objArr, int offset, int length) {
    this.map = map;
    this.entries = objArr;
    this.offset = offset;
    this.size = length;
  }

  @Override
  public final int copyInto(Object[] objArr, int i) {
    return asList().copyInto(objArr, i);
  }

  @Override
  public final boolean contains(Object obj) {
    if (obj instanceof Map.Entry) {
      Map.Entry entry = (Map.Entry) obj;
      Object key = entry.getKey();
      Object value = entry.getValue();
      // An entry matches only if its value is non-null and equals the map's current value for its
      // key, so an entry with a null value is never reported as contained.
      if (value != null && value.equals(this.map.get(key))) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }

  @Override
  public final ReadOnlyIterator readOnlyIterator() {
    return asList().listIterator(0);
  }

  @Override
  public final FrozenList createList() {
    return new EntrySetList(this);
  }

  @Override
  public final int size() {
    return this.size;
  }
}
