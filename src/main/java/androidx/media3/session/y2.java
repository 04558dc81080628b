/*
 * Session task that wraps another task V and forwards it with the session, controller info and int
 * to a static stub helper. Mode 0 first casts the session to MediaLibrarySessionImpl, so in that
 * mode a plain session throws.
 */
package androidx.media3.session;

public final class y2 implements MediaSessionStub.SessionTask {
    public final int U;
    public final MediaSessionStub.SessionTask V;

    public /* synthetic */ y2(MediaSessionStub.SessionTask task, int mode) {
        this.U = mode;
        this.V = task;
    }

    @Override
    public final Object run(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, int i) {
        switch (this.U) {
            case 0:
                return MediaSessionStub.P(this.V, (MediaLibrarySessionImpl) mediaSessionImpl, controllerInfo, i);
            default:
                return MediaSessionStub.p0(this.V, mediaSessionImpl, controllerInfo, i);
        }
    }
}
