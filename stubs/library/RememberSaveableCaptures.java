// Stand-ins for what ComputeAction's library kinds read: kind 2 is runtime-saveable's
// rememberSaveable side effect (its holder of saver, registry, key, value and inputs, and the
// registry entry it closes), kind 3 an unidentified library builder. Both are internal to their
// libraries; nothing in the app creates those kinds. Members called only.
package app.core;

final class SelectionHolder {
    SelectionKey key;
    String name;
    SelectionConfig config;
    Object extra;
    Object[] args;
    SelectionSession session;

    void reset() {
    }
}

final class SelectionConfig {
}

final class SelectionKey {
}

interface SelectionSession {
}

final class SessionImpl implements SelectionSession {
    void close() {
    }
}

final class ListRequest {
}

interface ListRequestBuilder {
    Object build(ListRequest request, java.util.ArrayList first, java.util.LinkedHashMap map, java.util.List second,
            java.util.ArrayList third);
}
