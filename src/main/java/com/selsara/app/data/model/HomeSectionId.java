package com.selsara.app.data.model;

import app.core.ComposeSupport;
import kotlin.jvm.internal.DefaultConstructorMarker;
import core.EnumEntriesHelper;
import kotlin.enums.EnumEntries;
import app.core.fc0;

/**
 * Home screen sections. Declaration order defines the default order through defaultOrderCsv, so
 * moving an entry changes the default layout.
 */
public enum HomeSectionId {

    WEATHER("Local Weather Forecast"),
    LIVE_SPORTS("Live Sports & Match Scores"),
    PINNED("Pinned on Home"),
    CONTINUE_WATCHING("Continue Watching"),
    IMDB_TOP_MOVIES("Top 10 IMDb Movies"),
    IMDB_TOP_SERIES("Top 10 IMDb TV Shows"),
    MOVIES_MAY_LIKE("Movies You May Like"),
    SERIES_MAY_LIKE("TV Shows You May Like"),
    LIVE_CHANNELS("Live TV Channels"),
    FEATURED_MOVIES("Featured Cinema Movies"),
    FEATURED_SERIES("Featured TV Shows"),
    WORLD_NEWS("World News Headlines");

    /**
     * Must be declared before defaultOrderCsv. Statics initialise in textual order, and
     * defaultOrderCsv reads ENTRIES through getEntries().
     */
    private static final EnumEntries ENTRIES = EnumEntriesHelper.entriesOf(values());

    public static EnumEntries getEntries() {
        return ENTRIES;
    }

    private final String defaultTitle;

    HomeSectionId(String defaultTitle) {
        this.defaultTitle = defaultTitle;
    }

    public final String getDefaultTitle() {
        return this.defaultTitle;
    }

    public static final Companion Companion = new Companion(null);

    /**
     * The CSV holds name() values, so renaming an entry stops it matching these strings. Neither
     * older list contains the IMDB sections.
     */
    public static final String LEGACY_DEFAULT_CSV = "PINNED,CONTINUE_WATCHING,MOVIES_MAY_LIKE,SERIES_MAY_LIKE,LIVE_CHANNELS,FEATURED_MOVIES,FEATURED_SERIES";

    public static final String PRE_IMDB_DEFAULT_CSV = "WEATHER,LIVE_SPORTS,PINNED,CONTINUE_WATCHING,MOVIES_MAY_LIKE,SERIES_MAY_LIKE,LIVE_CHANNELS,FEATURED_MOVIES,FEATURED_SERIES,WORLD_NEWS";

    // All section names in declaration order, comma-separated
    public static final String defaultOrderCsv = fc0.r0(getEntries(), ",", null, null, id -> toCsvEntry((HomeSectionId) id), 30);

    // Entry point for the join lambda
    public static CharSequence toCsvEntry(HomeSectionId id) {
        return defaultOrderCsv$lambda$0(id);
    }

    /**
     * Uses name(), not defaultTitle, so the CSV holds "WEATHER" rather than "Local Weather
     * Forecast".
     */
    private static final CharSequence defaultOrderCsv$lambda$0(HomeSectionId it) {
        ComposeSupport.checkParameterNotNull(it, "it");
        return it.name();
    }

    public static final class Companion {
        private Companion() {
        }

        public final String getDefaultOrderCsv() {
            return HomeSectionId.defaultOrderCsv;
        }

        public Companion(DefaultConstructorMarker ctorDefaultsMarker) {
            this();
        }
    }
}
