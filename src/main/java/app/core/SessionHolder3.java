/*
 * Passes the session lock, graph processor and scope to ContentCompat.checkParameterNotNull with
 * their names, then gives each instance its own monitor object.
 */
package app.core;

import java.util.LinkedHashMap;

public final class SessionHolder3 {
    public final Object monitor;

    public SessionHolder3(SessionLock sessionLock, GraphProcessor graphProcessor, CoroutineScope coroutineScope) {
        ContentCompat.checkParameterNotNull(sessionLock, "sessionLock");
        ContentCompat.checkParameterNotNull(graphProcessor, "graphProcessor");
        ContentCompat.checkParameterNotNull(coroutineScope, "graphScope");
        this.monitor = new Object();
        new LinkedHashMap<>();
    }
}
