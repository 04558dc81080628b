package com.selsara.app.data.model;

import core.EnumEntriesHelper;
import app.core.TrackList;

/**
 * Playlist source types; getEntries returns them in declaration order.
 */
public enum PlaylistType {
    XTREAM,
    M3U,
    STALKER,
    DEMO;    private static final TrackList ENTRIES = EnumEntriesHelper.entriesOf(values());

            public static TrackList getEntries() {
        return ENTRIES;
    }
}
