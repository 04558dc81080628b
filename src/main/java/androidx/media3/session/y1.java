/*
 * Remote controller task bound to one PendingIntent V. Each run passes that intent, the controller
 * callback and the int argument to one of two static session helpers: q for mode 0, z for any
 * other mode U.
 */
package androidx.media3.session;

import android.app.PendingIntent;
import android.os.RemoteException;

public final class y1 implements MediaSessionImpl.RemoteControllerTask {
    public final int U;

    public /* synthetic */ y1(int mode, PendingIntent pendingIntent) {
        this.U = mode;
        this.V = pendingIntent;
    }
    public final PendingIntent V;
    @Override
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        switch (this.U) {
            case 0:
                MediaSessionImpl.q(this.V, controllerCb, i);
                return;
            default:
                MediaSessionImpl.z(this.V, controllerCb, i);
                return;
        }
    }
}
