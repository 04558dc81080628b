/*
 * Tracks at most one pending start offset, with -1 meaning idle. startIfIdle records the buffer's
 * current offset and lowers earliestOffset to it when needed. takeSegments resets the request to
 * idle and returns the segments collected from that offset.
 */
package app.core;

import app.core.m70;
import app.core.rk0;

public final class PendingSegmentRequest extends PendingRequest {
    public long pendingStart = -1;
    public m70 pendingBuffer;
    
    @Override
    public final boolean startIfIdle(SegmentContext segmentBuffer) {
        SegmentBuffer buffer = (SegmentBuffer) segmentBuffer;
        if (pendingStart >= 0) {
            return false;
        }
        long offset = buffer.currentOffset;
        if (offset < buffer.earliestOffset) {
            buffer.earliestOffset = offset;
        }
        pendingStart = offset;
        
        return true;
    }
    
    @Override
    public final rk0[] takeSegments(SegmentContext segmentBuffer) {
        SegmentBuffer buffer = (SegmentBuffer) segmentBuffer;
        long offset = pendingStart;
        pendingStart = -1;
        pendingBuffer = null;
        return buffer.collectSegments(offset);
    }
}
