/*
 * Builds a CameraGraphImpl from a CameraConfig. The factory, thread holder and component are
 * created inside a system trace section named "CameraPipe".
 */
package app.core;

import android.os.Trace;

public abstract class CameraPipes {
    public static final RefCounted ZERO_STATE = FocusLookup.refCounted(0);

    public static final CameraGraphImpl createCameraPipe(CameraConfig cameraConfig) {

        CameraGraphImpl cameraGraphImpl;
        CameraComponent component;
        IndexedLambda factory = null;
        ThreadConfigHolder threads = null;

        try {
            Trace.beginSection("CameraPipe");
            factory = new IndexedLambda(12, cameraConfig);
            threads = new ThreadConfigHolder(cameraConfig.threadConfig);
            component = new CameraComponent(factory, threads);
        } finally {
            // Ending the section in finally keeps begin and end paired even if construction
            // throws. The graph itself is built after the section closes.
            Trace.endSection();
        }

        cameraGraphImpl = new CameraGraphImpl(component);
        return cameraGraphImpl;
    }
}
