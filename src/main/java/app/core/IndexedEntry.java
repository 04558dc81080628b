/*
 * Live view of one key's count in a KeyCountMap. It caches the key's slot index and checks that
 * index again on every read, because the map can shift entries.
 */
package app.core;

public final class IndexedEntry {
    public final KeyCountMap map;
    public final Object key;
    public int index;

    public IndexedEntry(KeyCountMap map, int i) {
        this.map = map;
        this.key = map.keys[i];
        this.index = i;
    }

    public final int getCount() {
        // A cached index that is -1, out of range, or now holds another key is looked up again. A
        // key that is gone yields count 0.
        if (this.index == -1 || this.index >= this.map.size || !CinemaUiUtils.equalsNullSafe(this.key, this.map.keys[this.index])) {
            this.index = this.map.indexOf(this.key);
        }
        return this.index == -1 ? 0 : this.map.counts[this.index];
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hash use the current count, so they can change whenever the map changes.
        return obj instanceof IndexedEntry
                && getCount() == ((IndexedEntry) obj).getCount()
                && CinemaUiUtils.equalsNullSafe(this.key, ((IndexedEntry) obj).key);
    }

    @Override
    public final int hashCode() {
        int i = 0;
        Object obj = this.key;
        if (obj != null) {
            i = obj.hashCode();
        }
        return getCount() ^ i;
    }

    @Override
    public final String toString() {
        String obj = String.valueOf(this.key);
        int count = getCount();
        // A count of 1 prints only the key; a key a with count 3 prints as "a x 3".
        return count == 1 ? obj : obj + " x " + count;
    }
}
