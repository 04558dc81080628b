/*
 * Serves two roles, chosen by constructor, that share its fields. Built from a TransitionHandler
 * and PolicyMode, it repeats the handler: maxSize is one iteration length, size is a start offset,
 * and transitionIn and transitionOut fold time into one iteration through computeDelay. Built from
 * a ChangeEvent and a limit, entries is an access-ordered map. trimToSize keeps the summed entry
 * sizes at or below a given bound by evicting least recently accessed entries and reporting each
 * one to the event's sink.
 */
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SizeLimitedCache implements TransitionSpec {
    public final Object policy;
    public final Object entries;
    public long maxSize;
    public long size;

    public SizeLimitedCache(TransitionHandler th, PolicyMode policyMode, long j) {
        this.entries = th;
        this.policy = policyMode;
        int duration = th.getDuration();
        // The iteration length is delay plus duration, scaled by 1,000,000 like the start offset
        // below so that both share a unit.
        this.maxSize = (th.getDelay() + duration) * 1000000L;
        this.size = j * 1000000L;
    }

    @Override
    public final boolean isCacheable() {
        return true;
    }

    public void entryRemoved(Object obj, Object obj2, CacheEntry cacheEntry) {
        PlayerSource playerSource = (PlayerSource) obj;
        CacheEntry cacheEntry2 = (CacheEntry) obj2;
        ((EventSink) ((ChangeEvent) this.policy).sink).onEntryRemoved(playerSource, cacheEntry2.payload, cacheEntry2.metadata, cacheEntry2.size);
    }

    public SizeLimitedCache(ChangeEvent changeEvent, long j) {
        this.policy = changeEvent;
        // Access order (true) keeps the least recently read or written entry first, which is the
        // one trimToSize evicts first.
        this.entries = new LinkedHashMap(0, 0.75f, true);
        this.maxSize = j;
        if (j <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
    }

    public long computeDelay(long offset) {
        long j = this.size;
        // Offsets at or before the start map to 0.
        if (offset + j <= 0) {
            return 0L;
        }
        long j2 = this.maxSize;
        long total = j + offset;
        // With iteration length 1000 and start 0, offset 1200 is iteration 1. That gives 200 under
        // Restart and 2000 - 1200 = 800 otherwise, while offset 2500 is iteration 2 and gives 500
        // in both modes.
        long j3 = total / this.maxSize;
        // In reverse mode every odd iteration runs backwards.
        return ((PolicyMode) this.policy) == PolicyMode.Restart || j3 % 2 == 0 ? total - (j3 * j2) : ((j3 + 1) * j2) - total;
    }

    public TransitionTarget pickTarget(long delta, TransitionTarget start, TransitionTarget fallback, TransitionTarget end) {
        // Past the first iteration the handler's value at that iteration's end is used. With
        // maxSize 1000 and size 0, delta 1500 asks for time 1000, while delta 500 returns
        // fallback.
        return this.size + delta > this.maxSize ? ((TransitionHandler) this.entries).transitionOut(this.maxSize - this.size, start, end, fallback) : fallback;
    }

    public long size() {
        // -1 marks the total as stale. It is recomputed by summing every entry's size, which needs
        // the map-backed constructor.
        if (this.size == -1) {
            long size = 0;
            Iterator it = ((LinkedHashMap) this.entries).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                size += safeSizeOf(entry.getKey(), entry.getValue());
            }
            this.size = size;
        }
        return this.size;
    }

    @Override
    public long getMaxDuration(TransitionTarget source, TransitionTarget target, TransitionTarget intermediate) {
        // The repetition has no finite end.
        return Long.MAX_VALUE;
    }

    public long safeSizeOf(Object obj, Object obj2) {
        try {
            long sizeOf = ((CacheEntry) obj2).size;
            // A negative entry size is rejected, and the catch below also sees this exception.
            if (sizeOf < 0) {
                throw new IllegalStateException(("sizeOf(" + obj + ", " + obj2 + ") returned a negative value: " + sizeOf).toString());
            }
            return sizeOf;
        } catch (Exception e) {
            // Force the total to be recomputed on the next call.
            this.size = -1L;
            throw e;
        }
    }

    @Override
    public TransitionTarget transitionAll(TransitionTarget source, TransitionTarget target, TransitionTarget intermediate) {
        // Asks for the state at the largest representable time.
        return transitionOut(Long.MAX_VALUE, source, target, intermediate);
    }

    @Override
    public TransitionTarget transitionIn(long j, TransitionTarget perspective, TransitionTarget from, TransitionTarget to) {
        return ((TransitionHandler) this.entries).transitionIn(computeDelay(j), perspective, from, pickTarget(j, perspective, to, from));
    }

    @Override
    public TransitionTarget transitionOut(long j, TransitionTarget perspective, TransitionTarget from, TransitionTarget to) {
        return ((TransitionHandler) this.entries).transitionOut(computeDelay(j), perspective, from, pickTarget(j, perspective, to, from));
    }

    public void trimToSize(long maxSize) {
        while (size() > maxSize) {
            Map map = (Map) this.entries;
            if (map.isEmpty()) {
                // An empty map with a cached total of zero ends trimming, while any other total is
                // treated as an error.
                if (size() == 0) {
                    return;
                }
                throw new IllegalStateException("sizeOf() is returning inconsistent values");
            }
            // The first entry in access order is the least recently used one.
            Map.Entry entry = (Map.Entry) CollectionsKt.first(map.entrySet());
            Object key = entry.getKey();
            Object value = entry.getValue();
            map.remove(key);
            // Subtracts from the total read after removal. If sizing fails here, the total resets
            // to -1 and the exception escapes after the entry has already left the map.
            this.size = size() - safeSizeOf(key, value);
            // The sink is told only after the entry is gone, and receives its payload, metadata
            // and size.
            entryRemoved(key, value, null);
        }
    }
}
