/*
 * Defers one of five callbacks so it can run later as a Runnable, with kind choosing which call
 * run makes on the four stored objects. Kinds 0 and 1 forward a preload outcome to
 * BasePreloadManager static helpers, one for a MediaItem and one for a MediaSource. Kinds 2 and 3
 * forward a completed or failed camera capture to the wrapped capture callback. Any other kind
 * releases a texture-view surface and clears that view's state.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;

public final class CallbackRunnable implements Runnable {
    /**
     * Branch selector for run; values outside 0 to 3 take the texture-view cleanup path.
     */
    public final int kind;
    public final Object target;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * The argument order differs from the field order: the int comes last but is stored as kind,
     * and obj becomes target.
     */
    public CallbackRunnable(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BasePreloadManager.i((BasePreloadManager) this.target, (MediaItem) this.secondArg, (PreloadStatus) this.thirdArg, (PreloadException) this.fourthArg);
                return;
            case 1:
                BasePreloadManager.j((BasePreloadManager) this.target, (MediaSource) this.secondArg, (PreloadStatus) this.thirdArg, (PreloadException) this.fourthArg);
                return;
            case 2:
                CaptureCallbackWrapper captureCallbackWrapper = (CaptureCallbackWrapper) this.target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.secondArg;
                CaptureRequest captureRequest = (CaptureRequest) this.thirdArg;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.fourthArg;
                captureCallbackWrapper.callback.onCaptureCompleted(cameraCaptureSession, captureRequest, totalCaptureResult);
                return;
            case 3:
                CaptureCallbackWrapper captureCallbackWrapper2 = (CaptureCallbackWrapper) this.target;
                CameraCaptureSession cameraCaptureSession2 = (CameraCaptureSession) this.secondArg;
                CaptureRequest captureRequest2 = (CaptureRequest) this.thirdArg;
                CaptureFailure captureFailure = (CaptureFailure) this.fourthArg;
                captureCallbackWrapper2.callback.onCaptureFailed(cameraCaptureSession2, captureRequest2, captureFailure);
                return;
            default:
                TextureViewHost textureView = (TextureViewHost) this.target;
                Surface surface = (Surface) this.secondArg;
                SurfaceRequestHandle request = (SurfaceRequestHandle) this.thirdArg;
                SurfaceOutput output = (SurfaceOutput) this.fourthArg;
                CinemaUiUtils.logDebugTag("TextureViewImpl");
                // The pending signal fires once and is then nulled, so a second run on the same
                // view cannot fire it again.
                PendingSignal pending = textureView.pendingSignal;
                if (pending != null) {
                    pending.fire();
                    textureView.pendingSignal = null;
                }
                surface.release();
                // request and output are cleared only when they are still the instances captured
                // here, so a newer request or output set on the view in the meantime is left in
                // place.
                if (textureView.request == request) {
                    textureView.request = null;
                }
                if (textureView.output == output) {
                    textureView.output = null;
                    return;
                }
                return;
        }
    }
}
