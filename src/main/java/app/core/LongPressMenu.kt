// The content of the long-press options sheet (FutureUtils.LongPressMenuSheet): the target's title, then
// one row an action on it (favourite, home, hide, lock, download, remove from Continue Watching), each running the view model's action
// on the current long-press target, and a row that closes the sheet.
package app.core

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selsara.app.data.model.LiveChannelEntity

@Composable
fun remoteMenuSheet(
    target: LongPressMenuTarget,
    channel: LiveChannelEntity?,
    @Suppress("UNUSED_PARAMETER") options: List<*>,
    strings: AppContext,
    actions: MainViewModel,
    focusRequester: FocusRequester,
    scrollState: ScrollState,
    contentVerticalArrangement: Arrangement.Vertical,
) {
    val shape = RoundedCornerShape(18.dp)
    Column(
        modifier = Modifier.width(320.dp).fillMaxHeight().background(SelsaRaColors.DialogSurface, shape)
            .border(1.dp, SelsaRaColors.BorderDim, shape).padding(14.dp).verticalScroll(scrollState),
        verticalArrangement = contentVerticalArrangement,
    ) {
        Text(strings.itemOptions, color = TextColorBases.Muted, maxLines = 1)
        Text(
            channel?.name ?: target.title, color = TextWhite, fontWeight = FontWeight.Bold, maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
        val rows = ArrayList<Pair<String, () -> Unit>>()
        if (target.supportsFavorite) {
            rows.add((if (target.isFavorite) strings.removeFromFavorites else strings.addToFavorites) to { actions.toggleTargetFavorite() })
        }
        rows.add((if (target.isPinnedToHome) strings.removeFromHome else strings.addToHome) to { actions.toggleTargetPinToHome() })
        rows.add((if (target.isHidden) strings.show else strings.hide) to { actions.toggleTargetHide() })
        rows.add((if (target.isLocked) strings.unlock else strings.lockWithPin) to { actions.toggleTargetLock() })
        if (target.movie != null || target.series != null) {
            rows.add(strings.download to { actions.downloadTargetMedia() })
        }
        // A movie or series category queues its titles (downloadCategory's category branches).
        if (target.targetType == com.selsara.app.data.model.MediaControlTargetType.VOD_CATEGORY ||
            target.targetType == com.selsara.app.data.model.MediaControlTargetType.SERIES_CATEGORY) {
            rows.add(strings.downloadCategory to { actions.downloadTargetMedia() })
        }
        if (target.canRemoveContinueWatching) {
            rows.add(strings.removeFromContinueWatching to { actions.removeTargetFromContinueWatching() })
        }
        rows.add(strings.cancel to { actions.dismissLongPressMenu() })
        rows.forEachIndexed { index, (label, onClick) ->
            // The first row takes the focus when the sheet opens.
            val rowModifier = if (index == 0) Modifier.focusRequester(focusRequester) else Modifier
            PinKeyButton(label, onClick, label, rowModifier.fillMaxWidth())
        }
    }
}
