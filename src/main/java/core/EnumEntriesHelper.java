package core;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The minified name of kotlin.enums.EnumEntriesKt; hands on to it. */
public final class EnumEntriesHelper {
    private EnumEntriesHelper() {
    }

    public static <E extends Enum<E>> EnumEntries<E> entriesOf(E[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }
}
