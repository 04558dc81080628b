/*
 * Listener event that hands a preload failure to a PreloadManagerListener when a media3
 * ListenerSet dispatches it. The kind given at construction picks which of two static
 * BasePreloadManager methods receives the error and the listener.
 */
package app.core;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;
import androidx.media3.exoplayer.source.preload.PreloadException;
import androidx.media3.exoplayer.source.preload.PreloadManagerListener;

public final class PreloadErrorEvent implements ListenerSet.Event {
    public final int kind;
    public final PreloadException error;

    public PreloadErrorEvent(PreloadException preloadException, int i) {
        this.kind = i;
        this.error = preloadException;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BasePreloadManager.b(this.error, (PreloadManagerListener) obj);
                break;
            // Any kind other than 0 is routed to the second method.
            default:
                BasePreloadManager.g(this.error, (PreloadManagerListener) obj);
                break;
        }
    }
}
