/*
 * Turns an iterator of Map.Entry objects into one over keys when mode is 0, or over values for any
 * other mode.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapEntryIterator extends IteratorBase {
    public final int mode;

    public MapEntryIterator(Iterator it, int i) {
        super(it);
        this.mode = i;
    }

    @Override
    public final Object map(Object from) {
        Object value;
        switch (this.mode) {
            case 0:
                // Elements that are not Map.Entry instances throw ClassCastException here.
                Map.Entry entry = (Map.Entry) from;
                value = entry.getKey();
                break;
            default:
                Map.Entry entry2 = (Map.Entry) from;
                value = entry2.getValue();
                break;
        }
        return value;
    }
}
