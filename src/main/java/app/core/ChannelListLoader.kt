/*
 * Picks a repository stream of live channels, series or movies and collects it, handing each
 * emission to a state updater on the owner view model. The stream is chosen by the kind, the
 * special category key and whether the trimmed query is empty. Kind 0 means live channels, 1 means
 * series and any other value means movies. Invoking suspends inside collect, so it returns only
 * when the chosen stream completes or the calling coroutine is cancelled.
 */
package app.core

class ChannelListLoader(
    private val kind: Int,
    private val query: String,
    private val categoryId: String,
    private val owner: MainViewModel,
    private val playlistId: Long,
) {
    suspend operator fun invoke() {
        val repository = owner.repository
        // Trimming makes a blank query count as empty, so "   " selects an unfiltered stream; the
        // trimmed text is also what the live updater receives.
        val normalizedQuery = query.trim()
        // "FAVORITES", "RECENT"/"RECENTLY_ADDED" and "ALL" are special keys; any other value is a category id.
        when (kind) {
            0 -> {
                // Branch order matters: the "ALL"-with-query check must come before plain "ALL",
                // and the filtered category case before the plain one, or the query would be
                // dropped. The favorites and recent branches ignore the query.
                val channels = when {
                    categoryId == "FAVORITES" -> repository.observeFavoriteLiveChannels(playlistId)
                    // Live channels use the key "RECENT" with a fixed count of 50.
                    // "RECENTLY_ADDED" is not special here and would be treated as a category id.
                    categoryId == "RECENT" -> repository.observeRecentLiveChannels(playlistId, 50)
                    categoryId == "ALL" && normalizedQuery.isNotEmpty() ->
                        repository.observeLiveChannelsFiltered(playlistId, normalizedQuery, owner.cacheTimeoutSec)
                    categoryId == "ALL" -> repository.observeAllLiveChannels(playlistId, owner.cacheTimeoutSec)
                    normalizedQuery.isNotEmpty() ->
                        repository.observeLiveChannelsByCategoryFiltered(
                            playlistId, categoryId, normalizedQuery, owner.cacheTimeoutSec,
                        )
                    else -> repository.observeLiveChannelsByCategory(playlistId, categoryId, owner.cacheTimeoutSec)
                }
                // Unlike series and movies, live emissions go through LiveChannelStateUpdater,
                // which also gets the playlist, query and category.
                channels.collect(LiveChannelStateUpdater(playlistId, normalizedQuery, categoryId, owner))
            }
            1 -> {
                val series = when {
                    categoryId == "FAVORITES" -> repository.observeFavoriteSeries(playlistId)
                    // Series use "RECENTLY_ADDED" rather than "RECENT", pass the query into it,
                    // and take refreshTimeoutSec instead of the live cacheTimeoutSec.
                    categoryId == "RECENTLY_ADDED" ->
                        repository.observeRecentlyAddedSeries(playlistId, normalizedQuery, owner.refreshTimeoutSec)
                    categoryId == "ALL" && normalizedQuery.isNotEmpty() ->
                        repository.observeSeriesFiltered(playlistId, normalizedQuery, owner.refreshTimeoutSec)
                    categoryId == "ALL" -> repository.observeAllSeries(playlistId, owner.refreshTimeoutSec)
                    normalizedQuery.isNotEmpty() ->
                        repository.observeSeriesByCategoryFiltered(
                            playlistId, categoryId, normalizedQuery, owner.refreshTimeoutSec,
                        )
                    else -> repository.observeSeriesByCategory(playlistId, categoryId, owner.refreshTimeoutSec)
                }
                // HomeStateUpdater case 6 shows the series list, case 5 the movie list.
                series.collect { HomeStateUpdater(6, owner, it).invokeSuspend(Unit) }
            }
            else -> {
                // Movie streams pass owner.movieLimit where the other kinds pass a timeout;
                // favorites is the only movie branch without it.
                val movies = when {
                    categoryId == "FAVORITES" -> repository.observeFavoriteMovies(playlistId)
                    categoryId == "RECENTLY_ADDED" ->
                        repository.observeRecentlyAddedMovies(playlistId, normalizedQuery, owner.movieLimit)
                    categoryId == "ALL" && normalizedQuery.isNotEmpty() ->
                        repository.observeMoviesFiltered(playlistId, normalizedQuery, owner.movieLimit)
                    categoryId == "ALL" -> repository.observeAllMovies(playlistId, owner.movieLimit)
                    normalizedQuery.isNotEmpty() ->
                        repository.observeMoviesByCategoryFiltered(
                            playlistId, categoryId, normalizedQuery, owner.movieLimit,
                        )
                    else -> repository.observeMoviesByCategory(playlistId, categoryId, owner.movieLimit)
                }
                movies.collect { HomeStateUpdater(5, owner, it).invokeSuspend(Unit) }
            }
        }
    }
}
