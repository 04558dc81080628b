/*
 * Handler callback that sends each message to one of two static handlers chosen by mode U. Mode 0
 * passes V as a flush-command-queue handler; any other mode passes it as a compat controller
 * callback, so V must match the mode or the cast throws.
 */
package androidx.media3.session;

import android.os.Handler;
import android.os.Message;

public final class y0 implements Handler.Callback {
    public final int U;

    public /* synthetic */ y0(int mode, Object target) {
        this.U = mode;
        this.V = target;
    }
    public final Object V;
    @Override
    public final boolean handleMessage(Message msg) {
        switch (this.U) {
            case 0:
                return MediaControllerImplBase.FlushCommandQueueHandler.a((MediaControllerImplBase.FlushCommandQueueHandler) this.V, msg);
            default:
                return MediaControllerImplLegacy.ControllerCompatCallback.a((MediaControllerImplLegacy.ControllerCompatCallback) this.V, msg);
        }
    }
}
