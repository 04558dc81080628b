// The movie and series browse screens' composables that CinemaUiUtils' compiled Java hands on to:
// the keyed catalog frame, the browse grid, the genre menu, the compact filter row, the episode list
// and the lazy row/list/scroll helpers of CatalogWidgets and DecorHelpers.
@file:JvmName("CinemaBrowse")

package app.core

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.foundation.onFocusedBoundsChanged
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.update
import com.selsara.app.data.model.CinemaGenre
import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.TmdbEnrichedMedia
import com.selsara.app.data.model.VodMovieEntity

/** The catalog frame keyed by keys (the active playlist), so a playlist switch starts it afresh. */
@Composable
fun CatalogKeyed(keys: Array<Any?>, enabled: Boolean, modifier: Modifier, content: @Composable () -> Unit) {
    key(keys.toList()) {
        Box(modifier) { content() }
    }
}

/** A lazy row with the given item spacing. */
@Composable
fun CatalogLazyRow(spacing: Arrangement.Horizontal, content: LazyListScope.() -> Unit) {
    LazyRow(horizontalArrangement = spacing, content = content)
}

/** A lazy column on state. */
@Composable
fun CatalogLazyList(state: LazyListState, modifier: Modifier, content: LazyListScope.() -> Unit) {
    LazyColumn(modifier = modifier, state = state, content = content)
}

/** Calls onScrollTop each time the list comes back to its top. */
@Composable
fun ScrollTopHandler(state: LazyListState, onScrollTop: (() -> Unit)?) {
    val atTop = remember(state) {
        derivedStateOf { state.firstVisibleItemIndex == 0 && state.firstVisibleItemScrollOffset == 0 }
    }
    LaunchedEffect(atTop.value) {
        if (atTop.value) onScrollTop?.invoke()
    }
}

/** The genre choices; picking one hands it to onSelectGenre and closes the menu. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun GenreMenu(
    genre: CinemaGenre, strings: AppContext, onSelectGenre: (Any?) -> Unit, menuOpen: MutableState<Any?>,
    menuFocus: FocusRequester?,
) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        CinemaGenre.values().forEachIndexed { index, option ->
            val focus = if (index == 0 && menuFocus != null) Modifier.focusRequester(menuFocus) else Modifier
            ButtonDefaults.Pill(
                label = CinemaUiUtils.genreLabel(option, strings),
                selected = option == genre,
                onClick = {
                    onSelectGenre(option)
                    menuOpen.value = false
                },
                modifier = focus,
            )
        }
    }
}

/** The compact header's row items: back (when shown), one pill per sort option and the genre button. */
fun compactFilterItems(
    scope: LazyListScope, showBack: Boolean, onBack: (() -> Unit)?, sortOptions: List<*>, selectedSort: Int,
    onSelectSort: (Any?) -> Unit, genre: CinemaGenre, genreLabel: String, menuOpen: MutableState<Any?>,
) {
    if (showBack && onBack != null) {
        scope.item { ButtonDefaults.Pill(label = "", selected = false, onClick = onBack, icon = DecorHelpers.backIcon()) }
    }
    sortOptions.forEachIndexed { index, option ->
        scope.item {
            val label = option as String
            ButtonDefaults.Pill(
                label = label,
                selected = index == selectedSort,
                onClick = { onSelectSort(index) },
                glyph = if (label == "Top Rated") GlyphType.STAR_GOLD else null,
            )
        }
    }
    scope.item {
        ButtonDefaults.Pill(
            label = genreLabel,
            selected = genre != CinemaGenre.ALL || menuOpen.value == true,
            onClick = { menuOpen.value = menuOpen.value != true },
            icon = Checks.filterIcon(),
        )
    }
}

/** The episode rows: the first takes firstFocus, a focused row reports its index, the last asks for more. */
fun episodeItems(
    scope: LazyListScope, episodes: List<*>, firstFocus: FocusRequester?, itemContent: @Composable (Any?) -> Unit,
    onFocusEpisode: (Any?) -> Unit, onLoadMore: () -> Unit,
) {
    scope.itemsIndexed(episodes) { index, episode ->
        val first = if (index == 0 && firstFocus != null) Modifier.focusRequester(firstFocus) else Modifier
        Box(first.onFocusChanged { if (it.hasFocus) onFocusEpisode(index) }) { itemContent(episode) }
        if (index == episodes.lastIndex) {
            LaunchedEffect(episodes.size) { onLoadMore() }
        }
    }
}

/**
 * The browse grid: the category rail (all, favorites, recently added, then the visible categories),
 * the catalog header and a lazy grid of as many columns as posters fit (POSTER_CELL_WIDTH; the columnCount
 * the compiled screen hands on is a local nothing provides) with one card per movie or series.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CatalogGrid(
    series: Boolean, state: SelsaRaUiState, actions: MainViewModel, strings: AppContext, categories: List<*>,
    columnCount: Int, title: String, totalCount: Int, query: String, sortState: MutableIntState, genre: CinemaGenre,
    items: List<*>, gridFocus: FocusRequester, searchFocus: FocusRequester?, onBack: (() -> Unit)?,
) {
    val playlistId = state.activePlaylist?.id ?: 0L
    val category = if (series) state.selectedSeriesCategoryId else state.selectedVodCategoryId
    val load: (String, String) -> Unit = { categoryId, text ->
        if (series) actions.loadSeries(playlistId, categoryId, text) else actions.loadVod(playlistId, categoryId, text)
    }
    val fixed = listOf(
        "ALL" to (if (series) strings.allSeries else strings.allMovies),
        "FAVORITES" to strings.favorites,
        "RECENTLY_ADDED" to strings.recentlyAdded,
    )
    val toRail = ButtonDefaults.LocalRequestRailFocus.current
    // No poster is selected ahead (-1); the poster last opened keeps its uid in openedUid and takes openedFocus.
    val openedUid = remember { mutableStateOf<Any?>(null) }
    val openedFocus = remember { FocusRequester() }
    val posterContent = MediaGridItemContent(
        items, state, -1, remember { FocusRequester() }, true, remember { FocusRequester() }, openedFocus, openedUid,
        actions, if (series) 0 else 1,
    )
    // The open page (DetailPageHost draws it over the grid) hands the focus back to that poster when it closes.
    val detailOpen = if (series) state.activeSeriesDetail != null else state.activeMovieDetail != null
    LaunchedEffect(detailOpen) {
        if (!detailOpen && openedUid.value != null) {
            withFrameNanos { }
            runCatching { openedFocus.requestFocus() }
        }
    }
    val rail = fixed + categories.map { (it as MediaCategoryEntity).categoryId to it.name }
    // A provider category's chip opens its long-press menu on MENU or a long press; the fixed chips have none.
    val menus = categories.associate { (it as MediaCategoryEntity).categoryId to ScopedCategoryAction(actions, it, 2) }
    Row(Modifier.fillMaxSize(), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        LazyColumn(Modifier.width(220.dp).fillMaxHeight().focusRequester(ButtonDefaults.LocalContentFocusRequester.current), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            items(rail) { (id, label) ->
                CinemaUiUtils.CategoryChip(
                    label, id == category, { load(id, query) }, false, null, null, false, false, menus[id], Modifier, toRail,
                    { runCatching { gridFocus.requestFocus() } },
                    currentComposer, 0, 0,
                )
            }
        }
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            CinemaUiUtils.CatalogHeader(
                title, totalCount, query, { text: Any? -> load(category, text as String) },
                arrayListOf<Any?>("Default", "A-Z", "Top Rated"), sortState.intValue,
                { index: Any? -> sortState.intValue = (index as Number).toInt() }, genre, { g: Any? -> actions.selectGenre(series, g as CinemaGenre) }, true,
                onBack != null, onBack ?: {}, null, searchFocus, null, currentComposer, 0,
            )
            // Nearing the end of the loaded titles asks for the next page, as the Live TV list does.
            val gridState = rememberLazyGridState()
            LaunchedEffect(gridState, items.size) {
                snapshotFlow { gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
                    .collect { last -> if (items.isNotEmpty() && last >= items.size - 10) actions.loadMoreCatalog(series) }
            }
            // The grid scrolls to show the poster taking the focus whole (its own bring-into-view is off: it measured the poster
            // before the scroll moved it, left the third row cut at the bottom edge, and DOWN from there lost the column).
            val scope = rememberCoroutineScope()
            val margin = with(LocalDensity.current) { 12.dp.toPx() }
            val placed = remember { arrayOfNulls<LayoutCoordinates>(2) }
            CompositionLocalProvider(LocalBringIntoViewSpec provides StayPut) { LazyVerticalGrid(
                GridCells.Adaptive(POSTER_CELL_WIDTH),
                Modifier.fillMaxSize().focusRequester(gridFocus).onPlaced { placed[0] = it }.onFocusedBoundsChanged { card ->
                    val grid = placed[0]
                    if (card === placed[1]) return@onFocusedBoundsChanged
                    placed[1] = card
                    if (card == null || grid == null || !card.isAttached || !grid.isAttached) return@onFocusedBoundsChanged
                    val box = grid.localBoundingBoxOf(card, false)
                    val distance = revealDistance(box.top, box.bottom, grid.size.height.toFloat(), margin)
                    if (distance != 0f) scope.launch { gridState.animateScrollBy(distance) }
                },
                gridState, horizontalArrangement = Arrangement.spacedBy(10.dp), verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each poster through MediaGridItemContent (variant 0 a series, 1 a movie): OK opens it, a long press its menu.
                items(items.size) { index -> posterContent.invoke(this, index, currentComposer, 0) }
            } }
        }
    }
}

/**
 * A grid poster's width: the card (MediaPosterCard) takes the cell's width at 2:3. 120 dp lays five a row on the TV and
 * shows two rows whole, so the row below the focused one is laid out and DOWN keeps the column.
 */
private val POSTER_CELL_WIDTH = 120.dp

/**
 * The grid's next page: the series through ActionDelegate case 27 (refreshTimeoutSec, the series limit, grows by 240
 * up to 2000 once the loaded series reach it), the movies the same way on movieLimit.
 */
fun MainViewModel.loadMoreCatalog(series: Boolean) {
    if (series) return ActionDelegate(0, this, MainViewModel::class.java, "loadMoreSeries", "loadMoreSeries()V", 0, 0, 27).invoke().let { }
    val playlist = uiState.value.activePlaylist ?: return
    if (uiState.value.movies.size >= movieLimit && movieLimit < 2000) {
        movieLimit = minOf(movieLimit + 240, 2000)
        loadVod(playlist.id, uiState.value.selectedVodCategoryId, uiState.value.vodFilterQuery)
    }
}

/** Narrows the movie or series grid to a genre (the header's genre menu). */
fun MainViewModel.selectGenre(series: Boolean, genre: CinemaGenre) = uiState.update {
    if (series) it.copy(selectedSeriesGenre = genre, genreFilteredSeries = null) else it.copy(selectedVodGenre = genre, genreFilteredMovies = null)
}

/**
 * The series detail screen: SeriesDetailContent (the BoxWithConstraints body: the background layers under
 * the detail list) with the open series.
 */
@Composable
fun SeriesDetailScreen(state: SelsaRaUiState, actions: MainViewModel, strings: AppContext) {
    val detail = state.activeSeriesDetail ?: return
    val series = detail.series
    val content = SeriesDetailContent(
        "", series.year, strings, actions, series.clearLogoUrl, series.backdropUrl, series.rating, series.genres, detail,
        detail.seasons, series, detail.enriched, "", "", emptyList<Any>(), detail.episodesBySeason.values.sumOf { it.size },
        state.favoriteSeries.any { it.uid == series.uid }, emptyList<Any>(),
        { ep: Any? -> actions.playEpisode(series, ep as EpisodeItem, true) }, { actions.closeSeriesDetail() },
    )
    BoxWithConstraints(Modifier.fillMaxSize()) { content.invoke(this, currentComposer, 0) }
}

/** SeriesDetailContent's list: one item, the open series' detail at the list's height. */
class SeriesDetailListContent(
    detail: SeriesDetailData?, cast: List<*>?, favorite: Boolean, genres: List<*>?, private val strings: AppContext,
    private val actions: MainViewModel, logoUrl: String?, subtitle: String?, safePosition: Boolean, backdropUrl: String?,
    series: SeriesEntity?, tmdbMedia: TmdbEnrichedMedia?, network: String?, status: String?, genre: String?, rating: Double,
    seasons: List<*>?, onItemClick: Function1<*, *>?, private val onBack: Function0<*>?, episodeCount: Int, title: String?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.item {
        SeriesDetail(actions.uiState.collectAsState().value, actions, strings, Modifier.fillParentMaxHeight(), onBack)
    }
}

/** The detail header: the title over its subtitle (the artwork's scale is unused: art stays a plain placeholder). */
object TitleHeader {
    @JvmStatic
    @Composable
    fun show(title: String, subtitle: String?, modifier: Modifier, scale: ContentScale) {
        Column(modifier) {
            Text(title, color = AppPalette.textPrimary, style = MaterialTheme.typography.headlineSmall)
            Text(subtitle.orEmpty(), color = AppPalette.textPrimary)
        }
    }
}

/**
 * The open series: its name and plot, the favourite pill, one pill per season and the selected season's
 * episodes; an episode plays from where it was left. BACK closes it (onBack), as the movie detail's does.
 */
@Composable
fun SeriesDetail(state: SelsaRaUiState, actions: MainViewModel, strings: AppContext, modifier: Modifier, onBack: Function0<*>?) {
    val detail = state.activeSeriesDetail ?: return
    androidx.activity.compose.BackHandler(enabled = onBack != null) { onBack?.invoke() }
    val series = detail.series
    val favorite = state.favoriteSeries.any { it.uid == series.uid }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(series.name, color = AppPalette.textPrimary, style = MaterialTheme.typography.headlineSmall)
        Text(series.plot, color = AppPalette.textPrimary, maxLines = 3)
        CatalogLazyRow(Arrangement.spacedBy(8.dp)) {
            item {
                ButtonDefaults.Pill(
                    label = if (favorite) strings.removeFromFavorites else strings.addToFavorites, selected = favorite,
                    onClick = { actions.toggleSeriesFavorite(series) },
                )
            }
            items(detail.seasons) { season ->
                ButtonDefaults.Pill(
                    label = season.name.ifBlank { "${season.seasonNumber}" },
                    selected = season.seasonNumber == state.selectedSeasonNumber,
                    onClick = { actions.uiState.update { it.copy(selectedSeasonNumber = season.seasonNumber) } },
                )
            }
        }
        // The selected season's episodes in CinemaUiUtils' episode panel, one pill a row.
        val row: @Composable (Any?) -> Unit = { ep ->
            ep as EpisodeItem
            ButtonDefaults.Pill(
                label = "${ep.episodeNumber}. ${ep.title}", selected = false, onClick = { actions.playEpisode(series, ep, true) },
            )
        }
        CinemaUiUtils.EpisodesSection(
            state, detail.episodesBySeason[state.selectedSeasonNumber].orEmpty(), rememberLazyListState(), asJavaFunction(row),
            {}, { _: Any? -> }, {}, null, null, {}, Modifier.weight(1f), currentComposer, 0,
        )
    }
}

/** A composable lambda as the Function3 Java takes (a plain cast: Kotlin's `as` checks the arity, and a composable lambda is a Function2 first). */
@Suppress("UNCHECKED_CAST")
private fun <T> asJavaFunction(lambda: Any): T = lambda as T
