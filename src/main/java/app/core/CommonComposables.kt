// The app's shared screen pieces that the home screen calls in their compiled form (with the composer,
// the changed flags and the defaults mask): badge, primary and secondary buttons, text action button,
// section header, panel, the list's scroll watcher, and the locals for images and the focus flag.
package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.drop

object CommonComposables {
    /** Whether cards load their images (posters, logos); a screen may provide it from the settings. */
    @JvmField
    val LocalImagesEnabled: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

    /** A flag the home screen provides to its content (false there). */
    @JvmField
    val LocalBooleanFlag: ProvidableCompositionLocal<Boolean> = compositionLocalOf { true }

    private fun color(packed: Long, fallback: Color): Color = if (packed == 0L) fallback else Color(packed.toULong())

    private val accent: Color get() = Color(AppColors.scheme().accent.toULong())

    /** A small chip with [text] ("LIVE" by default) in [color] (the accent by default). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Badge(text: String?, color: Long, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) {
        val label = if (mask and 1 != 0 || text == null) "LIVE" else text
        composer.call {
            val tint = color(color, accent)
            Text(
                label,
                (modifier ?: Modifier).background(tint.copy(alpha = 0.18f), RoundedCornerShape(6.dp))
                    .border(1.dp, tint.copy(alpha = 0.55f), RoundedCornerShape(6.dp)).padding(horizontal = 8.dp, vertical = 3.dp),
                color = tint, fontSize = 11.sp, fontWeight = FontWeight.Bold, maxLines = 1,
            )
        }
    }

    @Composable
    private fun ButtonContent(label: String, icon: ImageVector?, tint: Color) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) Icon(icon, null, Modifier.size(20.dp), tint)
            Text(label, color = tint, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        }
    }

    /** The filled call-to-action button: [label] after [icon] on [brush] (the accent by default). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PrimaryButton(
        label: String, onClick: Function0<*>, modifier: Modifier?, icon: ImageVector?, compact: Boolean, brush: Brush?,
        contentColor: Long, composer: Composer, changed: Int, mask: Int,
    ) {
        composer.call {
            val shape = RoundedCornerShape(12.dp)
            Box(
                (modifier ?: Modifier).focusElement(1.06f, shape) { onClick.invoke() }
                    .background(brush ?: SolidColor(accent), shape).padding(horizontal = 22.dp),
                contentAlignment = Alignment.Center,
            ) { ButtonContent(label, icon, color(contentColor, Color.White)) }
        }
    }

    /** The outlined button beside the primary one. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SecondaryButton(
        label: String, onClick: Function0<*>, modifier: Modifier?, icon: ImageVector?, brush: Brush?, compact: Boolean,
        contentColor: Long, composer: Composer, changed: Int, mask: Int,
    ) {
        composer.call {
            val shape = RoundedCornerShape(12.dp)
            Box(
                (modifier ?: Modifier).focusElement(1.06f, shape) { onClick.invoke() }
                    .background(Color.White.copy(alpha = 0.08f), shape).border(1.dp, Color.White.copy(alpha = 0.22f), shape)
                    .padding(horizontal = 22.dp),
                contentAlignment = Alignment.Center,
            ) { ButtonContent(label, icon, color(contentColor, Color(AppColors.textPrimary.toULong()))) }
        }
    }

    /** A text-only action ("See all"): [label] in the accent colour, clickable. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun TextActionButton(
        label: String, selected: Boolean, onClick: Function0<*>, modifier: Modifier?, icon: Any?, a: Any?, b: Any?,
        c: Boolean, d: Boolean, e: Any?, scale: Float, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) {
        composer.call {
            val shape = RoundedCornerShape(8.dp)
            Text(
                label, (modifier ?: Modifier).focusElement(1.05f, shape) { onClick.invoke() }.padding(horizontal = 8.dp, vertical = 4.dp),
                color = accent, fontWeight = FontWeight.SemiBold, maxLines = 1,
            )
        }
    }

    /** A section's title with its subtitle below. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SectionHeader(
        title: String, subtitle: String?, icon: Any?, action: Any?, modifier: Modifier?, color: Long, a: Any?, b: Any?,
        composer: Composer, changed: Int, mask: Int,
    ) {
        composer.call {
            Column(modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    title, style = MaterialTheme.typography.titleLarge, color = color(color, Color(AppColors.textPrimary.toULong())),
                    fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis,
                )
                if (!subtitle.isNullOrEmpty()) {
                    Text(
                        subtitle, style = MaterialTheme.typography.bodySmall, color = Color(AppColors.textSecondary.toULong()),
                        maxLines = 1, overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }

    /** A rounded panel on the dialog colour around [content], with [contentPadding]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Panel(
        modifier: Modifier?, shape: Any?, color: Long, borderColor: Long, contentPadding: PaddingValues, elevation: Float,
        content: Function2<*, *, *>, composer: Composer, changed: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val body = content as (Composer, Int) -> Unit
        composer.call {
            val panelShape = RoundedCornerShape(18.dp)
            Box(
                (modifier ?: Modifier).background(color(color, Color(AppColors.dialogBackground().toULong())), panelShape)
                    .border(1.dp, color(borderColor, Color(AppColors.dialogBorder().toULong())), panelShape).padding(contentPadding),
            ) { body(androidx.compose.runtime.currentComposer, 0) }
        }
    }

    /** Runs [onScrolled] each time the first visible item of [listState] changes. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun ListFocusHandler(listState: LazyListState, onScrolled: Function0<*>?, a: Any?, b: Any?, composer: Composer, changed: Int, mask: Int) {
        composer.call {
            LaunchedEffect(listState) {
                snapshotFlow { listState.firstVisibleItemIndex }.drop(1).collect { onScrolled?.invoke() }
            }
        }
    }
}
