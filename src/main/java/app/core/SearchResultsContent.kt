// The body of the search screen (SearchResultsKt.renderSearchResults hands it to BoxWithConstraints):
// the search field, the suggestion chips while nothing is searched, the result tabs and the result
// rows (channels, movies, series, EPG programs) of the selected tab.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity

/**
 * The content lambda (BoxWithConstraintsScope, composer, changed) of the search screen. The lists are
 * the results already filtered for hidden and restricted items; [channelsByEpgId] resolves an EPG
 * result to its channel; [now] is the search clock in epoch seconds; [contentFocus] is the screen's
 * content focus target (the search field) and [chipFocus] the first suggestion chip's requester.
 */
class SearchResultsContent(
    private val state: SelsaRaUiState,
    private val searchState: SearchState,
    private val actions: MainViewModel,
    private val strings: AppContext,
    private val contentFocus: FocusRequester,
    @Suppress("unused") private val focusManager: FocusManager,
    private val channels: List<*>,
    private val movies: List<*>,
    private val series: List<*>,
    private val selectedTag: TagCatalog,
    private val selectedIndex: MutableIntState,
    private val channelsByEpgId: Map<*, *>,
    private val now: State<*>,
    private val chipFocus: FocusRequester,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val flags = changed as Int
        if (flags and 0x11 == 16 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            c.call { Content() }
        }
        return Unit
    }

    @Composable
    private fun Content() {
        Column(
            Modifier.fillMaxSize().padding(horizontal = 32.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            AppTextField(
                value = searchState.query,
                onValueChange = { actions.searchAll(it) },
                placeholder = strings.searchHint,
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = Icons.Rounded.Search,
                focusRequester = contentFocus,
                isLoading = searchState.isLoading,
            )
            if (!searchState.isActive) {
                Suggestions()
                return@Column
            }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                TagCatalog.entries.forEachIndexed { index, tag ->
                    qj1.h((tag as TagCatalog).label(strings), index == selectedIndex.intValue, { selectedIndex.intValue = index })
                }
            }
            val programs = searchState.epgPrograms
            val showLive = selectedTag == TagCatalog.ALL || selectedTag == TagCatalog.LIVE
            val showMovies = selectedTag == TagCatalog.ALL || selectedTag == TagCatalog.MOVIES
            val showSeries = selectedTag == TagCatalog.ALL || selectedTag == TagCatalog.SERIES
            val showEpg = selectedTag == TagCatalog.ALL || selectedTag == TagCatalog.EPG
            val empty = (!showLive || channels.isEmpty()) && (!showMovies || movies.isEmpty()) &&
                (!showSeries || series.isEmpty()) && (!showEpg || programs.isEmpty())
            if (searchState.isLoading && empty) {
                CircularProgressIndicator(color = Color(ThemePalettes.getPalette().accentColor.toULong()))
                return@Column
            }
            if (empty) {
                Text("No results for \u201c${searchState.query}\u201d", color = Color(ThemePalettes.subtleTextColor.toULong()))
                return@Column
            }
            LazyColumn(verticalArrangement = Arrangement.spacedBy(22.dp)) {
                if (showLive && channels.isNotEmpty()) {
                    item(key = "search_live") {
                        Section(strings.liveTv) {
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                                items(channels) { item -> ChannelCard(item as LiveChannelEntity) }
                            }
                        }
                    }
                }
                if (showMovies && movies.isNotEmpty()) {
                    item(key = "search_movies") {
                        Section(strings.movies) {
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                                items(movies) { item ->
                                    val movie = item as VodMovieEntity
                                    PosterCard(movie.posterUrl, movie.name) { actions.openMovie(movie) }
                                }
                            }
                        }
                    }
                }
                if (showSeries && series.isNotEmpty()) {
                    item(key = "search_series") {
                        Section(strings.series) {
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                                items(series) { item ->
                                    val show = item as SeriesEntity
                                    PosterCard(show.posterUrl, show.name) { actions.openSeries(show) }
                                }
                            }
                        }
                    }
                }
                if (showEpg && programs.isNotEmpty()) {
                    item(key = "search_epg") {
                        Section(strings.tvGuide) {
                            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                                items(programs) { program -> ProgramCard(program) }
                            }
                        }
                    }
                }
            }
        }
    }

    /** The fixed suggestion chips (SearchResultsKt.filterTags); a chip searches for its label. */
    @Composable
    private fun Suggestions() {
        Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
            SearchResultsKt.filterTags.forEachIndexed { index, item ->
                val label = item as String
                val modifier = if (index == 0) Modifier.focusRequester(chipFocus) else Modifier
                qj1.h(label, false, { actions.searchAll(label) }, modifier)
            }
        }
    }

    @Composable
    private fun Section(title: String, content: @Composable () -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, color = Color(ThemePalettes.mutedTextColor.toULong()))
            content()
        }
    }

    /** A channel card: plays the channel; the long press toggles its favourite mark. */
    @Composable
    private fun ChannelCard(channel: LiveChannelEntity) {
        val favorite = state.favoriteChannels.any { it.streamId == channel.streamId }
        SearchResultsKt.renderChannelItem(
            channel, favorite, { actions.playLiveChannel(channel, true) }, { actions.toggleFavorite(channel) },
            currentComposer, 0,
        )
    }

    /** An EPG card: the channel from the EPG id map; an upcoming program on a known channel toggles its reminder. */
    @Composable
    private fun ProgramCard(program: EpgProgramEntity) {
        val channel = channelsByEpgId[program.channelEpgId] as LiveChannelEntity?
        val nowSec = (now.value as Number).toLong()
        val upcoming = program.startEpochSec > nowSec
        val marked = channel != null && upcoming && state.hasReminder(channel, program)
        SearchResultsKt.renderEpgItem(
            program, channel, nowSec, marked, EpgReminderAction(channel, upcoming, actions, program, state, now),
            currentComposer, 0,
        )
    }

    /** A poster with its title below; opens the movie or series. */
    @Composable
    private fun PosterCard(posterUrl: String, title: String, onOpen: () -> Unit) {
        val shape = RoundedCornerShape(12.dp)
        Column(Modifier.width(150.dp).focusClickable(onOpen, 1.05f, shape), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            AsyncImage(
                model = posterUrl, contentDescription = title, contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(220.dp).clip(shape),
            )
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, color = Color(ThemePalettes.mutedTextColor.toULong()))
        }
    }
}
