/*
 * Three player engine choices with no extra data; getEntries returns the list built once from
 * values().
 */
package com.selsara.app.data.model;

import core.EnumEntriesHelper;
import kotlin.enums.EnumEntries;

public enum PlayerEngineMode {
    AUTO_HYBRID,
    EXOPLAYER_TURBO,
    LIBVLC_CINEMA;    private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

            public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
