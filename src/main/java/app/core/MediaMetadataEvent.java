/*
 * ListenerSet event carrying an event time and MediaMetadata. invoke hands both, with the
 * listener, to DefaultAnalyticsCollector.B when type is 0 and to DefaultAnalyticsCollector.o for
 * any other type.
 */
package app.core;

import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class MediaMetadataEvent implements ListenerSet.Event {
    public final int type;
    public final AnalyticsListener.EventTime eventTime;
    public final MediaMetadata metadata;

    public MediaMetadataEvent(AnalyticsListener.EventTime eventTime, MediaMetadata metadata, int type) {
        this.type = type;
        this.eventTime = eventTime;
        this.metadata = metadata;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.B(this.eventTime, this.metadata, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.o(this.eventTime, this.metadata, (AnalyticsListener) obj);
                break;
        }
    }
}
