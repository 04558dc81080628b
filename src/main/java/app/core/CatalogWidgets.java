package app.core;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The home shell's composition locals as the movie and series grids read them: the content focus
 * requester, the rail focus request and the content busy flag. The grids' column count is a local of
 * its own that no file provides (it read the shell's running count of content focus requests before, so
 * its columns changed with the timing of focus moves); the grid lays as many posters a row as fit instead.
 */
public final class CatalogWidgets {
    private CatalogWidgets() {
    }

    public static final ProvidableCompositionLocal LOCAL_SEARCH_FOCUS = ButtonDefaults.BodyStyle;
    public static final ProvidableCompositionLocal LOCAL_COLUMN_COUNT =
            androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> 1);
    public static final ProvidableCompositionLocal LOCAL_ON_BACK = ButtonDefaults.LocalBadgeStyle;
    public static final ProvidableCompositionLocal LOCAL_MENU_STATE = ButtonDefaults.LocalRatingStyle;

    /**
     * The catalog search field (AppTextField) in its compiled form: the keyboard type and IME action
     * slots are always the defaults (Text, Search); the changed and default masks are left to the field.
     */
    public static void searchBar(String value, kotlin.jvm.functions.Function1 onValueChange, String placeholder,
            androidx.compose.ui.Modifier modifier, String label, androidx.compose.ui.graphics.vector.ImageVector leadingIcon,
            boolean isPassword, int keyboardType, int imeAction, androidx.compose.ui.focus.FocusRequester focusRequester,
            kotlin.jvm.functions.Function0 onFocusGained, kotlin.jvm.functions.Function0 onFocusLost, boolean isLoading,
            androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        CatalogFields.searchBar(value, onValueChange, placeholder, modifier, label, leadingIcon, isPassword, focusRequester,
                onFocusGained, onFocusLost, isLoading, composer, 0, 0);
    }

    /** The catalog frame keyed by keys (CinemaBrowse.CatalogKeyed). */
    public static void keyedContent(Object[] keys, boolean enabled, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function2 content, androidx.compose.runtime.Composer composer, int changed) {
        CinemaBrowse.CatalogKeyed(keys, enabled, modifier, content, composer, 0);
    }

    /** Calls onScrollTop when the list comes back to its top (CinemaBrowse.ScrollTopHandler). */
    public static void scrollHandler(androidx.compose.foundation.lazy.LazyListState state,
            kotlin.jvm.functions.Function0 onScrollTop, Object unused1, Object unused2,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        CinemaBrowse.ScrollTopHandler(state, onScrollTop, composer, 0);
    }

    /** A lazy column on state (CinemaBrowse.CatalogLazyList). */
    public static void lazyList(androidx.compose.foundation.lazy.LazyListState state, boolean loading,
            androidx.compose.ui.Modifier modifier, float spacing, Object unused, kotlin.jvm.functions.Function1 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        CinemaBrowse.CatalogLazyList(state, modifier, content, composer, 0);
    }
}
