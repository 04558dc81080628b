/*
 * Wraps one analytics event so that a ListenerSet can deliver it to each AnalyticsListener. The
 * event is an event time, a name and two long values. The kind selector decides which static
 * forwarding routine in DefaultAnalyticsCollector receives these stored arguments along with the
 * listener.
 */
package app.core;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

public final class AnalyticsDispatch implements ListenerSet.Event {
    public final int kind;
    public final AnalyticsListener.EventTime time;
    public final String name;
    public final long value;
    public final long extra;

    public AnalyticsDispatch(AnalyticsListener.EventTime eventTime, String name, long value, long extra, int kind) {
        this.kind = kind;
        this.time = eventTime;
        this.name = name;
        this.value = value;
        this.extra = extra;
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public final void invoke(Object obj) {
        // Kind 0 goes to a0. Every other kind value, not only 1, falls through to d.
        switch (this.kind) {
            case 0:
                DefaultAnalyticsCollector.a0(this.time, this.name, this.value, this.extra, (AnalyticsListener) obj);
                break;
            default:
                DefaultAnalyticsCollector.d(this.time, this.name, this.value, this.extra, (AnalyticsListener) obj);
                break;
        }
    }
}
