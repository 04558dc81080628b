// The channel picker of a multi-view slot in the settings screen: a dialog listing the channels
// the caller hands in; picking one hands it to onPick, Back hands over to onDismiss.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.selsara.app.data.model.LiveChannelEntity

object ChannelDialogs {
    /**
     * The dialog of multi-view slot [slotIndex] (0-based): its title names the slot, one row a
     * channel of [channels]. [actions] is the view model the caller hands through; the pick itself
     * goes to [onPick].
     */
    @Composable
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun channelPlaylistDialog(
        slotIndex: Int,
        state: SelsaRaUiState,
        actions: Any?,
        channels: List<LiveChannelEntity>,
        onPick: (LiveChannelEntity) -> Unit,
        onDismiss: () -> Unit
    ) {
        val strings = LocaleProvider.store.current as AppContext
        val shape = RoundedCornerShape(18.dp)
        Dialog(onDismissRequest = onDismiss) {
            Column(
                modifier = Modifier
                    .widthIn(max = 520.dp)
                    .background(Color(ThemePalettes.getPalette().surfaceColor.toULong()), shape)
                    .padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(
                    "${strings.chooseSourceAndChannel} · ${slotIndex + 1}",
                    style = MaterialTheme.typography.titleMedium,
                    color = Color(ThemePalettes.textPrimary.toULong())
                )
                LazyColumn(
                    modifier = Modifier.heightIn(max = 420.dp),
                    contentPadding = PaddingValues(vertical = 4.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    items(channels, key = { it.streamId }) { channel ->
                        Text(
                            channel.name,
                            modifier = Modifier
                                .fillMaxWidth()
                                .focusClickable({ onPick(channel) }, 1.02f, RoundedCornerShape(10.dp))
                                .background(Color(ThemePalettes.cardBackground().toULong()), RoundedCornerShape(10.dp))
                                .padding(horizontal = 14.dp, vertical = 10.dp),
                            style = MaterialTheme.typography.bodyMedium,
                            color = Color(ThemePalettes.textPrimary.toULong())
                        )
                    }
                }
            }
        }
    }
}
