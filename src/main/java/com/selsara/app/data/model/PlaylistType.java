/*
 * Four playlist source types with no fields of their own; getEntries lists them in declaration
 * order.
 */
package com.selsara.app.data.model;

import core.EnumEntriesHelper;
import kotlin.enums.EnumEntries;

public enum PlaylistType {
    XTREAM,
    M3U,
    STALKER,
    DEMO;    private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

            public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
