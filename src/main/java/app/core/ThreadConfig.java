/*
 * Carries an optional camera executor and compares, hashes and prints instances by that executor
 * alone.
 */
package app.core;

import java.util.concurrent.Executor;

public final class ThreadConfig {
    public final Executor cameraExecutor;

    // Bit 8 of the mask means the camera executor was left at its default (null).
    public ThreadConfig(CameraThreadExecutor executor, int i) {
        CameraThreadExecutor cameraExecutor = (i & 8) != 0 ? null : executor;
        this.cameraExecutor = cameraExecutor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            ThreadConfig threadConfig = obj instanceof ThreadConfig ? (ThreadConfig) obj : null;
            // Two configs are equal when Checks.areEqual accepts their executors, including when
            // both are null. Any argument that is not a ThreadConfig gives false.
            if (threadConfig == null || !Checks.areEqual(this.cameraExecutor, threadConfig.cameraExecutor)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Executor executor = this.cameraExecutor;
        // A null executor hashes to 0, so every config built with bit 8 set has hash 0.
        return (executor == null ? 0 : executor.hashCode()) * 29791;
    }

    @Override
    public final String toString() {
        // Only the camera executor varies, and every other field is printed as a fixed null.
        return "ThreadConfig(defaultLightweightExecutor=null, defaultBackgroundExecutor=null, defaultBlockingExecutor=null, defaultCameraExecutor=" + this.cameraExecutor + ", defaultCameraHandler=null, defaultCameraHandlerFn=null, testOnlyScope=null)";
    }
}
