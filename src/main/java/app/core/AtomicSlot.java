/*
 * Holds one volatile reference that can be replaced atomically through a field updater, with
 * toString showing the value.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicSlot {
    /**
     * The updater finds the field by the name "a", so renaming the field makes newUpdater throw
     * when the class initializes.
     */
    public static final AtomicReferenceFieldUpdater UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicSlot.class, Object.class, "a");
    public volatile Object a;

    /**
     * Compares by reference identity, not equals. Returns false only after the field has been seen
     * holding a reference other than obj; while it still holds obj, the swap is retried.
     */
    public final boolean compareAndSetValue(Object obj, Object obj2) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = UPDATER;
            if (atomicReferenceFieldUpdater.compareAndSet(this, obj, obj2)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(this) == obj);
        return false;
    }

    public final String toString() {
        // String.valueOf turns a null value into the text "null".
        return String.valueOf(this.a);
    }
}
