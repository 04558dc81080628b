// The movie and series browse screens' lambdas and restart blocks (CinemaUiUtils' grids, header and
// episode panel): each holds its call's arguments and hands them to the composables in CinemaBrowse.kt.
package app.core;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import com.selsara.app.data.model.CinemaGenre;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

/** The browse grid's content (series grid and movie grid): category rail, header and the card grid. */
final class CatalogGridContent implements Function2 {
    final boolean series;
    final SelsaRaUiState state;
    final MainViewModel actions;
    final List categories;
    final int columnCount;
    final Function0 onBack;
    final FocusRequester gridFocus;
    final FocusRequester searchFocus;
    final AppContext strings;
    final String title;
    final int totalCount;
    final String query;
    final MutableIntState sortState;
    final CinemaGenre genre;
    final List items;

    /** The series grid's argument order. */
    CatalogGridContent(SelsaRaUiState state, MainViewModel actions, MutableState scrollState, CoroutineScope scope,
            List categories, int columnCount, MutableState selectedIndexState, MutableState queryState, Function0 onBack,
            FocusManager focusController, FocusRequester gridFocus, FocusRequester categoryFocus, FocusRequester sortFocus,
            FocusRequester headerFocus, FocusRequester searchBoxFocus, MutableState dialogVisible, MutableState menuState,
            AppContext strings, FocusRequester searchFocus, String title, int totalCount, String query,
            MutableIntState sortState, CinemaGenre genre, List items) {
        this.series = true;
        this.state = state;
        this.actions = actions;
        this.categories = categories;
        this.columnCount = columnCount;
        this.onBack = onBack;
        this.gridFocus = gridFocus;
        this.searchFocus = searchFocus;
        this.strings = strings;
        this.title = title;
        this.totalCount = totalCount;
        this.query = query;
        this.sortState = sortState;
        this.genre = genre;
        this.items = items;
    }

    /** The movie grid's argument order. */
    CatalogGridContent(SelsaRaUiState state, MainViewModel actions, MutableState scrollState, CoroutineScope scope,
            List categories, int columnCount, MutableState selectedIndexState, MutableState queryState,
            FocusRequester gridFocus, FocusRequester categoryFocus, FocusRequester sortFocus, FocusRequester headerFocus,
            FocusRequester searchBoxFocus, MutableState dialogVisible, MutableState menuState,
            FocusManager focusController, Function0 onBack, FocusRequester searchFocus, String title, int totalCount,
            String query, MutableIntState sortState, CinemaGenre genre, List items, AppContext strings) {
        this.series = false;
        this.state = state;
        this.actions = actions;
        this.categories = categories;
        this.columnCount = columnCount;
        this.onBack = onBack;
        this.gridFocus = gridFocus;
        this.searchFocus = searchFocus;
        this.strings = strings;
        this.title = title;
        this.totalCount = totalCount;
        this.query = query;
        this.sortState = sortState;
        this.genre = genre;
        this.items = items;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        CinemaBrowse.CatalogGrid(series, state, actions, strings, categories, columnCount, title, totalCount, query,
                sortState, genre, items, gridFocus, searchFocus, onBack, (Composer) composer, 0, 0);
        return Unit.INSTANCE;
    }
}

/** The wide header's genre menu (shown by AnimatedVisibility); the first genre takes menuFocus. */
final class GenreMenuContent implements Function3 {
    final CinemaGenre genre;
    final AppContext strings;
    final Function1 onSelectGenre;
    final MutableState menuOpen;
    final FocusRequester menuFocus;

    GenreMenuContent(CinemaGenre genre, AppContext strings, Function1 onSelectGenre, MutableState menuOpen,
            FocusRequester menuFocus) {
        this.genre = genre;
        this.strings = strings;
        this.onSelectGenre = onSelectGenre;
        this.menuOpen = menuOpen;
        this.menuFocus = menuFocus;
    }

    @Override
    public Object invoke(Object visibilityScope, Object composer, Object changed) {
        CinemaBrowse.GenreMenu(genre, strings, onSelectGenre, menuOpen, menuFocus, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** The compact header's genre menu (kind 13 of its merged lambda class). */
final class GenreMenuBlock implements Function3 {
    final CinemaGenre genre;
    final AppContext strings;
    final Function1 onSelectGenre;
    final MutableState menuOpen;

    GenreMenuBlock(CinemaGenre genre, AppContext strings, Function1 onSelectGenre, MutableState menuOpen, int kind) {
        this.genre = genre;
        this.strings = strings;
        this.onSelectGenre = onSelectGenre;
        this.menuOpen = menuOpen;
    }

    @Override
    public Object invoke(Object visibilityScope, Object composer, Object changed) {
        CinemaBrowse.GenreMenu(genre, strings, onSelectGenre, menuOpen, null, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}

/** The compact header's filter row: back, the sort options and the genre button. */
final class CompactFilterRow implements Function1 {
    final boolean showBack;
    final Function0 onBack;
    final ArrayList sortOptions;
    final AppContext strings;
    final int selectedSort;
    final Function1 onSelectSort;
    final CinemaGenre genre;
    final String genreLabel;
    final MutableState menuOpen;

    CompactFilterRow(boolean showBack, Function0 onBack, ArrayList sortOptions, AppContext strings, int selectedSort,
            Function1 onSelectSort, CinemaGenre genre, String genreLabel, MutableState menuOpen) {
        this.showBack = showBack;
        this.onBack = onBack;
        this.sortOptions = sortOptions;
        this.strings = strings;
        this.selectedSort = selectedSort;
        this.onSelectSort = onSelectSort;
        this.genre = genre;
        this.genreLabel = genreLabel;
        this.menuOpen = menuOpen;
    }

    @Override
    public Object invoke(Object scope) {
        CinemaBrowse.compactFilterItems((LazyListScope) scope, showBack, onBack, sortOptions, selectedSort, onSelectSort,
                genre, genreLabel, menuOpen);
        return Unit.INSTANCE;
    }
}

/** The search bar's focus routing in the wide header: while the genre menu is open, focus goes to it. */
final class GenreFocusRouting implements Function0 {
    final CinemaGenre genre;
    final FocusRequester menuFocus;
    final boolean showBack;
    final FocusRequester backFocus;
    final FocusRequester firstSortFocus;
    final MutableState menuOpen;

    GenreFocusRouting(CinemaGenre genre, FocusRequester menuFocus, boolean showBack, FocusRequester backFocus,
            FocusRequester firstSortFocus, MutableState menuOpen) {
        this.genre = genre;
        this.menuFocus = menuFocus;
        this.showBack = showBack;
        this.backFocus = backFocus;
        this.firstSortFocus = firstSortFocus;
        this.menuOpen = menuOpen;
    }

    @Override
    public Object invoke() {
        if (CinemaUiUtils.isTrueValue(menuOpen)) {
            ClickableModifiers.requestFocus(menuFocus);
        }
        return Unit.INSTANCE;
    }
}

/** The episode list's items: one row per episode drawn by itemContent. */
final class EpisodeListContent implements Function1 {
    final SelsaRaUiState state;
    final List episodes;
    final AppContext strings;
    final LazyListState listState;
    final boolean rtl;
    final FocusRequester firstFocus;
    final FocusRequester headerFocus;
    final Function3 itemContent;
    final Function0 onBack;
    final Function1 onFocusEpisode;
    final Function0 onLoadMore;

    EpisodeListContent(SelsaRaUiState state, List episodes, AppContext strings, LazyListState listState, boolean rtl,
            FocusRequester firstFocus, FocusRequester headerFocus, Function3 itemContent, Function0 onBack,
            Function1 onFocusEpisode, Function0 onLoadMore) {
        this.state = state;
        this.episodes = episodes;
        this.strings = strings;
        this.listState = listState;
        this.rtl = rtl;
        this.firstFocus = firstFocus;
        this.headerFocus = headerFocus;
        this.itemContent = itemContent;
        this.onBack = onBack;
        this.onFocusEpisode = onFocusEpisode;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public Object invoke(Object scope) {
        CinemaBrowse.episodeItems((LazyListScope) scope, episodes, firstFocus, itemContent, onFocusEpisode, onLoadMore);
        return Unit.INSTANCE;
    }
}
