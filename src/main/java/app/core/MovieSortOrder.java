package app.core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The movie grid's sort orders by ordinal: as listed, by name, by rating (highest first). */
public enum MovieSortOrder {
    DEFAULT, NAME, RATING;

    public static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
