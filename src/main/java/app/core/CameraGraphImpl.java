/*
 * Holds one camera pipe instance built from a CameraPipeComponent: an id taken from a shared
 * counter, a lock and a closed flag. The session and backend getters and close share the lock and
 * throw once closed is set. createGraph builds a fresh graph component without taking the lock or
 * checking closed.
 */
package app.core;

import android.os.Trace;

public final class CameraGraphImpl {

    public final int id;

    public final Object lock;

    public final CameraPipeComponent graphConfig;

    /**
     * Written only under lock, and only by close; the getters read it under the same lock.
     */
    public boolean closed;

    public CameraGraphImpl(CameraPipeComponent graphConfig) {
        this.graphConfig = graphConfig;
        // getClass() throws here if the shared counter is null; each construction advances that
        // counter once and keeps the value incrementAndGet returns as its id.
        RefCounted counter = CameraPipes.counter;
        counter.getClass();
        this.id = RefCounted.REF_COUNT_UPDATER.incrementAndGet(counter);
        this.lock = new Object();
    }

    public final CameraSessionHandle getSession() {
        CameraSessionHandle session;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            session = (CameraSessionHandle) this.graphConfig.sessionProvider.get();
        }
        return session;
    }

    public final CameraBackendProvider getSessionConfig() {
        CameraBackendProvider backendProvider;
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            backendProvider = (CameraBackendProvider) this.graphConfig.backendProvider.get();
        }
        return backendProvider;
    }

    /**
     * Wraps graph creation in a trace section named "CXCP#CameraGraph-" plus the described camera
     * id; endSection sits in finally so the section closes even if the provider throws.
     */
    public final Closeable2 createGraph(CameraGraphConfig cameraConfig, Label cameraGraphParameters) {
        StringBuilder sb = new StringBuilder("CXCP#CameraGraph-");
        String config = cameraConfig.cameraId;
        String description = CameraId.describe(config);
        sb.append(description);
        String sectionName = sb.toString();
        try {
            Trace.beginSection(sectionName);
            CameraPipeComponent components = this.graphConfig.rootComponent;
            CameraGraphModule graphModuleConfig = new CameraGraphModule(cameraConfig, cameraGraphParameters);
            CameraGraphComponent graphModule = new CameraGraphComponent(components, graphModuleConfig);
            return (Closeable2) graphModule.graphProvider.get();
        } finally {
            Trace.endSection();
        }
    }

    /**
     * A second close throws. shutdown runs before the flag is set, so if shutdown throws, closed
     * stays false and close can be called again.
     */
    public final void close() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("Check failed.");
            }
            ((CameraLifecycleManager) this.graphConfig.lifecycleProvider.get()).shutdown();
            this.closed = true;
        }
    }

    @Override
    public final String toString() {
        // For example, an id of 3 gives "CameraPipe-3".
        return "CameraPipe-" + this.id;
    }
}
