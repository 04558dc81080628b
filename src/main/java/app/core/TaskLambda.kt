package app.core

import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.UserMediaControlEntity

/**
 * Opens a category entry of the settings list of hidden and locked items (SwitchTask kind 2,
 * after the PIN check): its playlist opens on that category, in the section of its media kind.
 */
class TaskLambda(
    private val entity: UserMediaControlEntity,
    private val viewModel: MainViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        val section = when (entity.targetType) {
            MediaControlTargetType.LIVE_CATEGORY -> HomeScreenTab.LIVE_TV
            MediaControlTargetType.VOD_CATEGORY -> HomeScreenTab.MOVIES
            else -> HomeScreenTab.SERIES
        }
        viewModel.openPlaylist(entity.playlistId, entity.targetId, section)
    }
}
