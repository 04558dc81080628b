/*
 * Pairs a non-null Integer with any value and gives the pair value-based equality and hashing,
 * using left/right naming in its text form.
 */
package app.core;

public final class JoinedKey {
    public final Integer first;
    public final Object second;

    public JoinedKey(Integer num, Object obj) {
        this.first = num;
        this.second = obj;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if ((other instanceof JoinedKey) == false) {
            return false;
        }
        JoinedKey joinedKey = (JoinedKey) other;
        // first is dereferenced here and in hashCode, so it must be non-null; second may be null.
        if (this.first.equals(joinedKey.first)) {
            if (Checks.areEqual(this.second, joinedKey.second)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.first.hashCode() * 31;
        Object obj = this.second;
        // Enum values hash by ordinal. For example, first 2 with a null second gives 2 * 31 + 0 =
        // 62.
        int a = (obj instanceof Enum ? ((Enum) obj).ordinal() : obj != null ? obj.hashCode() : 0) + i;
        return a;
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.first + ", right=" + this.second + ')';
    }
}
