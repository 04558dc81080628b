/*
 * Immutable holder for three optional camera settings: a device state callback, a capture session
 * listener and an open retry timeout. Equality and hashing cover all three fields and accept
 * nulls, so two configs built from the same objects compare equal and can serve as map keys.
 * toString lists every field.
 */
package app.core;

import android.hardware.camera2.CameraDevice;

public final class CameraInteropConfig {
    public final CameraDevice.StateCallback cameraDeviceStateCallback;
    public final CaptureSessionListener cameraCaptureSessionListener;
    public final OpenRetryTimeout cameraOpenRetryMaxTimeoutNs;

    public CameraInteropConfig(CameraDevice.StateCallback stateCallback, CaptureSessionListener captureSessionListener, OpenRetryTimeout openRetryTimeout) {
        this.cameraDeviceStateCallback = stateCallback;
        this.cameraCaptureSessionListener = captureSessionListener;
        this.cameraOpenRetryMaxTimeoutNs = openRetryTimeout;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CameraInteropConfig)) {
            return false;
        }
        CameraInteropConfig cameraInteropConfig = (CameraInteropConfig) obj;
        // All three fields must match through ComposeSupport.areEqual; the timeout is compared as
        // a whole object.
        return ComposeSupport.areEqual(this.cameraDeviceStateCallback, cameraInteropConfig.cameraDeviceStateCallback) && ComposeSupport.areEqual(this.cameraCaptureSessionListener, cameraInteropConfig.cameraCaptureSessionListener) && ComposeSupport.areEqual(this.cameraOpenRetryMaxTimeoutNs, cameraInteropConfig.cameraOpenRetryMaxTimeoutNs);
    }

    /**
     * Combines the fields with the usual multiplier 31, counting a null field as 0, so all three
     * null gives 0. The timeout adds the hash of its wrapped value through
     * OpenRetryTimeout.hashCode rather than its own hashCode.
     */
    public final int hashCode() {
        CameraDevice.StateCallback stateCallback = this.cameraDeviceStateCallback;
        int hashCode = (stateCallback == null ? 0 : stateCallback.hashCode()) * 31;
        CaptureSessionListener captureSessionListener = this.cameraCaptureSessionListener;
        int hashCode2 = (hashCode + (captureSessionListener == null ? 0 : captureSessionListener.hashCode())) * 31;
        OpenRetryTimeout openRetryTimeout = this.cameraOpenRetryMaxTimeoutNs;
        return hashCode2 + (openRetryTimeout != null ? OpenRetryTimeout.hashCode(openRetryTimeout.value) : 0);
    }

    public final String toString() {
        return "CameraInteropConfig(cameraDeviceStateCallback=" + this.cameraDeviceStateCallback + ", cameraCaptureSessionListener=" + this.cameraCaptureSessionListener + ", cameraOpenRetryMaxTimeoutNs=" + this.cameraOpenRetryMaxTimeoutNs + ")";
    }
}
