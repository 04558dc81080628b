/*
 * Deferred call carrying a target, an argument and a long time, dispatched by kind.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;
    public final long time;

    public TaskRunnable(Object target, Object arg, long time, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.time = time;
    }

    public final void run() {
        switch (kind) {
            case 0:
                CaptureCallbackWrapper wrapper = (CaptureCallbackWrapper) this.target;
                CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.arg;
                // Target and arg are cast by kind, so a mismatched pair throws ClassCastException
                // when run; -1 goes as the sequence id and time as the frame number.
                wrapper.callback.onCaptureSequenceCompleted(cameraCaptureSession, -1, this.time);
                return;
            case 1:
                TimedEventHandler handler = (TimedEventHandler) this.target;
                TimedEvent event = (TimedEvent) this.arg;
                handler.onTimedEvent(event, this.time);
                return;
            default:
                // Any kind other than 0 and 1 passes target, arg and time to EventDispatcher.j.
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) this.target, this.arg, this.time);
                return;
        }
    }
}
