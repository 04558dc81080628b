/*
 * Runs one of three static callbacks chosen by index, passing the stored target cast to that
 * callback's type together with the stored boolean.
 */
package app.core;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.offline.DownloadHelper;
import androidx.media3.exoplayer.source.preload.PreCacheHelper;

public final class BooleanActionRunnable implements Runnable {
    public final int index;
    public final Object target;
    public final boolean value;

    public BooleanActionRunnable(int i, Object obj, boolean z) {
        this.index = i;
        this.target = obj;
        this.value = z;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) this.target, this.value);
                return;
            case 1:
                DownloadHelper.d((DownloadHelper) this.target, this.value);
                return;
            // Every index other than 0 or 1, negatives included, lands here, so target must then
            // be a PreCacheHelper or the cast throws ClassCastException.
            default:
                PreCacheHelper.c((PreCacheHelper) this.target, this.value);
                return;
        }
    }
}
