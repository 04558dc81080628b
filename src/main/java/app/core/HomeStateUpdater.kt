/*
 * Applies one kind of update to the home screen state held by MainViewModel, picked by caseIndex
 * when the updater is built, with input carrying that case's data. Every case writes through a
 * compare-and-set retry loop: it reads the current state, builds a copy with some fields replaced,
 * and tries again if another writer changed the state in between. Some cases then run side effects
 * once the write has succeeded. These include scheduling a home rebuild, enriching the first few
 * movies or series, or restarting playlist, EPG and multi-view loading.
 */
package app.core

import com.selsara.app.data.model.AdultContentDetector
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UiFormFactorMode
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Cases 0 to 11 each have a branch, and any other caseIndex, negative included, is handled as a
 * settings update. The casts of input check only the outer type, so a list holding the wrong
 * element type fails later, where its elements are used.
 */
class HomeStateUpdater(
    private val caseIndex: Int,
    private val viewModel: MainViewModel,
        private var input: Any?
) {
    /**
     * value is not read, and every branch returns Unit.
     */
    fun invokeSuspend(value: Any?): Any? {

        when (caseIndex) {
            0 -> {
                val items = (input) as List<SeriesEntity>
                while (true) {
                    val previous = viewModel.uiState.value
                    // compareAndSet succeeds only if the state still equals the value read just
                    // above. Otherwise the loop rereads and retries, so fields changed
                    // concurrently by other writers are kept.
                    if (viewModel.uiState.compareAndSet(previous, previous.copy(featuredSeries = items))) break
                }
                return Unit
            }
            1 -> {
                val items = (input) as List<VodMovieEntity>
                while (true) {
                    val previous = viewModel.uiState.value
                    if (viewModel.uiState.compareAndSet(previous, previous.copy(featuredMovies = items))) break
                }
                return Unit
            }
            2 -> {
                val controls = (input) as List<UserMediaControlEntity>
                // The key is the target type name plus the id, so a SERIES control with id 42
                // becomes SERIES_42. With duplicate keys the later control wins, and LinkedHashMap
                // keeps the key's first position.
                val byKey = LinkedHashMap<String, UserMediaControlEntity>()
                for (control in controls) {
                    byKey["${control.targetType.name}_${control.targetId}"] = control
                }
                // A control that is both pinned and hidden is left out, and list order is kept.
                val pinnedItems = controls
                    .filter { it.isPinnedToHome && !it.isHidden }
                while (true) {
                    val previous = viewModel.uiState.value
                    // Re-filter the visible rows against the freshly applied controls.
                    val withControls = previous.copy(
                        pinnedControls = byKey,
                        pinnedItems = pinnedItems
                    )
                    // The checks are asked of withControls rather than previous, so they see the
                    // controls applied in this same copy.
                    val visibleMovies = withControls.continueWatchingMovies.filter { movie ->
                        !withControls.isMovieRestricted(movie) &&
                            !withControls.isTargetHidden(MediaControlTargetType.MOVIE, movie.streamId) &&
                            !AdultContentDetector.isAdultText(movie.name, movie.cleanTitle, movie.categoryName, movie.genres)
                    }
                    val visibleSeries = withControls.continueWatchingEpisodes.filter { episode ->
                        val control = withControls.findUserMediaControl(MediaControlTargetType.SERIES, episode.seriesId)
                        control?.isLocked != true &&
                            !withControls.isTargetHidden(MediaControlTargetType.SERIES, episode.seriesId) &&
                            !AdultContentDetector.isAdultText(episode.title, episode.seriesName)
                    }
                    // Rows are only removed here. The source lists are the rows already in state,
                    // so a removed row does not return through this case.
                    val next = withControls.copy(
                        continueWatchingMovies = visibleMovies,
                        continueWatchingEpisodes = visibleSeries
                    )
                    if (viewModel.uiState.compareAndSet(previous, next)) break
                }
                return Unit
            }
            3 -> {
                val channels = (input) as List<LiveChannelEntity>
                while (true) {
                    val previous = viewModel.uiState.value
                    if (viewModel.uiState.compareAndSet(previous, previous.copy(recentChannels = channels))) break
                }
                return Unit
            }
            4 -> {
                val programs = (input) as List<EpgProgramEntity>
                // Programmes are indexed by the trimmed channel id and, if different, its lower-case form.
                val grouped = HashMap<String, MutableList<EpgProgramEntity>>()
                // For the id " News.HD ", the programme is stored under "News.HD" and also under
                // "news.hd". An id that is already lower case gets one entry, and blank ids are
                // skipped.
                for (program in programs) {
                    val exactId = program.channelEpgId.trim()
                    if (exactId.isEmpty()) continue
                    grouped.getOrPut(exactId) { mutableListOf() }.add(program)
                    val normalizedId = exactId.lowercase(Locale.ROOT)
                    if (normalizedId != exactId) {
                        grouped.getOrPut(normalizedId) { mutableListOf() }.add(program)
                    }
                }
                while (true) {
                    val previous = viewModel.uiState.value
                    // Map plus map means a channel present in this batch has its old list replaced
                    // wholesale. Channels absent from the batch keep their earlier programmes.
                    val nextMap = previous.epgByChannelId + grouped
                    if (viewModel.uiState.compareAndSet(previous, previous.copy(epgByChannelId = nextMap))) break
                }
                return Unit
            }
            5 -> {
                val movies = (input) as List<VodMovieEntity>
                while (true) {
                    val previous = viewModel.uiState.value
                    if (viewModel.uiState.compareAndSet(previous, previous.copy(movies = movies))) break
                }
                // The rebuild is requested only after the new movie list is in state. Cases use
                // different delays here: 150, 200, 240 or 260.
                viewModel.scheduleHomeRebuild(240L)
                // No enrichment while a sync is running. Otherwise only the first eight movies are
                // checked, and a movie is skipped only if it is already enriched and has both a
                // non-blank backdrop and a non-blank poster URL.
                if (viewModel.uiState.value.isSyncing.not()) {
                    for (movie in movies.take(8)) {
                        if (movie.tmdbEnriched && !movie.backdropUrl.isBlank() && !movie.posterUrl.isBlank()) continue
                        viewModel.enrichMovie(movie)
                    }
                }
                return Unit
            }
            6 -> {
                val seriesList = (input) as List<SeriesEntity>
                while (true) {
                    val previous = viewModel.uiState.value
                    if (viewModel.uiState.compareAndSet(previous, previous.copy(series = seriesList))) break
                }
                viewModel.scheduleHomeRebuild(240L)
                if (viewModel.uiState.value.isSyncing.not()) {
                    // Same rule as for movies, but over the first six series.
                    for (series in seriesList.take(6)) {
                        if (series.tmdbEnriched && !series.backdropUrl.isBlank() && !series.posterUrl.isBlank()) continue
                        viewModel.enrichSeries(series)
                    }
                }
                return Unit
            }
            7 -> {
                val movies = (input) as List<VodMovieEntity>
                while (true) {
                    val previous = viewModel.uiState.value
                    if (viewModel.uiState.compareAndSet(previous, previous.copy(favoriteMovies = movies))) break
                }
                // Favourite movies use a shorter rebuild delay than the full catalogue lists.
                viewModel.scheduleHomeRebuild(200L)
                return Unit
            }
            8 -> {
                val movies = (input) as List<VodMovieEntity>
                while (true) {
                    val previous = viewModel.uiState.value
                    // The filter runs inside the loop against previous, so a retry reapplies the
                    // restrictions of the state it will actually replace.
                    val filtered = movies.filter { movie ->
                        !previous.isMovieRestricted(movie) &&
                            !previous.isTargetHidden(MediaControlTargetType.MOVIE, movie.streamId) &&
                            !AdultContentDetector.isAdultText(movie.name, movie.cleanTitle, movie.categoryName, movie.genres)
                    }
                    if (viewModel.uiState.compareAndSet(previous, previous.copy(continueWatchingMovies = filtered))) break
                }
                viewModel.scheduleHomeRebuild(260L)
                return Unit
            }
            9 -> {
                val seriesList = (input) as List<SeriesEntity>
                while (true) {
                    val previous = viewModel.uiState.value
                    if (viewModel.uiState.compareAndSet(previous, previous.copy(favoriteSeries = seriesList))) break
                }
                viewModel.scheduleHomeRebuild(200L)
                return Unit
            }
            10 -> {
                val channels = (input) as List<LiveChannelEntity>
                while (true) {
                    val previous = viewModel.uiState.value
                    if (viewModel.uiState.compareAndSet(previous, previous.copy(favoriteChannels = channels))) break
                }
                return Unit
            }
            11 -> {
                // The pair holds all playlists and the active one, which may be null.
                val pair = (input) as Pair<List<PlaylistEntity>, PlaylistEntity?>
val playlists = pair.first
                val active = pair.second
                // Hidden playlists are dropped from the shown list, except the active one, which
                // stays visible even when hidden.
                val visible = playlists.filter { it.isHidden.not() || active?.id == it.id }
                val currentState = viewModel.uiState
                // Computed once, before the loop. With no playlists the destination is ONBOARDING.
                // Otherwise the current destination is kept when the state is initialized or
                // nothing is active, so HOME is chosen only for an uninitialized state with an
                // active playlist.
                val nextDest = if (playlists.isEmpty()) HomeScreenTab.ONBOARDING else (if (currentState.value.isInitialized || active == null) currentState.value.currentDestination else HomeScreenTab.HOME)
                while (true) {
                    val previous = currentState.value
                    val next = previous.copy(
                        currentDestination = nextDest,
                        playlists = visible,
                        activePlaylist = active,
                        shortLinkCode = active?.let { viewModel.repository.cloudClient.deriveShortLinkCode(it) }.orEmpty()
                    )
                    if (currentState.compareAndSet(previous, next)) break
                }
                if (playlists.isEmpty()) {
                    // refresh is called only while syncJob is null.
                    if (viewModel.syncJob == null) viewModel.refresh()
                }
                if (active != null) {
                    // The old EPG job is cancelled before a new one is stored in epgJob below.
                    viewModel.epgJob?.cancel()
                    viewModel.cacheTimeoutSec = 300
                    viewModel.movieLimit = 240
                    viewModel.refreshTimeoutSec = 240
                    // For example, playlist id 3 with turbo key abc built at 100 gives 3_abc_100.
                    // A change in id, turbo key or build time clears cacheMap and liveChannels.
                    val newCategory = "${active.id}_${active.customTurboKey}_${active.customTurboBuiltAt}"
                    if (viewModel.currentPlaylistId != active.id || viewModel.currentCategory != newCategory) {
                        viewModel.currentPlaylistId = active.id
                        viewModel.currentCategory = newCategory
                        viewModel.cacheMap.clear()
                        viewModel.liveChannels = emptyList()
                    }
                    // Called for every active playlist that arrives, whether or not the key above
                    // changed.
                    viewModel.syncPlaylist(active, false)
                    if (active.type == PlaylistType.XTREAM) {
                        // Only XTREAM playlists also start the user turbo sync.
                        viewModel.repository.launchUserCustomTurboSync(active.id, false)
                    }
                    viewModel.epgJob = viewModel.scope.launch { viewModel.runEpgSync(active) }
                    // Multi-view is reloaded only when nothing is playing and the saved slot refs
                    // are non-blank. The refs are copied to a local first, so the coroutine uses
                    // the value checked here.
                    if (!viewModel.isPlaybackActive && !currentState.value.settings.multiViewSlotRefs.isBlank()) {
                        val multiViewSlotRefs = currentState.value.settings.multiViewSlotRefs
                        viewModel.scope.launch {
                            viewModel.loadMultiView(multiViewSlotRefs)
                        }
                    }
                } else {
                    // With no active playlist, the EPG job is cancelled and no new one is started.
                    viewModel.epgJob?.cancel()
                }
                return Unit
            }
            else -> {
                val settings = (input) as PlayerSettings
                // The old languages are read before the write, so the check further down can tell
                // whether either one changed.
                val previousSubtitleLanguage = viewModel.uiState.value.settings.defaultSubtitleLanguage
                val previousAppLanguage = viewModel.uiState.value.settings.appLanguage
                // Only TV_10_FOOT forces true, and MOBILE_PHONE, TABLET_STUDIO and TOUCH_MODERN
                // force false. AUTO falls back to the view model's isTvDevice.
                val resolvedTvDevice = when (settings.uiMode) {
                    UiFormFactorMode.TV_10_FOOT -> true
                    UiFormFactorMode.MOBILE_PHONE,
                    UiFormFactorMode.TABLET_STUDIO,
                    UiFormFactorMode.TOUCH_MODERN -> false
                    UiFormFactorMode.AUTO -> viewModel.isTvDevice
                }
                // The player receives the settings before uiState is updated.
                viewModel.player.applySettingsIfChanged(settings)
                while (true) {
                    val previous = viewModel.uiState.value
                    val next = previous.copy(
                        isTvDevice = resolvedTvDevice,
                        settings = settings
                    )
                    if (viewModel.uiState.compareAndSet(previous, next)) break
                }
                // A rebuild is scheduled only when the subtitle language or the app language
                // differs from before.
                if (previousSubtitleLanguage != settings.defaultSubtitleLanguage || previousAppLanguage != settings.appLanguage) {
                    viewModel.scheduleHomeRebuild(150L)
                }
                // Same condition as in the playlist case, but it reads the slot refs from the
                // incoming settings.
                if (!viewModel.isPlaybackActive && !settings.multiViewSlotRefs.isBlank()) {
                    viewModel.scope.launch {
                        viewModel.loadMultiView(settings.multiViewSlotRefs)
                    }
                }
                return Unit
            }
        }
    }
}
