/*
 * Presents the keys of a MapBackedMultimap's backing map as a set. Lookups, size, emptiness,
 * equality and hashing read the backing map's key set directly, while removing a key also
 * subtracts its values from the multimap's totalSize so that count stays in step.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MultimapKeySetView extends KeySetBase {
   public final MapBackedMultimap multimap;
   public final Map map;

   public MultimapKeySetView(MapBackedMultimap multimap, Map map) {
      super();
      this.multimap = multimap;
      // getClass() makes a null map fail here rather than on first use.
      map.getClass();
      this.map = map;
   }

   public final void clear() {
      // Empties the view by removing through its own iterator instead of calling map.clear().
      ComposeSupport.removeAllFromIterator(this.iterator());
   }

   public final boolean contains(Object key) {
      return this.map.containsKey(key);
   }

   public final boolean containsAll(Collection keys) {
      return this.map.keySet().containsAll(keys);
   }

   public final boolean equals(Object other) {
      boolean result;
      if (this != other && !this.map.keySet().equals(other)) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }

   public final int hashCode() {
      return this.map.keySet().hashCode();
   }

   public final boolean isEmpty() {
      return this.map.isEmpty();
   }

   public final Iterator iterator() {
      Iterator entries = this.map.entrySet().iterator();
      return new KeySetIterator(this, entries);
   }

   /**
    * The key's collection is emptied before its size is subtracted: a key holding three values
    * lowers totalSize by 3 and returns true. An absent key, or one mapped to an empty collection,
    * returns false, though the empty one is still removed from the map.
    */
   public final boolean remove(Object key) {
      Collection removed = (Collection)this.map.remove(key);
      int count = 0;
      if (removed != null) {
         count = removed.size();
         removed.clear();
         this.multimap.totalSize -= count;
      }

      return count > 0;
   }

   public final int size() {
      return this.map.size();
   }
}
