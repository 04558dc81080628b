/*
 * Enumerates five aspect-ratio modes, each carrying a display label; ENTRIES is built once from
 * values() and getEntries returns it in declaration order.
 */
package com.selsara.app.data.model;

import core.EnumEntriesHelper;
import kotlin.enums.EnumEntries;

public enum AspectRatioMode {

    FIT("Fit Screen"),
    FILL("Stretch Fill"),
    ZOOM("Cinema Crop"),
    RATIO_16_9("16:9 Widescreen"),
    RATIO_4_3("4:3 Classic");

    private final String label;    private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

        public final String getLabel() {
        return this.label;
    }

    AspectRatioMode(String label) {
        this.label = label;
    }

    public static EnumEntries<AspectRatioMode> getEntries() {
        return ENTRIES;
    }
}
