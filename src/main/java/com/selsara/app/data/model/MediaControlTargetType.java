package com.selsara.app.data.model;

import core.EnumEntriesHelper;
import app.core.TrackList;

/**
 * Things a media control can point at: a category of each media kind, or a single channel, movie
 * or series.
 */
public enum MediaControlTargetType {
    LIVE_CATEGORY,
    VOD_CATEGORY,
    SERIES_CATEGORY,
    LIVE_CHANNEL,
    MOVIE,
    SERIES;    private static final TrackList ENTRIES = EnumEntriesHelper.entriesOf(values());

            public static TrackList getEntries() {
        return ENTRIES;
    }
}
