// The seek indicator's content (ComposeContentLambda kind 1, inside its rounded surface): the
// icon of the seek direction and the seconds of the pending seek. Written from its caller.
package app.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** compact picks the smaller size; seconds is the magnitude of the pending seek (position's value). */
class SkipIconContent(
    private val compact: Boolean,
    private val icon: ImageVector,
    private val seconds: Int,
    private val position: MutableIntState,
) : (Composer, Int) -> Unit {
    private val content: @Composable () -> Unit = {
        Row(
            Modifier.padding(horizontal = if (compact) 10.dp else 14.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, contentDescription = null, tint = Color.White, modifier = Modifier.size(if (compact) 18.dp else 24.dp))
            if (seconds != 0) Text("${seconds}s", color = Color.White, fontSize = if (compact) 13.sp else 16.sp)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    companion object {
        private val empty by lazy { ImageVector.Builder("Empty", 24.dp, 24.dp, 24f, 24f).build() }

        /** The icon with no paths, shown while no seek is pending. */
        @JvmStatic
        fun emptyIcon(): ImageVector = empty
    }
}
