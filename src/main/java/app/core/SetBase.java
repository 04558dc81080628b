/*
 * Gives set subclasses equality and hashing based on their elements rather than identity.
 */
package app.core;

import java.util.Iterator;
import java.util.Set;

public abstract class SetBase extends SettingsItem implements Set {
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set set = (Set) other;
        if (size() != set.size()) {
            return false;
        }
        // Once the sizes match, containsAll on the other set decides; for example, {1,2} equals
        // any set holding exactly 1 and 2.
        return containsAll(set);
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // Null elements count as 0 and order does not matter, so {1,2} hashes to 3 in any
            // iteration order.
            i += next != null ? next.hashCode() : 0;
        }
        return i;
    }
}
