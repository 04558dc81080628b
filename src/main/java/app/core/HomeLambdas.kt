// The home screen's lambdas that its compiled composables (HomeComposables) create: the restart blocks,
// focus and key handlers, the effects, the saved-state initialisers, the hero items and their order, and
// the contents (the hero page, the rows' items, the title panel and the whole home body).
package app.core

import android.content.Context
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.HomeSectionId
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.LiveSportMatchItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** The hero carousel's pages are the home's ranked entries (RankedEntry and its movie, series and channel kinds). */
typealias HeroItem = RankedEntry

typealias SeriesHeroItem = SeriesSpotlight

typealias LiveHeroItem = LiveChannelSpotlight

/** The entry's key: its type prefix and uid. */
val RankedEntry.key: String get() = id

val MovieHeroItem.entity: VodMovieEntity get() = movie

val SeriesSpotlight.entity: SeriesEntity get() = series

/** The order of the hero's movies (13) and series (14): best rated first, then the most recent. */
@Suppress("UNUSED_PARAMETER")
fun HeroItemComparator(kind: Int): Comparator<Any?> = Comparator { a, b ->
    val first = a as HeroItem
    val second = b as HeroItem
    val byRating = second.rating.compareTo(first.rating)
    if (byRating != 0) {
        byRating
    } else {
        recency(second).compareTo(recency(first))
    }
}

private fun recency(item: HeroItem): Long = when (item) {
    is MovieHeroItem -> item.movie.addedAt
    is SeriesSpotlight -> item.series.lastModified
    else -> 0L
}

/** The hero's focus callback: tells [onFocused] whether the hero holds focus (1 carousel, 2 placeholder). */
@Suppress("UNUSED_PARAMETER")
fun FocusChangeHandler(kind: Int, onFocused: zf1): (FocusState) -> Unit = { onFocused(it.hasFocus) }

/** Keeps a card's focus (23, 26) or an image's loaded / failed flag (24, 25) in [state]. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun BooleanStateCallback(state: Any?, kind: Int): (Any?) -> Unit = { value ->
    (state as MutableState<Boolean>).value = if (value is FocusState) value.isFocused else true
}

/** The hero buttons' D-pad links: the primary button (0) moves on to [target] at its end side, the secondary (1) back at its start side. */
fun HeroKeyHandler(isRtl: Boolean, target: Any?, kind: Int): (FocusProperties) -> Unit = { props ->
    val requester = target as FocusRequester
    val toEnd = kind == 0
    if (toEnd != isRtl) props.right = requester else props.left = requester
}

/** The saved state's first value: the hero page (0) or the saved hero keys (1). */
fun SaveableInitializer(kind: Int): () -> Any? = {
    if (kind == 0) mutableIntStateOf(0) else mutableStateOf(emptyList<String>())
}

/** On each page change the hero's transition runs from 0 to 1. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun AnimatableEffect(progress: Any?, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val animatable = progress as Animatable<Float, AnimationVector1D>
    animatable.snapTo(0f)
    animatable.animateTo(1f, tween(700))
}

/** Moves the hero to the next page after it has shown for a while, when there is more than one. */
@Suppress("UNUSED_PARAMETER")
fun HeroAutoAdvanceEffect(
    autoAdvance: Boolean, items: List<*>, progress: Any?, page: Int, pageState: MutableIntState, continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    if (items.size > 1) {
        delay(8_000L)
        pageState.intValue = (page + 1) % items.size
    }
}

/** Saves the hero's resolved keys, so the same pages come back for the playlist. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun HeroKeysEffect(keys: List<*>, saved: Any?, continuation: Any?, kind: Int): suspend CoroutineScope.() -> Unit = {
    val state = saved as MutableState<Any?>
    if (state.value != keys) state.value = keys
}

/** The home clock: the current time in epoch seconds, updated every second. */
@Suppress("UNUSED_PARAMETER")
fun ClockTicker(a: Int, b: Int, continuation: Any?): suspend ProduceStateScope<Any?>.() -> Unit = {
    while (true) {
        delay(1_000L)
        value = System.currentTimeMillis() / 1000L
    }
}

// Restart blocks: each composes its function again with the same arguments.

@Suppress("UNUSED_PARAMETER")
fun HeroSectionRestart(
    items: List<*>, title: String, isTablet: Boolean, isCompact: Boolean, isMedium: Boolean, width: Float, a: mc1, b: mc1,
    c: zf1, d: yf1, e: yf1, f: zf1, g: zf1, h: zf1, changed: Int, kind: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    HomeComposables.HeroSection(items, title, isTablet, isCompact, isMedium, width, a, b, c, d, e, f, g, h, composer, changed or 1)
}

fun ContinueWatchingCardRestart(
    title: String, subtitle: String, imageUrl: String, extra: String, progress: Float, isSelected: Boolean, onClick: yf1,
    onLongClick: yf1, changed: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    HomeComposables.ContinueWatchingCard(title, subtitle, imageUrl, extra, progress, isSelected, onClick, onLongClick, composer, changed or 1)
}

fun ChannelSectionRestart(
    items: List<*>, list: List<*>, state: SelsaRaUiState, actions: MainViewModel, onTitleClick: yf1, changed: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    HomeComposables.ChannelSection(items, list, state, actions, onTitleClick, composer, changed or 1)
}

fun ScreenTitleRestart(
    isTablet: Boolean, text: String, isSelected: Boolean, onClick: yf1, onLongClick: mc1, onSecondary: mc1, changed: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    HomeComposables.ScreenTitle(isTablet, text, isSelected, onClick, onLongClick, onSecondary, composer, changed or 1)
}

@Suppress("UNUSED_PARAMETER")
fun HomeContentRestart(state: SelsaRaUiState, actions: MainViewModel, modifier: Modifier, changed: Int, kind: Int): (Composer, Int) -> Unit =
    { composer, _ -> HomeComposables.HomeContent(state, actions, modifier, composer, changed or 1) }

fun RankedNumberRestart(rank: Int, size: Float, modifier: pf, changed: Int): (Composer, Int) -> Unit =
    { composer, _ -> HomeComposables.RankedNumber(rank, size, modifier, composer, changed or 1) }

fun LiveChannelCardRestart(
    entity: LiveChannelEntity, program: EpgProgramEntity?, nowSeconds: Long, isSelected: Boolean, marked: Boolean, onClick: yf1,
    onLongClick: yf1, changed: Int,
): (Composer, Int) -> Unit = { composer, _ ->
    HomeComposables.LiveChannelCard(entity, program, nowSeconds, isSelected, marked, onClick, onLongClick, composer, changed or 1)
}

/** The restart of the chart section's header (4) and of the action row (3). */
@Suppress("UNCHECKED_CAST")
fun SectionRestart(a: Any?, b: Any?, c: Any?, d: Any?, changed: Int, kind: Int): (Composer, Int) -> Unit = { composer, _ ->
    if (kind == 4) {
        HomeComposables.ImdbChartSection(a as String, b as String, c as yf1, d as Modifier, composer, changed or 1)
    } else {
        HomeComposables.ActionRow(a as List<*>, b as SelsaRaUiState, c as MainViewModel, d as yf1, composer, changed or 1)
    }
}

/** The current programme of [channel] at [nowSeconds], from the state's guide. */
private fun currentProgram(state: SelsaRaUiState, channel: LiveChannelEntity, nowSeconds: Long): EpgProgramEntity? =
    state.getEpgPrograms(channel).firstOrNull { it.startEpochSec <= nowSeconds && nowSeconds < it.endEpochSec }

/**
 * The channel row's cards: each channel with its current programme. The card takes its long click first and
 * its click second (uq2.c's order, as MediaListItemContent hands LiveChannelCard its channel actions): OK
 * plays the channel, a held OK previews it in place.
 */
@Suppress("UNUSED_PARAMETER")
fun ChannelSectionItems(list: List<*>, items: List<*>, state: SelsaRaUiState, actions: MainViewModel, kind: Int): (LazyListScope) -> Unit =
    { scope ->
        scope.items(items) { item ->
            val channel = item as LiveChannelEntity
            val nowSeconds = System.currentTimeMillis() / 1000L
            HomeComposables.LiveChannelCard(
                channel, currentProgram(state, channel, nowSeconds), nowSeconds, false, channel.isFavorite,
                { actions.playLiveChannelNow(channel) }, { actions.playLiveChannel(channel, false) }, currentComposer, 0,
            )
        }
    }

/**
 * The continue-watching cards, each handed its long click first and its click (OK) second (uq2.c's order):
 * OK resumes a movie (a held OK opens its details) and plays an episode (a held OK opens its series menu).
 */
@Suppress("UNUSED_PARAMETER")
fun ActionRowItems(items: List<*>, state: SelsaRaUiState, actions: MainViewModel, imagesEnabled: Boolean, context: Context): (LazyListScope) -> Unit =
    { scope ->
        scope.items(items) { item ->
            when (item) {
                is VodMovieEntity -> HomeComposables.ContinueWatchingCard(
                    item.cleanTitle.ifBlank { item.name }, item.year, if (imagesEnabled) item.backdropUrl.ifBlank { item.posterUrl } else "",
                    "", progressOf(item.watchProgressMs, item.watchDurationMs), false, { actions.openMovie(item) },
                    { actions.playMovie(item, true) }, currentComposer, 0,
                )
                is EpisodeWatchEntity -> HomeComposables.ContinueWatchingCard(
                    item.seriesName.ifBlank { item.title }, item.title, if (imagesEnabled) item.stillUrl else "",
                    "S" + item.seasonNum + " E" + item.episodeNum, progressOf(item.progressMs, item.durationMs), false,
                    { EpisodeWatchStateUpdater(actions, item, 0).invoke() }, { EpisodeWatchStateUpdater(actions, item, 1).invoke() },
                    currentComposer, 0,
                )
                else -> Unit
            }
        }
    }

private fun progressOf(position: Long, duration: Long): Float =
    if (duration <= 0L) 0f else (position.toFloat() / duration.toFloat()).coerceIn(0f, 1f)

/** The title panel's content: the title on one line. */
@Suppress("UNUSED_PARAMETER")
fun ScreenTitleContent(
    isTablet: Boolean, strings: AppContext, text: String, isSelected: Boolean, onLongClick: mc1, onSecondary: mc1, onClick: yf1,
): (Composer, Int) -> Unit = { composer, _ ->
    composer.call {
        Text(
            text, color = Color(AppColors.textPrimary.toULong()),
            style = if (isTablet) MaterialTheme.typography.headlineSmall else MaterialTheme.typography.titleLarge,
            fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * The hero page (HeroBannerContent): the current item's backdrop, the theme tint and the scrims, its kind,
 * rating, genres, title and description with the play button, its poster on wide tablets, and the page dots.
 */
@Suppress("UNCHECKED_CAST")
fun HeroSectionContent(
    isTablet: Boolean, current: Any?, stops: Array<v53>, isNarrowLayout: Boolean, isWideLayout: Boolean, items: List<*>,
    itemsByKey: Any?, onCurrent: zf1, context: Context, kenBurnsScale: State<Float>, kenBurnsPanX: State<Float>, strings: AppContext,
    buttonHeight: Float, primaryFocus: mc1, secondaryFocus: mc1, isRtl: Boolean, onPlay: zf1, posterFloatY: State<Float>,
    posterWidth: Float, page: Int, isCompact: Boolean, pageState: MutableIntState, progress: Any?,
): (BoxWithConstraintsScope, Composer, Int) -> Unit = HeroBannerContent(
    isTablet, current as RankedEntry, stops as Array<Pair<*, *>>, isNarrowLayout, isWideLayout, items, itemsByKey as Map<*, *>, onCurrent,
    context, kenBurnsScale, kenBurnsPanX, strings, buttonHeight, primaryFocus, secondaryFocus, isRtl, onPlay, posterFloatY, posterWidth,
    page, isCompact, pageState, progress as Animatable<*, *>,
) as (BoxWithConstraintsScope, Composer, Int) -> Unit

/**
 * The home screen's body, scrolling: the hero carousel, continue watching, the top chart, the channels, and
 * the movie and series rows. An empty home shows the hero's placeholder and nothing else.
 */
@Suppress("UNUSED_PARAMETER")
fun HomeContentBody(
    state: SelsaRaUiState, modifier: Modifier, isEmptyHome: Boolean, actions: MainViewModel, heroItems: List<*>, strings: AppContext,
    chartMovies: List<*>, continueWatching: List<*>, movieHighlights: List<*>, seriesHighlights: List<*>, recentMovies: List<*>,
    recentSeries: List<*>, heroChannels: List<*>, clock: State<Any?>, heroMovies: List<*>, heroSeries: List<*>,
): (Composer, Int) -> Unit = { composer, _ ->
    composer.call {
        val widthDp = LocalConfiguration.current.screenWidthDp.toFloat()
        val isTablet = widthDp >= 600f
        val primaryFocus = remember { FocusRequester() }
        val secondaryFocus = remember { FocusRequester() }
        val open: (Any?) -> Unit = { item ->
            when (item) {
                is MovieHeroItem -> actions.openMovie(item.movie)
                is SeriesSpotlight -> actions.openSeries(item.series)
                is LiveChannelSpotlight -> actions.playLiveChannel(item.channel, false)
                is VodMovieEntity -> actions.openMovie(item)
                is SeriesEntity -> actions.openSeries(item)
                is UserMediaControlEntity -> when (item.targetType) {
                    MediaControlTargetType.MOVIE -> state.movies.firstOrNull { it.streamId == item.targetId }?.let { actions.openMovie(it) }
                    MediaControlTargetType.SERIES -> state.seriesList.firstOrNull { it.seriesId == item.targetId }?.let { actions.openSeries(it) }
                    MediaControlTargetType.LIVE_CHANNEL -> state.allLiveChannels.firstOrNull { it.streamId == item.targetId }?.let { actions.playLiveChannel(it, false) }
                    else -> Unit
                }
            }
        }
        val play: (Any?) -> Unit = { item ->
            when (item) {
                is MovieHeroItem -> actions.playMovie(item.movie, true)
                else -> open(item)
            }
        }
        FocusFollowingColumn(
            modifier.fillMaxSize(), rememberScrollState(),
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            HomeComposables.HeroSection(
                heroItems, strings.home, isTablet, !isTablet, true, widthDp, primaryFocus, secondaryFocus, { _: Any? -> Unit },
                { heroMovies.firstOrNull()?.let(open) }, { heroSeries.firstOrNull()?.let(open) }, play, open, { _: Any? -> Unit },
                currentComposer, 0,
            )
            if (!isEmptyHome) {
                val settings = state.settings
                val hidden = settings.hiddenHomeSectionSet()
                // The sections in the user's order (Settings → Home sections), less the hidden ones.
                for (section in settings.orderedHomeSections()) {
                    if (section in hidden) continue
                    when (section) {
                        HomeSectionId.WEATHER -> state.liveHub.weather?.let {
                            HomeSections.WeatherCard(it, isTablet, { actions.refreshHomeLiveHub() }, Modifier, currentComposer, 0)
                        }
                        HomeSectionId.LIVE_SPORTS -> if (state.liveHub.matches.isNotEmpty()) HomeSections.LiveSportsScreen(
                            state.liveHub.matches, state.selectedSportsFeed, state.epgReminders.keys, state.matchedSportChannels,
                            { sport: Any? -> actions.selectSportsFeed(sport.toString()) },
                            { match: Any? -> actions.loadSportMatchStreams(match as LiveSportMatchItem) },
                            { match: Any? -> actions.toggleSportReminder(match as LiveSportMatchItem) },
                            { actions.refreshHomeLiveHub() }, Modifier, currentComposer, 0,
                        )
                        HomeSectionId.WORLD_NEWS -> HomeSections.WorldNewsSection(state.liveHub.news, isTablet, Modifier, currentComposer, 0)
                        HomeSectionId.PINNED -> PosterSection(strings.pinnedOnHome, state.pinnedHomeItems, open)
                        HomeSectionId.CONTINUE_WATCHING -> if (recentMovies.isNotEmpty() || continueWatching.isNotEmpty()) {
                            HomeComposables.ActionRow(recentMovies + continueWatching, state, actions, {}, currentComposer, 0)
                        }
                        HomeSectionId.IMDB_TOP_MOVIES -> if (chartMovies.isNotEmpty()) {
                            HomeComposables.ImdbChartSection("Top " + chartMovies.size + " Movies on IMDb", strings.allMovies, { actions.navigateTo(HomeScreenTab.MOVIES) }, Modifier, currentComposer, 0)
                            PosterRow(chartMovies.take(10), ranked = true, open = open)
                        }
                        HomeSectionId.IMDB_TOP_SERIES -> if (state.imdbTopSeries.isNotEmpty()) {
                            HomeComposables.ImdbChartSection("Top " + state.imdbTopSeries.size + " TV Shows on IMDb", strings.allSeries, { actions.navigateTo(HomeScreenTab.SERIES) }, Modifier, currentComposer, 0)
                            PosterRow(state.imdbTopSeries.take(10), ranked = true, open = open)
                        }
                        HomeSectionId.MOVIES_MAY_LIKE -> PosterSection(strings.moviesYouMayLike, heroMovies, open)
                        HomeSectionId.SERIES_MAY_LIKE -> PosterSection(strings.seriesYouMayLike, heroSeries, open)
                        HomeSectionId.LIVE_CHANNELS -> if (heroChannels.isNotEmpty()) {
                            HomeComposables.ChannelSection(heroChannels, heroChannels, state, actions, { actions.navigateTo(HomeScreenTab.LIVE_TV) }, currentComposer, 0)
                        }
                        HomeSectionId.FEATURED_MOVIES -> PosterSection(strings.featuredMovies, movieHighlights, open)
                        HomeSectionId.FEATURED_SERIES -> PosterSection(strings.featuredSeries, seriesHighlights, open)
                    }
                }
            }
        }
    }
}

@androidx.compose.runtime.Composable
private fun PosterSection(title: String, items: List<*>, open: (Any?) -> Unit) {
    if (items.isEmpty()) return
    Text(
        title, Modifier.padding(horizontal = 24.dp), color = Color(AppColors.textPrimary.toULong()),
        style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold,
    )
    PosterRow(items, ranked = false, open = open)
}

/** A row of movie or series posters; ranked rows put the big rank number before each poster. */
@androidx.compose.runtime.Composable
private fun PosterRow(items: List<*>, ranked: Boolean, open: (Any?) -> Unit) {
    LazyRow(
        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        items(items.size) { index ->
            val item = items[index]
            val title = when (item) {
                is VodMovieEntity -> item.cleanTitle.ifBlank { item.name }
                is SeriesEntity -> item.cleanTitle.ifBlank { item.name }
                is UserMediaControlEntity -> item.title
                else -> ""
            }
            val poster = when (item) {
                is VodMovieEntity -> item.posterUrl
                is SeriesEntity -> item.posterUrl
                is UserMediaControlEntity -> item.posterUrl
                else -> ""
            }
            Row(verticalAlignment = Alignment.Bottom) {
                val card: pf = { cardModifier, composer, _ -> composer.call { PosterCard(cardModifier, poster, title) { open(item) } } }
                if (ranked) {
                    HomeComposables.RankedNumber(index + 1, 130f, card, currentComposer, 0)
                } else {
                    PosterCard(Modifier.width(130.dp), poster, title) { open(item) }
                }
            }
        }
    }
}

/** The adult text check as an instance (AdultContentDetector's static isAdultText). */
object AdultTextCheck {
    fun isAdultText(vararg fields: String?): Boolean = com.selsara.app.data.model.AdultContentDetector.isAdultText(*fields)
}

@androidx.compose.runtime.Composable
private fun PosterCard(modifier: Modifier, poster: String, title: String, onClick: () -> Unit) {
    Column(modifier.focusElement(1.06f, androidx.compose.foundation.shape.RoundedCornerShape(10.dp), onClick)) {
        AsyncImage(poster, title, Modifier.fillMaxWidth().height(190.dp), contentScale = ContentScale.Crop)
        Text(title, color = Color(AppColors.textSecondary.toULong()), maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}
