/*
 * Wraps a string whose toString returns the text unchanged; EMPTY is a shared constant from
 * FocusLookup.
 */
package app.core;

public final class Label {
    public final String text;
    public static final RefCounted EMPTY = FocusLookup.create(0);

    public Label(String string) {
        this.text = string;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
