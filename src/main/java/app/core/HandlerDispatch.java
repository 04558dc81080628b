/*
 * Handler callback that routes each message to a static handler on one media3 class chosen by
 * kind, passing the stored target cast to that class. Kinds 0 to 4 select the two concatenating
 * sources, the download manager, the listener set and the notification manager, and any other kind
 * selects the stuck-player detector.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.common.util.StuckPlayerDetector;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.ui.PlayerNotificationManager;

public final class HandlerDispatch implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerDispatch(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                return ConcatenatingMediaSource.b((ConcatenatingMediaSource) this.target, message);
            case 1:
                return ConcatenatingMediaSource2.b((ConcatenatingMediaSource2) this.target, message);
            case 2:
                return DownloadManager.b((DownloadManager) this.target, message);
            case 3:
                return ListenerSet.b((ListenerSet) this.target, message);
            case 4:
                return PlayerNotificationManager.a((PlayerNotificationManager) this.target, message);
            default:
                return StuckPlayerDetector.a((StuckPlayerDetector) this.target, message);
        }
    }
}
