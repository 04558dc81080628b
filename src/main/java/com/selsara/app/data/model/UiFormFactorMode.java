/*
 * Five layout modes, each with a display label read through getLabel; getEntries returns a list
 * built once from values() in declaration order.
 */
package com.selsara.app.data.model;

import core.EnumEntriesHelper;
import kotlin.enums.EnumEntries;

public enum UiFormFactorMode {

    AUTO("Auto-Detect Device"),
    TV_10_FOOT("Smart TV / TV Box"),
    MOBILE_PHONE("Mobile Phone"),
    TABLET_STUDIO("Tablet / Pad"),
    TOUCH_MODERN("Mobile & Tablet Mode");

    private final String label;    private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

        public final String getLabel() {
        return this.label;
    }

    /**
     * The label is stored exactly as written in the constant.
     */
    UiFormFactorMode(String label) {
        this.label = label;
    }

    public static EnumEntries getEntries() {
        return ENTRIES;
    }
}
