/*
 * Remote session task that carries a surface callback V and two ints W and X. Each run forwards
 * these, the IMediaSession and the int argument to helper a or b of the surface callback, chosen
 * by mode U.
 */
package androidx.media3.session;

import android.os.RemoteException;

public final /* synthetic */ class z0 implements MediaControllerImplBase.RemoteSessionTask {
    public final /* synthetic */ MediaControllerImplBase.SurfaceCallback V;
    public final /* synthetic */ int W;
    public final /* synthetic */ int X;
    public final int U;

    /**
     * The mode is the last constructor argument (i3), not the first. The two ints keep their order
     * as W and X.
     */
    public /* synthetic */ z0(MediaControllerImplBase.SurfaceCallback surfaceCallback, int i, int i2, int i3) {
        this.U = i3;
        this.V = surfaceCallback;
        this.W = i;
        this.X = i2;
    }

    @Override // androidx.media3.session.MediaControllerImplBase.RemoteSessionTask
    public final void run(IMediaSession iMediaSession, int i) throws RemoteException {
        switch (this.U) {
            case 0:
                MediaControllerImplBase.SurfaceCallback.a(this.V, this.W, this.X, iMediaSession, i);
                return;
            default:
                MediaControllerImplBase.SurfaceCallback.b(this.V, this.W, this.X, iMediaSession, i);
                return;
        }
    }
}
