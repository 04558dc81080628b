package app.core;

import com.selsara.app.data.model.HomeSectionId;

/**
 * The when-mapping of the home section order card: each HomeSectionId ordinal to the case of its
 * label (1 weather, 2 live sports, 3 movies you may like, 4 TV shows you may like, 5 and 6 the IMDb
 * top tens, 7 pinned, 8 featured TV shows, 9 live channels, 10 featured movies, 11 continue
 * watching, 12 world news).
 */
public final class HomeSectionWhenMappings {
    public static final int[] $SwitchMap$HomeSectionId = new int[HomeSectionId.values().length];

    static {
        $SwitchMap$HomeSectionId[HomeSectionId.WEATHER.ordinal()] = 1;
        $SwitchMap$HomeSectionId[HomeSectionId.LIVE_SPORTS.ordinal()] = 2;
        $SwitchMap$HomeSectionId[HomeSectionId.MOVIES_MAY_LIKE.ordinal()] = 3;
        $SwitchMap$HomeSectionId[HomeSectionId.SERIES_MAY_LIKE.ordinal()] = 4;
        $SwitchMap$HomeSectionId[HomeSectionId.IMDB_TOP_MOVIES.ordinal()] = 5;
        $SwitchMap$HomeSectionId[HomeSectionId.IMDB_TOP_SERIES.ordinal()] = 6;
        $SwitchMap$HomeSectionId[HomeSectionId.PINNED.ordinal()] = 7;
        $SwitchMap$HomeSectionId[HomeSectionId.FEATURED_SERIES.ordinal()] = 8;
        $SwitchMap$HomeSectionId[HomeSectionId.LIVE_CHANNELS.ordinal()] = 9;
        $SwitchMap$HomeSectionId[HomeSectionId.FEATURED_MOVIES.ordinal()] = 10;
        $SwitchMap$HomeSectionId[HomeSectionId.CONTINUE_WATCHING.ordinal()] = 11;
        $SwitchMap$HomeSectionId[HomeSectionId.WORLD_NEWS.ordinal()] = 12;
    }

    private HomeSectionWhenMappings() {
    }
}
