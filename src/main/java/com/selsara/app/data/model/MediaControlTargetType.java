/*
 * Six control targets: three category kinds for live, VOD and series content and three single-item
 * kinds, listed by getEntries in declaration order.
 */
package com.selsara.app.data.model;

import core.EnumEntriesHelper;
import kotlin.enums.EnumEntries;

public enum MediaControlTargetType {
    LIVE_CATEGORY,
    VOD_CATEGORY,
    SERIES_CATEGORY,
    LIVE_CHANNEL,
    MOVIE,
    SERIES;    private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

            public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
