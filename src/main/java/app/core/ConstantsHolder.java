/*
 * Holds one shared static value created by FocusLookup.create with 0.
 */
package app.core;

public abstract class ConstantsHolder {
    public static final RefCounted zeroValue = FocusLookup.create(0);
}
