/*
 * Holds two shared counters, each built by FocusLookup.refCounted from zero.
 */
package app.core;

public abstract class ZeroCounters {
   public static final RefCounted COUNT_FIRST = FocusLookup.refCounted(0);
   public static final RefCounted COUNT_SECOND = FocusLookup.refCounted(0);
}
