/*
 * Describes a camera capture session: submitting single, burst and repeating CaptureRequests with
 * a CaptureListener, aborting captures, and reading the input surface, the session configuration
 * and the closed or ready state. Each submitting method may throw CameraAccessException.
 */
package app.core;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import java.util.List;

public interface CaptureSessionHandle extends Unwrappable, AutoCloseable {
    Integer capture(CaptureRequest captureRequest, CaptureListener captureListener) throws CameraAccessException;

    /**
     * Takes a raw List, so the element types of the burst are not checked at compile time; the
     * same holds for abortCaptures and setRepeatingBurst.
     */
    Integer captureBurst(List list, CaptureListener captureListener) throws CameraAccessException;

    boolean abortCaptures(List list);

    Surface getInputSurface();

    CaptureSessionInfo getSessionConfig();

    boolean isClosed();

    boolean isReady();

    Integer setRepeating(CaptureRequest captureRequest, CaptureListener captureListener) throws CameraAccessException;

    Integer setRepeatingBurst(List list, CaptureListener captureListener) throws CameraAccessException;
}
