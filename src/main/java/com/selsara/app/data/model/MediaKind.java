/*
 * Three content kinds, LIVE, VOD and SERIES, with getEntries returning them in declaration order.
 */
package com.selsara.app.data.model;

import core.EnumEntriesHelper;
import kotlin.enums.EnumEntries;

public enum MediaKind {
    LIVE,
    VOD,
    SERIES;    private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

            public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
