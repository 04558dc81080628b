/*
 * Mutable pair of Slot references; both stay null until assigned.
 */
package app.core;

public final class SlotPair2 {
    public Slot first;
    public Slot second;
}
