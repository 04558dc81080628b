/*
 * Remote controller task bound to one SessionError V. It has three branches: mode 0 calls C, mode
 * 1 calls B, and any other mode calls g. Each gets the error, the controller callback and the int
 * argument.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final /* synthetic */ class z1 implements MediaSessionImpl.RemoteControllerTask {
    public final /* synthetic */ SessionError V;
    public final int U;

    public /* synthetic */ z1(int mode, SessionError sessionError) {
        this.U = mode;
        this.V = sessionError;
    }

    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public final void run(MediaSession.ControllerCb controllerCb, int i) throws RemoteException {
        switch (this.U) {
            case 0:
                MediaSessionImpl.C(this.V, controllerCb, i);
                return;
            case 1:
                MediaSessionImpl.B(this.V, controllerCb, i);
                return;
            default:
                MediaSessionImpl.g(this.V, controllerCb, i);
                return;
        }
    }
}
