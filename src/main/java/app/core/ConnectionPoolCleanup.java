/*
 * Task whose computeNextRun does one of three jobs chosen by modeType. Mode 0 writes a ping on an
 * Http2Session and closes the session with an error if the write throws IOException. Mode 1 makes
 * one cleanup pass over PooledConnections, evicting at most one idle connection. Any other mode
 * calls handle on a ClickHandler. The return value is -1 in modes 0 and 2 and when the pool has
 * nothing to watch. Otherwise it is a delay in nanoseconds, with 0 meaning another pass is wanted
 * at once.
 */
package app.core;

import java.io.IOException;
import java.net.Socket;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class ConnectionPoolCleanup extends NamedTask {
    public final int modeType;
    public final Object connection;

    public ConnectionPoolCleanup(String name, Object connection, int modeType) {
        super(name, true);
        this.modeType = modeType;
        this.connection = connection;
    }

    /**
     * Shortcut for the pool-cleanup mode.
     */
    public ConnectionPoolCleanup(PooledConnections pool, String name) {
        super(name, true);
        this.modeType = 1;
        this.connection = pool;
    }

    @Override
    public long computeNextRun() {
        switch (this.modeType) {
            case 0:
                Http2Session http2Connection = (Http2Session) this.connection;
                try {
                    http2Connection.frameWriter.writePing(2, 0, false);
                } catch (IOException e) {
                    // A failed ping write does not propagate; the session is closed with the
                    // exception instead.
                    http2Connection.closeWithError(2, 2, e);
                }
                return -1L;
            case 1:
                PooledConnections realConnectionPool = (PooledConnections) this.connection;
                long nanoTime = System.nanoTime();
                Iterator<PooledConnection> it = ((ConcurrentLinkedQueue<PooledConnection>) realConnectionPool.connections).iterator();
                // Starting at Long.MIN_VALUE makes the first idle connection the candidate, so the
                // longest-idle one ends up in realConnection.
                long j = Long.MIN_VALUE;
                PooledConnection realConnection = null;
                int i = 0;
                int i2 = 0;
                while (it.hasNext()) {
                    PooledConnection connection = it.next();
                    // Each connection is locked while its call count and idle time are read; i2
                    // counts busy ones, i idle ones.
                    synchronized (connection) {
                        if (realConnectionPool.activeCallCount(connection, nanoTime) > 0) {
                            i2++;
                        } else {
                            i++;
                            long j2 = nanoTime - connection.idleAtNanos;
                            if (j2 > j) {
                                j = j2;
                                realConnection = connection;
                            }
                        }
                    }
                }
                long j3 = realConnectionPool.keepAliveNanos;
                // Nothing is evicted while the longest idle time is under keepAliveNanos and the
                // idle count is within the limit. The wait is then the time until that connection
                // expires; for example, a keep-alive of 300 s with 100 s idle returns 200 s. With
                // only busy connections it waits a full keep-alive, and with none it returns -1.
                if (j < j3 && i <= realConnectionPool.maxIdleConnections) {
                    if (i > 0) {
                        return j3 - j;
                    }
                    if (i2 > 0) {
                        return j3;
                    }
                    return -1L;
                }
                // With no idle connection j is still Long.MIN_VALUE, so a null candidate here
                // needs maxIdleConnections below zero; requireNonNull then throws.
                Objects.requireNonNull(realConnection);
                synchronized (realConnection) {
                    // Rechecked under the lock: if the candidate gained an allocation, or its
                    // idleAtNanos moved since j was computed, 0 asks for an immediate rescan
                    // instead of evicting.
                    if (!realConnection.allocations.isEmpty()) {
                        return 0L;
                    }
                    if (realConnection.idleAtNanos + j != nanoTime) {
                        return 0L;
                    }
                    // Marking and removing happen under the connection's lock so no exchange can
                    // start on it in between.
                    realConnection.noNewExchanges = true;
                    ((ConcurrentLinkedQueue) realConnectionPool.connections).remove(realConnection);
                }
                // The socket is closed after the lock is released.
                Socket socket = realConnection.socket;
                Objects.requireNonNull(socket);
                SocketUtils.closeQuietly(socket);
                // Once the pool is empty, its cleanup queue's tasks are cancelled.
                if (((ConcurrentLinkedQueue) realConnectionPool.connections).isEmpty()) {
                    ((CleanupQueue) realConnectionPool.cleanupQueue).cancelAll();
                }
                // 0 lets the next pass evict another connection without waiting.
                return 0L;
            default:
                ((ClickHandler) this.connection).handle();
                return -1L;
        }
    }
}
