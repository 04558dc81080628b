/*
 * Returns the camera backend registered under the fixed name "CXCP-Camera2" in the q10 held from
 * construction. The lookup runs inside an Android Trace section, and the section is closed in
 * finally, so it ends even when the lookup throws. If no backend is found, the method throws
 * rather than returning null.
 */
package app.core;

import android.os.Trace;

import app.core.o10;
import app.core.p10;
import app.core.q10;
import app.core.x22;

public final class CameraBackendProvider {

    public final q10 backends;

    public CameraBackendProvider(q10 backends) {
        x22.Z(backends, "cameraBackends");
        this.backends = backends;
    }

    public final o10 getCameraBackend() {
        q10 backends = this.backends;
        try {
            Trace.beginSection("getCameraBackend");
            // getClass() throws NullPointerException when backends.d is null, which stops the
            // lookup before it starts.
            backends.d.getClass();
            String name = "CXCP-Camera2";
            o10 backend = backends.a(name);
            if (backend != null) {
                return backend;
            }
            // The message includes the name as rendered by p10.a.
            throw new IllegalStateException(("Failed to load CameraBackend " + p10.a(name)).toString());
        } finally {
            Trace.endSection();
        }
    }
}
