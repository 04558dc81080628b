/*
 * Runnable that passes a BasePreloadManager, a media source and a preload listener to one of two
 * static routines on the manager class. Kind 0 uses a, and any other kind uses h.
 */
package app.core;

import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.preload.BasePreloadManager;

public final class PreloadTask implements Runnable {
    public final int kind;
    public final BasePreloadManager manager;
    public final MediaSource source;
    public final PreloadListener listener;

    /**
     * The constructor takes kind as its last argument, after the three values it forwards.
     */
    public PreloadTask(BasePreloadManager basePreloadManager, MediaSource mediaSource, PreloadListener preloadListener, int kind) {
        this.kind = kind;
        this.manager = basePreloadManager;
        this.source = mediaSource;
        this.listener = preloadListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BasePreloadManager.a(this.manager, this.source, this.listener);
                break;
            default:
                BasePreloadManager.h(this.manager, this.source, this.listener);
                break;
        }
    }
}
