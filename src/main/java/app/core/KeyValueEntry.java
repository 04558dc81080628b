/*
 * Entry that pairs an EntryKey with a value fixed at construction and returns both through
 * AbstractEntry's getKey and getValue.
 */
package app.core;

public final class KeyValueEntry extends AbstractEntry {
    public KeyValueEntry(EntryKey key, Object value) {
        super(0);
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    public final EntryKey key;
    public final Object value;
}
