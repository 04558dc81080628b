/*
 * Value key that pairs a composition group key with an optional offset, and builds its equality,
 * hash and text form from those two fields only.
 */
package app.core;

public final class ComposeFrameKey {
    public final int groupKey;
    public final Integer groupOffset;

    /**
     * The helper argument is accepted but not stored.
     */
    public ComposeFrameKey(int i, ViewTreeSavedStateHelper viewTreeSavedStateHelper, Integer num) {
        this.groupKey = i;
        this.groupOffset = num;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeFrameKey)) {
            return false;
        }
        ComposeFrameKey composeFrameKey = (ComposeFrameKey) obj;
        if (this.groupKey != composeFrameKey.groupKey) {
            return false;
        }
        if (!Checks.areEqual(null, null)) {
            return false;
        }
        return Checks.areEqual(this.groupOffset, composeFrameKey.groupOffset);
    }

    @Override
    public final int hashCode() {
        int i = this.groupKey * 31;
        Integer num = this.groupOffset;
        // Example: groupKey 2 with a null offset gives (62 + 0) * 31 + 0 = 1922, and an offset of
        // 5 gives 1927.
        return ((i + 0) * 31) + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + ((Object) null) + ", groupOffset=" + this.groupOffset + ")";
    }
}
