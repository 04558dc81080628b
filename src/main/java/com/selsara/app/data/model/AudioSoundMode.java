/*
 * Lists six audio presets, each carrying a long label, a short badge text and a one-line
 * description, all read through plain getters. getEntries returns a list built once from values()
 * in declaration order.
 */
package com.selsara.app.data.model;

import core.EnumEntriesHelper;
import kotlin.enums.EnumEntries;

public enum AudioSoundMode {

    DOLBY_SURROUND("Dolby Atmos / 3D Surround", "Dolby 3D", "Spatial 3D virtualizer, cinema sub-bass, clear vocals & Dolby/E-AC3 priority"),
    CLEAR_VOICE("Clear Voice (Dialogue Boost)", "Clear Voice", "Enhances speech & commentary clarity while reducing background boom"),
    STADIUM_SPORTS("Live Stadium & Sports", "Stadium", "Wide stadium surround stage with crisp live commentary"),
    BASS_BOOST("Cinema Deep Bass", "Deep Bass", "Rich sub-bass punch for action cinema & music channels"),
    NIGHT_MODE("Night Mode (DRC)", "Night DRC", "Dynamic range compression that tames loud peaks & lifts quiet voices"),
    STANDARD("Original Studio (Flat)", "Studio", "Unaltered studio / broadcast reference audio");

    private final String description;
    private final String label;
    private final String shortBadge;    private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

        public final String getDescription() {
        return this.description;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getShortBadge() {
        return this.shortBadge;
    }

    /**
     * Parameters run label, shortBadge, description, which differs from the field declaration
     * order. New constants must follow the parameter order, or the three texts end up in the wrong
     * fields, since all are String.
     */
    AudioSoundMode(String label, String shortBadge, String description) {
        this.label = label;
        this.shortBadge = shortBadge;
        this.description = description;
    }

    public static EnumEntries<AudioSoundMode> getEntries() {
        return ENTRIES;
    }
}
