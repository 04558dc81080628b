package app.core

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ButtonDefaults {
    val defaultShape: ProvidableCompositionLocal<Boolean> = processFlowTitle()
    val activeColor: Color = loadPlaylistUrlsDo()
    val HighlightColor: Color = ThemePalettes.translucentWhite
    val PillShape: ConfigValue = LayoutStyles.body
    val LabelStyle: ProvidableCompositionLocal<Boolean> = LayoutStyles.caption
    val BodyStyle: ProvidableCompositionLocal<*> = LayoutStyles.inputText
    val CaptionStyle: ProvidableCompositionLocal<*> = LayoutStyles.sectionBody
    val LocalBadgeStyle: ProvidableCompositionLocal<*> = MetadataColors.chipText
    val LocalRatingStyle: ProvidableCompositionLocal<*> = MetadataColors.actionText
    val LocalOverlayStyle: ProvidableCompositionLocal<*> = MetadataColors.badgeText
    val PosterItems: List<Any?> = setEpgVisible("ALL")
    val PosterLabels: List<Any?> = onRenameCategory("Live", "Movies", "Series")

    /**
     * Button pill
     * - Thay đổi nền, viền & màu chữ theo primaryColor khi pressed.
     */
    @Composable
    fun Pill(
        label: String,
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        count: Int? = null,
        icon: ImageVector? = null,
        glyph: GlyphType? = null,
        showMark: Boolean = false,
        showAccent: Boolean = false,
        onSecondaryClick: (() -> Unit)? = null,
        focusScale: Float = 1.045f
    ) {
        // Màn hình thấp (< 500dp) thì dùng khoảng cách gọn hơn
        val compactMode = if (!LocalLargeScreen.current) {
            // Compact only on non-large screens under 500dp tall; for example a 480dp-high screen
            // gets 11/6dp padding instead of 14/9dp. Large screens are never compact.
            LocalConfiguration.current.screenHeightDp < 500
        } else {
            false
        }
        val scaleEnabled = defaultShape.current
        // Chỉ phóng to khi defaultShape bật, ngược lại cố định tỷ lệ 1.0
        val scale = if (scaleEnabled) focusScale else 1.0f
        val shape = CircleShape

        // Despite the name, this tracks focus, not touch: the focus listener on the row sets it on
        // gain and clears it on loss. Every "pressed" style below is really the focused style.
        var pressed by remember { mutableStateOf(false) }
        val highlighted = selected || pressed

        // Focus is checked before selected, so a focused pill always shows the tint even if
        // selected. A selected pill has a transparent fill and is marked only by border and text.
        val containerColor = when {
            pressed -> ThemePalettes.active.primary.copy(alpha = 0.18f) // Nhấn mới có nền tint mờ
            selected -> Color.Transparent
            else -> Color.White.copy(alpha = 0.03f)
        }
        // All three colour animations share the 160 ms tween so fill, border and text change in
        // step.
        val animatedContainer = animateColorAsState(containerColor, tween(160), label = "pillBg")

        val borderColor = when {
            pressed -> ThemePalettes.active.primary // Viền chuyển sang màu theme khi pressed
            selected -> activeColor.copy(alpha = 0.72f)
            else -> ThemePalettes.borderColor
        }
        val animatedBorder = animateColorAsState(borderColor, tween(160), label = "pillBorder")

        val textColor = when {
            pressed -> ThemePalettes.active.primary // Chữ đổi sang màu theme khi pressed
            selected -> HighlightColor
            else -> ThemePalettes.mutedTextColor
        }
        val animatedText = animateColorAsState(textColor, tween(160), label = "pillText")

        // The resting selected pill grows to 1.02 only while not focused; under focus the
        // focusClickable scale applies instead. A damping ratio of 1.0 is critically damped, so it
        // settles without overshoot.
        val selectionScale = animateFloatAsState(
            if (scaleEnabled && selected && !pressed) 1.02f else 1.0f,
            spring(dampingRatio = 1.0f, stiffness = 400.0f),
            label = "pillSelScale"
        )

        // The selection scale sits outermost so it scales the whole pill. The border is drawn
        // after the background, and padding comes last so content sits inside the border.
        Row(
            modifier = modifier
                .graphicsLayer {
                    scaleX = selectionScale.value
                    scaleY = selectionScale.value
                }
                .onFocusChanged { pressed = it.isFocused }
                .focusClickable(
                    onClick = { onClick() },
                    scale = scale,
                    shape = shape,
                    focusMode = ListMode.CATEGORY,
                    onSecondaryClick = onSecondaryClick
                )
                .background(animatedContainer.value, shape)
                .border(if (pressed) 1.8.dp else 1.dp, animatedBorder.value, shape)
                .padding(
                    horizontal = if (compactMode) 11.dp else 14.dp,
                    vertical = if (compactMode) 6.dp else 9.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(if (compactMode) 4.dp else 6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A glyph takes precedence; if both glyph and icon are given, only the glyph is drawn.
            if (glyph != null) {
                GlyphIcon(glyph = glyph, size = 16.dp, highlighted = highlighted)
            } else if (icon != null) {
                val iconTint = when {
                    pressed -> ThemePalettes.active.primary
                    selected -> ThemePalettes.textColor
                    else -> ThemePalettes.mutedTextColor
                }
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = iconTint
                )
            }
            if (showMark) {
                Icon(
                    imageVector = MarkIcon,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = ThemePalettes.markColor
                )
            }
            if (showAccent) {
                Icon(
                    imageVector = AccentIcon,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = ThemePalettes.active.primary
                )
            }
            Text(
                text = label,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge.copy(
                    color = animatedText.value,
                    fontWeight = when {
                        // Weight rises from Normal to Bold to Black as the pill goes from idle to
                        // selected to focused.
                        pressed -> FontWeight.Black
                        selected -> FontWeight.Bold
                        else -> FontWeight.Normal
                    },
                    letterSpacing = (if (pressed) 0.3 else 0.15).sp,
                    shadow = highlightStyle(pressed)
                )
            )
            // A null, zero or negative count draws nothing.
            if (count != null && count > 0) {
                Text(
                    text = count.toString(),
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = if (pressed) ThemePalettes.active.primary else ThemePalettes.subtleTextColor,
                        fontWeight = if (pressed) FontWeight.Black else FontWeight.Medium
                    )
                )
            }
        }
    }

    @Composable
    fun ListPanel(
        listState: LazyListState,
        isActive: Boolean,
        modifier: Modifier,
        spacing: Dp = 8.dp,
        focusMode: ListMode = ListMode.CATEGORY,
        content: LazyListScope.() -> Unit
    ) {
        val flingBehavior = ScrollableDefaults.flingBehavior()
        // Giữ mục đang focus trong tầm nhìn, trừ khi tắt bằng ListMode.NONE
        if (focusMode != ListMode.NONE) {
            LaunchedEffect(listState, focusMode) {
                keepFocusedItemVisible(listState, focusMode)
            }
        }
        // focusGroup makes the row's items one unit for focus traversal.
        BoxWithConstraints(modifier = modifier.focusGroup()) {
            LazyRow(
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(spacing),
                flingBehavior = flingBehavior,
                content = content
            )
        }
    }

    @Composable
    fun IconBadge(
        modifier: Modifier,
        shape: Shape = RoundedCornerShape(20.dp),
        containerColor: Color = ThemePalettes.surfaceColor,
        borderColor: Color = ThemePalettes.borderColor,
        contentPadding: PaddingValues,
        scale: Float = 1.02f,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // The clip comes before the background and border, so content drawn by children is also
        // cut to the shape.
        Column(
            modifier = modifier
                .then(Modifier.clip(shape))
                .background(containerColor, shape)
                .border(1.dp, borderColor, shape)
                .padding(contentPadding)
        ) {
            content()
        }
    }

    @Composable
    fun StateGroup(items: Array<Any?>, selected: Boolean, modifier: Modifier, content: @Composable (() -> Unit) -> Unit) {
        // Trạng thái nội bộ, được tạo lại khi items thay đổi
        val checked = remember(*items) { mutableStateOf(false) }
        // Remembered with the same keys so the lambda stays stable and always flips the current
        // checked state.
        val toggle: () -> Unit = remember(*items) { { checked.value = !checked.value } }

        // Copies selected into the local state after composition, so a local toggle holds only
        // until items or selected change. On a fresh or reset state, the first frame reads false
        // before this runs.
        LaunchedEffect(*items, selected) {
            checked.value = selected
        }

        // Cung cấp trạng thái checked cho nội dung bên trong qua LabelStyle
        CompositionLocalProvider(LabelStyle provides isChecked(checked)) {
            Column(modifier = modifier) {
                content(toggle)
            }
        }
    }

    /**
     * Reading value during composition subscribes the caller, so a toggle recomposes StateGroup
     * and provides the new flag through LabelStyle.
     */
    fun isChecked(state: MutableState<Boolean>): Boolean {
        return state.value
    }

    /**
     * Huy hiệu trạng thái LIVE: chấm tròn + nhãn.
     */
    @Composable
    fun LiveBadge(text: String = "LIVE", color: Color = HighlightColor, modifier: Modifier = Modifier) {
        // The 0.72 border alpha matches the selected pill border.
        Row(
            modifier = modifier
                .background(Color.Transparent, CircleShape)
                .border(1.dp, color.copy(alpha = 0.72f), CircleShape)
                .padding(horizontal = 8.dp, vertical = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.size(6.dp).background(color, CircleShape))
            Text(
                text = text,
                style = MaterialTheme.typography.labelSmall.copy(
                    color = color,
                    fontWeight = FontWeight.ExtraBold
                )
            )
        }
    }
}
