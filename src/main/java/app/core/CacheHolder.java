/*
 * Holds a dirty flag, a current entry, and one cache reachable through two fields.
 */
package app.core;

public final class CacheHolder {
    public boolean dirty;
    public CacheEntry current;
    public final BoundedCache cache = new BoundedCache(20);
    public final BoundedCache cacheRef = this.cache;
}
