/*
 * Session task holding a String V and LibraryParams W. Run forwards them to stub helper F in mode
 * 0, or O otherwise.
 */
package androidx.media3.session;

public final class z2 implements MediaSessionStub.SessionTask {
    public final int U;

    /**
     * The mode is the middle argument i.
     */
    public /* synthetic */ z2(String str, int i, MediaLibraryService.LibraryParams libraryParams) {
        this.U = i;
        this.V = str;
        this.W = libraryParams;
    }
    public final String V;
    public final MediaLibraryService.LibraryParams W;
    @Override
    public final Object run(MediaSessionImpl session, MediaSession.ControllerInfo controller, int i) {
        switch (this.U) {
            case 0:
                return MediaSessionStub.F(V, W, (MediaLibrarySessionImpl) session, controller, i);
            default:
                return MediaSessionStub.O(V, W, (MediaLibrarySessionImpl) session, controller, i);
        }
    }
}
