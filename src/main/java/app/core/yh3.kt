// R8-merged static holder yh3, member by member: mutableStateOf and produceState (runtime SnapshotStateKt),
// the rounded check icon, and a the title line of a card (a small badge before the title).
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object yh3 {
    /** mutableStateOf(value). */
    @JvmStatic
    fun q(value: Any?): MutableState<Any?> = mutableStateOf(value)

    /** produceState(initialValue, producer): the producer runs in the composition's scope. */
    @JvmStatic
    fun s(initialValue: Any?, composer: Composer, producer: Function2<*, *, *>): State<Any?> {
        @Suppress("UNCHECKED_CAST")
        val block = producer as suspend (ProduceStateScope<Any?>) -> Unit
        return composer.call { produceState(initialValue) { block(this) } }
    }

    /** derivedStateOf(calculation). */
    @JvmStatic
    fun f(calculation: () -> Any?): State<Any?> = androidx.compose.runtime.derivedStateOf(calculation)

    /** rememberUpdatedState(value). */
    @JvmStatic
    fun t(value: Any?, composer: Composer): State<Any?> = composer.call { androidx.compose.runtime.rememberUpdatedState(value) }

    /** Icons.Rounded.CheckCircle. */
    @JvmStatic
    fun n(): ImageVector = Icons.Rounded.CheckCircle

    /** The title line of a card: [badge] in a small accent chip when not empty, then [title] on one line. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(badge: String, title: String, modifier: Modifier?, mask: Int, style: TextStyle, composer: Composer, changed: Int) {
        composer.call {
            Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                if (badge.isNotEmpty()) {
                    val accent = Color(AppColors.scheme().accent.toULong())
                    Text(
                        badge, Modifier.background(accent.copy(alpha = 0.18f), RoundedCornerShape(5.dp)).padding(horizontal = 5.dp, vertical = 1.dp),
                        color = accent, fontSize = 10.sp, maxLines = 1,
                    )
                }
                Text(title, color = Color(AppColors.textPrimary.toULong()), style = style, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
    }
}
