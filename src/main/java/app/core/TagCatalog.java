package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The result tabs of the search screen, in tab order. renderSearchResults keeps the selected tab as an
 * index into entries (saved across recompositions, 0 = ALL).
 */
public enum TagCatalog {
    ALL,
    LIVE,
    MOVIES,
    SERIES,
    EPG;

    /** Every tab in declaration order (Kotlin's enum entries). */
    public static final List entries = Collections.unmodifiableList(Arrays.asList(values()));

    /** The tab's label in the strings table of the current language. */
    public final String label(AppContext strings) {
        switch (this) {
            case LIVE:
                return strings.liveTv;
            case MOVIES:
                return strings.movies;
            case SERIES:
                return strings.series;
            case EPG:
                return strings.tvGuide;
            default:
                return "All";
        }
    }
}
