/*
 * Wraps one analytics callback so the same event time, format and decoder reuse evaluation can be
 * passed to each AnalyticsListener in a ListenerSet. The kind number chosen at construction
 * decides which of two static DefaultAnalyticsCollector methods receives them.
 */
package app.core;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsEventInvoker2 implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation reuseEvaluation;

    public AnalyticsEventInvoker2(AnalyticsListener.EventTime eventTime, Format format, DecoderReuseEvaluation reuseEvaluation, int i) {
        this.kind = i;
        this.eventTime = eventTime;
        this.format = format;
        this.reuseEvaluation = reuseEvaluation;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 goes to x, and every other value, not only 1, goes to l. Both receive the three
        // captured values plus obj cast to AnalyticsListener, so a non-listener argument fails
        // with ClassCastException.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.x(this.eventTime, this.format, this.reuseEvaluation, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.l(this.eventTime, this.format, this.reuseEvaluation, (AnalyticsListener) obj);
                break;
        }
    }
}
