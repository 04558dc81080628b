/*
 * Guards a session graph with a monitor object created per instance, which snapshot enters before
 * it returns.
 */
package app.core;

import java.util.LinkedHashSet;
import java.util.List;

public final class SessionGraphGuard {
   public final Object lock;

   public SessionGraphGuard(SessionLock sessionLock, GraphProcessor graphProcessor, AsyncScope graphScope) {
      this.lock = new Object();
      new LinkedHashSet<>();
   }

   public final List snapshot() {
      synchronized (this.lock) {}
      return null;
   }
}
