// The channel mark at the head of the EPG detail card: the channel's logo in a rounded tile, or the
// first letter of its name when it has no logo; an empty tile while no channel is selected.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.selsara.app.data.model.LiveChannelEntity

object EpgChannelHeader {
    @JvmStatic
    @Composable
    fun ChannelHeader(channel: LiveChannelEntity?) {
        Box(
            Modifier.size(56.dp).clip(RoundedCornerShape(12.dp)).background(Color(ThemePalettes.getPalette().containerColor.toULong())),
            contentAlignment = Alignment.Center,
        ) {
            if (channel == null) return@Box
            if (channel.logoUrl.isNotBlank()) {
                AsyncImage(
                    model = channel.logoUrl,
                    contentDescription = channel.name,
                    modifier = Modifier.fillMaxSize().padding(6.dp),
                    contentScale = ContentScale.Fit,
                )
            } else {
                Text(channel.name.take(1).uppercase(), color = Color(ThemePalettes.textPrimary.toULong()), fontWeight = FontWeight.Bold)
            }
        }
    }
}
