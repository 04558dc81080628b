/*
 * Runs one long-press menu action on a media item, picked by an integer variant, against the view
 * model's repository and UI state. The class is itself a suspend function of CoroutineScope, so it
 * can be handed straight to a coroutine builder. Every branch ends by scheduling a profile push
 * after any repository write it makes. Only the Continue Watching removal also edits UI state and
 * posts a message.
 */
package app.core

import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.repository.purgeLockedOrAdultContinueWatching
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation

class MediaActionJob(
    private val variant: Int,
    private val target: LongPressMenuTarget,
    private val viewModel: PairingViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The long-press menu's launch form (ViewActionAdapter cases 4 and 6). */
    constructor(target: LongPressMenuTarget, viewModel: MainViewModel, continuation: Continuation<*>?, variant: Int) :
        this(variant, target, viewModel)

    /** The same, arguments in the order ViewActionAdapter case 7 passes them. */
    constructor(viewModel: MainViewModel, target: LongPressMenuTarget, continuation: Continuation<*>?, variant: Int) :
        this(variant, target, viewModel)

    /**
     * The scope argument is unused; the work runs in whichever coroutine invokes the job.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // Variant 0 removes from Continue Watching, 1 toggles the favorite, 2 toggles the lock, 3 the hide,
        // and any other value marks as adult.
        when (variant) {
            // This is the only variant that posts a message, and its push delay is 1400 ms,
            // against 1600 ms for the others.
            0 -> {
                removeFromContinueWatching()
                announceRemoval()
            }
            1 -> toggleFavorite()
            2 -> markRestricted()
            3 -> markHidden()
            else -> markAdult()
        }
    }

    private suspend fun removeFromContinueWatching() {
        // An episode watch takes precedence: when it is present, the movie is not removed and the
        // open movie detail is left alone.
        if (target.episodeWatch != null) {
            viewModel.repository.removeEpisodeFromContinueWatching(target.episodeWatch)
            return
        }
        // With neither an episode watch nor a movie, nothing is removed.
        val movie = target.movie ?: return
        viewModel.repository.removeMovieFromContinueWatching(movie)
        resetActiveMovieDetail(movie)
    }

    // Clears the playback position of the open movie detail if it is the removed movie.
    private fun resetActiveMovieDetail(movie: VodMovieEntity) {
        // update may rerun this lambda under contention, so it only builds a new state. Example:
        // detail uid 42 and movie uid 42 gives watchProgressMs 0; any other detail leaves the
        // state unchanged.
        viewModel.uiState.update { state ->
            val detail = state.activeMovieDetail
            if (detail?.uid == movie.uid) {
                state.copy(activeMovieDetail = detail!!.copy(watchProgressMs = 0L))
            } else {
                state
            }
        }
    }

    /**
     * run calls this after removeFromContinueWatching whether or not anything was removed.
     */
    private suspend fun announceRemoval() {
        viewModel.onRemovedFromContinueWatching("Removed from Continue Watching • ${target.title}")
        viewModel.scheduleProfilePush(1400L)
    }

    /**
     * restricted and locked both come from the same negation, so they move together: isLocked true
     * writes false to both, and isLocked false writes true to both.
     */
    private suspend fun markRestricted() {
        // Toggles the lock: a locked target is unlocked ("Unlock"), any other is locked ("Lock with PIN").
        viewModel.repository.upsertMediaControl(
            target.targetId,
            target.targetType,
            target.playlistId,
            target.title,
            target.subtitle,
            target.posterUrl,
            restricted = !target.isLocked,
            locked = !target.isLocked
        )
        viewModel.scheduleProfilePush(1600L)
    }

    private suspend fun markHidden() {
        // Only hidden flips, and locked passes the current value through. Example: isHidden false
        // and isLocked true write hidden true and locked true.
        viewModel.repository.upsertMediaControl(
            target.targetId,
            target.targetType,
            target.playlistId,
            target.title,
            target.subtitle,
            target.posterUrl,
            hidden = !target.isHidden,
            locked = target.isLocked
        )
        viewModel.repository.purgeLockedOrAdultContinueWatching(target.playlistId)
        viewModel.scheduleProfilePush(1600L)
    }

    private suspend fun markAdult() {
        // This flag is always set to true rather than flipped, so repeating the action never
        // unmarks the item.
        viewModel.repository.upsertMediaControl(
            target.targetId,
            target.targetType,
            target.playlistId,
            target.title,
            target.subtitle,
            target.posterUrl,
            adultMarked = true,
            locked = target.isLocked
        )
        viewModel.scheduleProfilePush(1600L)
    }

    private suspend fun toggleFavorite() {
        // The first non-null of channel, movie and series picks the repository toggle. A target
        // with none of them falls back to a media-control upsert.
        if (target.channel != null) {
            viewModel.repository.toggleChannelFavorite(target.channel)
        } else if (target.movie != null) {
            viewModel.repository.toggleMovieFavorite(target.movie)
        } else if (target.series != null) {
            viewModel.repository.toggleSeriesFavorite(target.series)
        } else {
            // This fallback sets favorite to true instead of flipping it.
            viewModel.repository.upsertMediaControl(
                target.targetId,
                target.targetType,
                target.playlistId,
                target.title,
                target.subtitle,
                target.posterUrl,
                favorite = true,
                locked = target.isLocked
            )
        }
        viewModel.scheduleProfilePush(1600L)
    }
}
