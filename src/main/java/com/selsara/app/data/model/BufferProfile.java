/*
 * Bundles three buffering presets, each a label plus five millisecond timings read through
 * getters. getEntries returns them in declaration order, from the smallest buffers to the largest.
 */
package com.selsara.app.data.model;

import core.EnumEntriesHelper;
import kotlin.enums.EnumEntries;

public enum BufferProfile {

    /**
     * In each of the three presets, minBufferMs < maxBufferMs and bufferForPlaybackMs <
     * bufferAfterRebufferMs < vlcNetworkCachingMs. For example, BALANCED gives 5000 < 45000 and
     * 450 < 1000 < 1500.
     */
    INSTANT_ZAP("Instant Zap (Ultra-Fast)", 2000, 20000, 200, 500, 600),
    BALANCED("Balanced Pro (Recommended)", 5000, 45000, 450, 1000, 1500),
    CINEMA_MAX("Cinema Anti-Freeze (4K Max)", 15000, 90000, 1000, 2000, 3500);

    private final int bufferAfterRebufferMs;
    private final int bufferForPlaybackMs;
    private final String label;
    private final int maxBufferMs;
    private final int minBufferMs;
    private final int vlcNetworkCachingMs;    private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

        public final int getBufferAfterRebufferMs() {
        return this.bufferAfterRebufferMs;
    }

    public final int getBufferForPlaybackMs() {
        return this.bufferForPlaybackMs;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getMaxBufferMs() {
        return this.maxBufferMs;
    }

    public final int getMinBufferMs() {
        return this.minBufferMs;
    }

    public final int getVlcNetworkCachingMs() {
        return this.vlcNetworkCachingMs;
    }

    /**
     * Parameter order is label, min, max, playback, after-rebuffer, caching. A swapped pair would
     * silently mix timings, because all five are int.
     */
    BufferProfile(String label, int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferAfterRebufferMs, int vlcNetworkCachingMs) {
        this.label = label;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferAfterRebufferMs = bufferAfterRebufferMs;
        this.vlcNetworkCachingMs = vlcNetworkCachingMs;
    }

    public static EnumEntries<BufferProfile> getEntries() {
        return ENTRIES;
    }
}
