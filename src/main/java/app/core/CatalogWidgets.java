package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The home shell's composition locals as the movie and series grids read them, in the shell's order:
 * the content focus requester, the content focus request count, the rail focus request and the
 * content busy flag.
 */
public final class CatalogWidgets {
    private CatalogWidgets() {
    }

    public static final ProvidableCompositionLocal LOCAL_SEARCH_FOCUS = ButtonDefaults.BodyStyle;
    public static final ProvidableCompositionLocal LOCAL_COLUMN_COUNT = ButtonDefaults.CaptionStyle;
    public static final ProvidableCompositionLocal LOCAL_ON_BACK = ButtonDefaults.LocalBadgeStyle;
    public static final ProvidableCompositionLocal LOCAL_MENU_STATE = ButtonDefaults.LocalRatingStyle;
}
