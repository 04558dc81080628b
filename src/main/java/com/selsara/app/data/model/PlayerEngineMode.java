package com.selsara.app.data.model;

import core.EnumEntriesHelper;
import app.core.TrackList;

/**
 * Playback engine choices; getEntries returns them in declaration order.
 */
public enum PlayerEngineMode {
    AUTO_HYBRID,
    EXOPLAYER_TURBO,
    LIBVLC_CINEMA;    private static final TrackList ENTRIES = EnumEntriesHelper.entriesOf(values());

            public static TrackList getEntries() {
        return ENTRIES;
    }
}
