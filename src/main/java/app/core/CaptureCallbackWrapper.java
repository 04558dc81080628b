/*
 * Carries a camera2 CaptureCallback inside a CameraCaptureBase subtype, so it can go wherever that
 * base type is expected.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackWrapper extends CameraCaptureBase {
    public final CameraCaptureSession.CaptureCallback callback;

    public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback callback) {
        this.callback = callback;
    }
}
