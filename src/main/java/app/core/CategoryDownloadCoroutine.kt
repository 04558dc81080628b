/*
 * Turns a long-press menu target into queued offline downloads by branching on the ordinal of its
 * target type. The category branches take a one-shot snapshot of a repository flow, drop hidden or
 * restricted items, cap the count, and pass each item to PairingViewModel.resolveMovieUrl or
 * resolveEpisodeUrl, counting the calls that return true. The series branches first load series
 * details and flatten the episodes of all seasons. Status text goes through downloader.search, and
 * a single movie or series that cannot be found ends without any message.
 */
package app.core

import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.PlaylistEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * Queues offline downloads for a long-press menu target.
 *
 * Depending on the target type this queues the movies of a category, the episodes of the
 * series of a category, a single movie, or the episodes of a single series. Progress and
 * results are reported as status messages through [PairingViewModel.search].
 *
 * @param request    The long-press menu target to download.
 * @param downloader The view model that owns the repository and starts the downloads.
 * @param playlist   The playlist the target belongs to.
 */
internal suspend fun downloadCategory(
    request: LongPressMenuTarget,
    downloader: PairingViewModel,
    playlist: PlaylistEntity,
) {
    // categoryId and categoryName come from playlistId and targetId, and they are passed as the
    // two lookup keys to every repository query below.
    val repo = downloader.repository
    val categoryId = request.playlistId
    val categoryName = request.targetId
    val displayTitle = request.title
    // Branches by target type: 1 movie category, 2 series category, 4 single movie, 5 single series.
    when (request.targetType.ordinal) {
        // Ordinals not matched here, such as 0 or 3, fall through the when and queue nothing.
        1 -> {
            downloader.search("Queueing movies from $displayTitle…")
            val moviesToDownload = try {
                // first() takes only the current emission, so this is a snapshot rather than
                // ongoing observation.
                repo.observeMoviesByCategory(categoryId, categoryName, 60).first()
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine really stops. Any other failure
                // becomes an empty list and ends in the "No downloadable movies" message.
                if (e is CancellationException) throw e
                emptyList()
            }
            var queued = 0
            moviesToDownload
                .filter {
                    // Filtering runs before take(40), and uiState.value is reread for each item.
                    // If 60 movies load and 25 are hidden or restricted, at most 35 reach
                    // resolveMovieUrl.
                    !downloader.uiState.value.isTargetHidden(
                        MediaControlTargetType.MOVIE,
                        it.streamId,
                    ) && !downloader.uiState.value.isMovieRestricted(it)
                }
                .take(40)
                .forEach { movie ->
                    if (PairingViewModel.resolveMovieUrl(
                            downloader,
                            playlist,
                            movie,
                            "Movies/$displayTitle",
                        )
                    ) queued++
                }
            // queued counts only the resolveMovieUrl calls that returned true, so failed items
            // just lower the count.
            downloader.search(
                if (queued > 0) "Downloading $queued movie(s) • $displayTitle" else "No downloadable movies in $displayTitle",
            )
        }
        2 -> {
            downloader.search("Queueing series from $displayTitle…")
            val seriesToDownload = try {
                // Sixteen series are requested but at most 8 survive, each capped at 24 episodes,
                // so one call queues at most 192 episodes.
                repo.observeSeriesByCategory(categoryId, categoryName, 16).first()
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                emptyList()
            }
            var queued = 0
            seriesToDownload
                .filter {
                    !downloader.uiState.value.isTargetHidden(
                        MediaControlTargetType.SERIES,
                        it.seriesId,
                    ) && !downloader.uiState.value.isSeriesRestricted(it)
                }
                .take(8)
                .forEach { series ->
                    val detail = try {
                        repo.loadSeriesDetails(playlist, series)
                    } catch (e: Throwable) {
                        // A failed detail load skips only this series, and the loop continues with
                        // the rest.
                        if (e is CancellationException) throw e
                        null
                    }
                    // Seasons are joined in map iteration order before take(24), and a null detail
                    // gives an empty list.
                    detail?.episodesBySeason?.values?.flatten().orEmpty().take(24).forEach { episode ->
                        val subfolder = "Series/$displayTitle/${series.cleanTitle.ifBlank { series.name }}"
                        if (PairingViewModel.resolveEpisodeUrl(downloader, playlist, series, episode, subfolder)) queued++
                    }
                }
            downloader.search(
                if (queued > 0) "Downloading $queued episode(s) • $displayTitle" else "No downloadable series in $displayTitle",
            )
        }
        4 -> {
            val movieFromState = request.movie
            // The movie carried by the request is preferred. If the lookup also yields null, the
            // function returns silently.
            val movie = movieFromState ?: repo.getMovieByStreamId(categoryId, categoryName) ?: return
            val queued = PairingViewModel.resolveMovieUrl(
                downloader, playlist, movie, "Movies",
            )
            downloader.search(
                if (queued) "Downloading • $displayTitle" else "Unable to start download",
            )
        }
        5 -> {
            val seriesFromState = request.series
            val series = seriesFromState ?: repo.getSeriesBySeriesId(categoryId, categoryName) ?: return
            downloader.search("Preparing episodes for $displayTitle…")
            val detail = try {
                repo.loadSeriesDetails(playlist, series)
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                null
            }
            // Up to 60 episodes across all seasons. Unlike the category branch, the subfolder has
            // no category level.
            val episodes = detail?.episodesBySeason?.values?.flatten().orEmpty().take(60)
            var queued = 0
            episodes.forEach { episode ->
                val subfolder = "Series/${series.cleanTitle.ifBlank { series.name }}"
                if (PairingViewModel.resolveEpisodeUrl(downloader, playlist, series, episode, subfolder)) queued++
            }
            downloader.search(
                if (queued > 0) "Downloading $queued episode(s) • $displayTitle" else "No downloadable episodes found for $displayTitle",
            )
        }
    }
}
