/*
 * Holds one event time and one playback error as a ListenerSet event; when invoked, it casts the
 * listener to AnalyticsListener and passes all three to a static DefaultAnalyticsCollector method
 * picked by kind.
 */
package app.core;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final PlaybackException error;

    public AnalyticsEventInvoker(AnalyticsListener.EventTime eventTime, PlaybackException error, int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.error = error;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener.EventTime eventTime = this.eventTime;
        PlaybackException error = this.error;
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        // Kind 0 selects S, and every other value, negatives included, goes to f, so 0 is the only
        // kind told apart.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.S(eventTime, error, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.f(eventTime, error, analyticsListener);
                return;
        }
    }
}
