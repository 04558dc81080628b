/*
 * Immutable request holding streams, parameter and extra maps, listeners and an optional template.
 * The constructor takes a bit mask that replaces chosen arguments with empty read-only defaults.
 * toString shows the streams, the formatted template when there is one, and the hex identity hash.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StreamRequest {
    public final List listeners;
    public final Map parameters;
    public final Map extras;
    public final List streams;
    public final StreamTemplate template;

    public StreamRequest(List streams, LinkedHashMap linkedHashMap, LinkedHashMap linkedHashMap2, ArrayList arrayList, StreamTemplate streamTemplate, int i) {
        List listenerList = arrayList;
        Map extraMap = linkedHashMap2;
        Map parameterMap = linkedHashMap;
        EmptyReadOnlyMap emptyMap = EmptyReadOnlyMap.EMPTY;
        // Bits of i mark which arguments take their default value
        if ((i & 2) != 0) {
            parameterMap = emptyMap;
        }
        if ((i & 4) != 0) {
            extraMap = emptyMap;
        }
        if ((i & 8) != 0) {
            listenerList = EmptyReadOnlyList.EMPTY;
        }
        // These checks run after the defaults are applied. For example, mask 6 replaces both maps
        // with the empty map, so only listeners has to be non-null.
        Checks.checkParameterNotNull(parameterMap, "parameters");
        Checks.checkParameterNotNull(extraMap, "extras");
        Checks.checkParameterNotNull(listenerList, "listeners");
        // Bit 16 forces the template to null whatever was passed. Bit 1 is not tested, so streams
        // are always used as given.
        StreamTemplate templateValue = (i & 16) != 0 ? null : streamTemplate;
        this.streams = streams;
        this.parameters = parameterMap;
        this.extras = extraMap;
        this.listeners = listenerList;
        this.template = templateValue;
    }

    public final String toString() {
        StreamTemplate streamTemplate = this.template;
        return "Request(streams=" + this.streams + (streamTemplate == null ? "" : ", template=" + StreamTemplate.format(streamTemplate.value)) + ")@" + Integer.toHexString(hashCode());
    }
}
