/*
 * Task that discards an HTTP/2 stream. It skips skipBytes from the source, resets the stream with
 * code 9, then removes the stream id from the connection's pendingPushStreams. computeNextRun
 * returns -1 on both the success path and the IOException path.
 */
package app.core;

import java.io.IOException;

public final class DiscardStreamTask extends NamedTask {
    public final Http2Connection cache;
    public final int streamId;
    public final BufferedSource source;
    public final int skipBytes;

    public DiscardStreamTask(String str, Http2Connection http2Connection, int i, BufferedSource bufferedSource, int i2, boolean z) {
        super(str, true);
        this.cache = http2Connection;
        this.streamId = i;
        this.source = bufferedSource;
        this.skipBytes = i2;
    }

    @Override
    public final long computeNextRun() {
        try {
            Http2Writer http2Writer = this.cache.pushHandler;
            BufferedSource bufferedSource = this.source;
            http2Writer.getClass();
            bufferedSource.skip(this.skipBytes);
            this.cache.frameWriter.resetStream(this.streamId, 9);
            // The removal holds the connection's monitor, since pendingPushStreams is a field of
            // the shared connection object.
            synchronized (this.cache) {
                this.cache.pendingPushStreams.remove(this.streamId);
            }
            return -1L;
        } catch (IOException e) {
            return -1L;
        }
    }
}
