/*
 * Builds, once at class load, a table indexed by HomeSectionId ordinal that gives each listed
 * section a fixed number from 1 to 12, independent of the order in which the enum declares its
 * constants.
 */
package app.core;

import com.selsara.app.data.model.HomeSectionId;

public abstract class HomeSectionOrdinalMap {
    public static final int[] $SwitchMap$com$selsara$app$data$model$HomeSectionId;

    // Case index per section; sections missing at runtime are skipped.
    static {
        // The table is sized by the enum at runtime, so any constant not listed below keeps the
        // default 0, which matches none of the numbers 1 to 12.
        int[] ordinals = new int[HomeSectionId.values().length];
        try {
            // For example, WEATHER gets 1 wherever it sits in the enum: if its ordinal were 3,
            // ordinals[3] would hold 1.
            ordinals[HomeSectionId.WEATHER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSectionId.LIVE_SPORTS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSectionId.WORLD_NEWS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSectionId.PINNED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSectionId.CONTINUE_WATCHING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSectionId.IMDB_TOP_MOVIES.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSectionId.IMDB_TOP_SERIES.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSectionId.MOVIES_MAY_LIKE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSectionId.SERIES_MAY_LIKE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSectionId.LIVE_CHANNELS.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSectionId.FEATURED_MOVIES.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[HomeSectionId.FEATURED_SERIES.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selsara$app$data$model$HomeSectionId = ordinals;
    }
}
