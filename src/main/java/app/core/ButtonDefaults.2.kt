package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

object ButtonDefaults {
    // Filled pill button: brush background, faint outline, optional leading icon and a
    // single-line label. Sizes shrink on short screens (not in previews).
    @Composable
    fun ActionButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        enabled: Boolean = true,
        background: Brush = ColorUtil.palette().primaryBrush,
        color: Color = ColorUtil.palette().onPrimary
    ) {
        // Short screens, under 500 dp tall, get the compact sizes. Previews always use full size,
        // whatever the preview configuration reports.
        val compact = if (!LocalInspectionMode.current) {
            LocalConfiguration.current.screenHeightDp < 500
        } else {
            false
        }
        val shape = RoundedCornerShape(if (compact) 11.dp else 14.dp)
        val iconSize = if (compact) 15.dp else 19.dp
        // A disabled button only clips to the shape and gets no click handling, so taps do
        // nothing. The 0.45 alpha is its only visual cue.
        val clickableMod = if (enabled) {
            Modifier.clickable(onClick, 1.05f, shape)
        } else {
            Modifier.clip(shape)
        }
        // Order matters. Alpha comes first so it fades the background, outline and content
        // together. The click modifier comes before padding, so the whole pill, padding included,
        // is the touch target.
        Box(
            modifier = modifier
                .alpha(if (enabled) 1.0f else 0.45f)
                .then(clickableMod)
                .background(background, shape)
                .border(1.dp, Color.White.copy(alpha = 0.28f), shape)
                .padding(
                    horizontal = if (compact) 14.dp else 20.dp,
                    vertical = if (compact) 8.dp else 12.dp
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With no icon there is no spacer either, so the label stays centred on its own.
                if (icon != null) {
                    // The description is null because the label beside the icon already names the
                    // action.
                    Icon(icon, contentDescription = null, modifier = Modifier.size(iconSize), tint = color)
                    Spacer(Modifier.width(if (compact) 6.dp else 8.dp))
                }
                Text(
                    text = text,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelLarge.copy(color = color, fontWeight = FontWeight.Bold)
                )
            }
        }
    }

    // Soft-background pill button outlined in the accent color. A glyph, when given,
    // takes the place of the icon.
    @Composable
    fun IconActionButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        glyph: GlyphType? = null,
        enabled: Boolean = true,
        color: Color = ColorUtil.palette().secondaryContent
    ) {
        val compact = if (!LocalInspectionMode.current) {
            LocalConfiguration.current.screenHeightDp < 500
        } else {
            false
        }
        val shape = RoundedCornerShape(if (compact) 11.dp else 14.dp)
        val iconSize = if (compact) 15.dp else 18.dp
        val clickableMod = if (enabled) {
            Modifier.clickable(onClick, 1.05f, shape)
        } else {
            Modifier.clip(shape)
        }
        Box(
            modifier = modifier
                .alpha(if (enabled) 1.0f else 0.45f)
                .then(clickableMod)
                .background(ColorUtil.bgSoft, shape)
                .border(1.dp, color.copy(alpha = 0.45f), shape)
                .padding(
                    horizontal = if (compact) 13.dp else 18.dp,
                    vertical = if (compact) 8.dp else 12.dp
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A glyph takes priority over an icon, and if both are given the icon is ignored.
                // The glyph is drawn filled, and color is not passed to it.
                if (glyph != null) {
                    GlyphIcon(type = glyph, size = iconSize, filled = true)
                    Spacer(Modifier.width(if (compact) 6.dp else 8.dp))
                } else if (icon != null) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(iconSize), tint = color)
                    Spacer(Modifier.width(if (compact) 6.dp else 8.dp))
                }
                // The label always uses textPrimary here. Color only tints the icon and the
                // outline.
                Text(
                    text = text,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = ColorUtil.textPrimary,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }

    // Header row: accent bar, title (annotated when given) with an optional subtitle, and
    // an optional caption button on the far side. Blank subtitle/caption are not shown.
    @Composable
    fun DialogHeader(
        title: String,
        subtitle: String? = null,
        caption: String? = null,
        onClick: (() -> Unit)? = null,
        modifier: Modifier = Modifier,
        color: Color = ColorUtil.textPrimary,
        annotatedTitle: AnnotatedString? = null,
        accentBrush: Brush = ColorUtil.palette().accentBrush
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 4 × 22 dp bar clipped to CircleShape, which gives it fully rounded ends with a
                // 2 dp radius.
                Box(
                    Modifier
                        .width(4.dp)
                        .height(22.dp)
                        .clip(CircleShape)
                        .background(accentBrush)
                )
                Column {
                    // When annotatedTitle is set, title is not shown at all.
                    if (annotatedTitle != null) {
                        Text(
                            text = annotatedTitle,
                            style = MaterialTheme.typography.titleLarge.copy(color = color, fontWeight = FontWeight.Bold)
                        )
                    } else {
                        Text(
                            text = title,
                            style = MaterialTheme.typography.titleLarge.copy(color = color, fontWeight = FontWeight.Bold)
                        )
                    }
                    // A null, empty or whitespace-only subtitle adds no line, so the title stays
                    // centred against the bar.
                    if (!subtitle.isNullOrBlank()) {
                        Text(
                            text = subtitle,
                            style = MaterialTheme.typography.bodySmall.copy(color = ColorUtil.textSecondary)
                        )
                    }
                }
            }
            // The caption button needs both a non-blank caption and a non-null onClick. If either
            // is missing, nothing is drawn on the far side.
            if (!caption.isNullOrBlank() && onClick != null) {
                Pill(caption, false, onClick)
            }
        }
    }

}
