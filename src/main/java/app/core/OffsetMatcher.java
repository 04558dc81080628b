/*
 * Shared matcher that returns true when tick minus offset plus the slot value is 0; for example,
 * slot 0 with tick 5 and offset 5 gives true.
 */
package app.core;

public final class OffsetMatcher {
    public static final OffsetMatcher instance = new OffsetMatcher();
    public final AtomicSlot offsetState = FocusLookup.newSlot(0L);

    public final boolean matchesOffset(long tick, long offset) {
        return tick - offset + ((Number) offsetState.value).longValue() == 0;
    }
}
