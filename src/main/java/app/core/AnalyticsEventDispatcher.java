/*
 * Adapts one stored event time and set of decoder counters into a ListenerSet event, so the same
 * data can be delivered to each registered analytics listener. The kind chosen at construction
 * selects which of four static DefaultAnalyticsCollector methods receives the event time, the
 * counters and the listener.
 */
package app.core;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventDispatcher implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public AnalyticsEventDispatcher(final AnalyticsListener.EventTime eventTime, final DecoderCounters decoderCounters, final int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.counters = decoderCounters;
    }

    @Override
    public final void invoke(final Object obj) {
        // Kinds 0, 1 and 2 each map to their own method, and any other value, negatives included,
        // falls to the default branch.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.v(this.eventTime, counters, (AnalyticsListener)obj);
                return;
            case 1:
                DefaultAnalyticsCollector.Y(this.eventTime, counters, (AnalyticsListener)obj);
                break;
            case 2:
                DefaultAnalyticsCollector.k(this.eventTime, counters, (AnalyticsListener)obj);
                return;
            default:
                DefaultAnalyticsCollector.i(this.eventTime, counters, (AnalyticsListener)obj);
                return;
        }
    }

}
