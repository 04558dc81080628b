/*
 * Provides a fixed value: provide returns the stored object for any composition argument. Equality
 * and hashing follow the stored value, with null hashing to 0. Two holders of equal values are
 * therefore interchangeable as keys.
 */
package app.core;

public final class StaticValueHolder implements ValueProvider {
    public final Object value;

    public StaticValueHolder(Object value) {
        this.value = value;
    }

    @Override
    public final Object provide(Composition composition) {
        return this.value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StaticValueHolder)) {
            return false;
        }
        StaticValueHolder holder = (StaticValueHolder) other;
        return Checks.areEqual(this.value, holder.value);
    }

    @Override
    public final int hashCode() {
        Object current = this.value;
        if (current == null) {
            return 0;
        }
        return current.hashCode();
    }

    @Override
    public final String toString() {
        return "StaticValueHolder(value=" + this.value + ')';
    }
}
