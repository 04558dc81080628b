/*
 * A map-entry view whose key passes straight through from the wrapped entry. Its value is
 * recomputed on every `getValue` call by handing the entry's key and raw value to the mapper.
 */
package app.core;

import java.util.Map;

public final class MappedEntry extends EntryBase {
    public final Map.Entry entry;
    public final EntryMapper mapper;

    public MappedEntry(Map.Entry entry, EntryMapper mapper) {
        super(0);
        this.entry = entry;
        this.mapper = mapper;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        Map.Entry entry = this.entry;
        Object key = entry.getKey();
        Object value = entry.getValue();
        // Nothing is cached, so each call invokes `transformValue` again.
        return this.mapper.transformValue(key, value);
    }
}
