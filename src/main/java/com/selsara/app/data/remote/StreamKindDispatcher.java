/*
 * Routes each streamed JSON item to the parser for one stream kind, passing along the client and
 * category fixed at construction together with the reader and running count it receives.
 */
package com.selsara.app.data.remote;

import android.util.JsonReader;

import app.core.SuspendFunction2;

/**
 * Dispatcher for the Xtream stream parsers (kind: 0=live, 1=series, otherwise vod).
 */
public final class StreamKindDispatcher implements SuspendFunction2 {
    public final int kind; public final XtreamClient client; public final String categoryId;
    public StreamKindDispatcher(XtreamClient c, String cat, int k) { this.kind = k; this.client = c; this.categoryId = cat; }
    /**
     * Kind 0 picks the live parser, 1 the series parser and any other value the VOD parser; a
     * reader that is not a JsonReader or a count that is not an Integer throws ClassCastException
     * at the cast.
     */
    @Override public final Object invoke(Object reader, Object totalCountActual) {
        switch (kind) {
            case 0: return XtreamClient$streamLiveStreams$2.parseLiveStream(client, categoryId, (JsonReader) reader, (Integer) totalCountActual);
            case 1: return XtreamClient$streamSeries$2.parseSeriesItem(client, categoryId, (JsonReader) reader, (Integer) totalCountActual);
            default: return XtreamClient$streamVodStreams$2.parseVodStream(client, categoryId, (JsonReader) reader, (Integer) totalCountActual);
        }
    }
}
