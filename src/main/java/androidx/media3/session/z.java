/*
 * Holds one TrackSelectionParameters value and serves two roles with it.
 */
package androidx.media3.session;

import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.ListenerSet;

public final /* synthetic */ class z implements ListenerSet.Event, MediaSessionImpl.RemoteControllerTask {
    public final /* synthetic */ TrackSelectionParameters U;

    public z(TrackSelectionParameters trackSelectionParameters) {
        this.U = trackSelectionParameters;
    }

    /**
     * As a ListenerSet event, it hands the parameters to each registered listener, which must be a
     * Player.Listener or the cast throws.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        MediaControllerImplBase.d(this.U, (Player.Listener) obj);
    }

    /**
     * As a remote controller task, it passes the same parameters, the controller callback and the
     * int argument to the session's player-listener helper.
     */
    @Override // androidx.media3.session.MediaSessionImpl.RemoteControllerTask
    public void run(MediaSession.ControllerCb controllerCb, int i) {
        MediaSessionImpl.PlayerListener.e(this.U, controllerCb, i);
    }
}
