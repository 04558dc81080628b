package com.selsara.app.data.model;

import core.EnumEntriesHelper;
import app.core.TrackList;

/**
 * The three content kinds; getEntries keeps declaration order.
 */
public enum MediaKind {
    LIVE,
    VOD,
    SERIES;    private static final TrackList ENTRIES = EnumEntriesHelper.entriesOf(values());

            public static TrackList getEntries() {
        return ENTRIES;
    }
}
