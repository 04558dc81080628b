/*
 * Value key pairing a string with a map of extras. Two keys are equal when both the string and the
 * extras compare equal, and the hash combines the same two parts.
 */
package app.core;

import java.util.Map;

public final class CacheKey {
    public final Map extras;
    public final String key;

    public CacheKey(String key, Map extras) {
        this.key = key;
        this.extras = AspectRatioModifiers.immutableCopy(extras);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof CacheKey) {
            CacheKey cacheKey = (CacheKey) other;
            if (Checks.areEqual(this.key, cacheKey.key) && Checks.areEqual(this.extras, cacheKey.extras)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a key hash of 10 and an extras hash of 7 give 10 * 31 + 7 = 317. The key must
        // be non-null here.
        return this.extras.hashCode() + (this.key.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Key(key=" + this.key + ", extras=" + this.extras + ')';
    }
}
