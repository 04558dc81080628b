package app.core

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.LiveChannelEntity
import java.util.Locale

// The channel row composable, shared empty arrays and drawable tint helpers.
// The row draws one live-TV channel with its logo, title, progress, badges and
// program labels.
object FutureUtils {
    @JvmField
    val SENTINEL = Sentinel()

    /**
     * A zero-length array has no elements to change, so one shared instance can be handed out
     * instead of allocating a new one each time.
     */
    @JvmField
    val EMPTY_INT_ARRAY = IntArray(0)

    @JvmField
    val EMPTY_LONG_ARRAY = LongArray(0)

    @JvmField
    val EMPTY_OBJECT_ARRAY = arrayOf<Any>()

    @JvmField
    val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()

    @Composable
    fun ChannelRow(
        entity: LiveChannelEntity,
        scale: Float,
        isSelectedAndFocused: Boolean,
        isSelected: Boolean,
        isHighlighted: Boolean,
        isLocked: Boolean,
        currentProgram: EpgProgramEntity?,
        nextProgram: EpgProgramEntity?,
        currentTimeMillis: Long,
        onClick: () -> Unit,
        onRowFocused: () -> Unit,
        onLongClick: () -> Unit,
        onFavoriteClick: () -> Unit,
        onLeft: () -> Unit,
        onRight: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val rowCornerShape = RoundedCornerShape(12.dp)
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        val loadLogos = LocalLoadChannelLogos.current
        val context = LocalContext.current
        // With no current program the target is 0. The bar is not drawn in that case anyway.
        val progressFraction = currentProgram?.progressFraction(currentTimeMillis) ?: 0.0f
        // Changes to the fraction glide over 300 ms instead of jumping on each time tick.
        val animatedProgress by animateFloatAsState(
            targetValue = progressFraction,
            animationSpec = tween(durationMillis = 300),
            label = "epgChannelProgress"
        )
        // This starts false and is updated only by onFocusChanged below. It is kept across
        // recompositions, so the row remembers whether it actually holds focus.
        var isFocusedFlag by remember { mutableStateOf(false) }
        
        // Two sources of focus are merged here. isSelectedAndFocused comes from the caller, and
        // isFocusedFlag is this row's own focus. Either one turns on the gold border, the gold
        // initials, the program line and the next-program line.
        val effectiveIsFocused = isSelectedAndFocused || isFocusedFlag
        // Colour priority is real focus first, then selected-and-focused, then idle.
        val textColorAnimated by animateColorAsState(
            targetValue = if (isFocusedFlag) ThemePalettes.palette.primaryColor
                          else if (isSelectedAndFocused) ThemePalettes.mutedTextColor
                          else ThemePalettes.idleTitleColor,
            animationSpec = tween(durationMillis = 160),
            label = "chRowTitle"
        )

        // The row grows to 1.02 only when the caller marks it selected-and-focused but it is not
        // isSelected and does not hold real focus. In every other case it stays at 1.0.
        val targetScale = if (!isSelected && isSelectedAndFocused && !isFocusedFlag) 1.02f else 1.0f
        val rowScaleAnimated by animateFloatAsState(
            targetValue = targetScale,
            animationSpec = spring(dampingRatio = 1.0f, stiffness = 400.0f),
            label = "chRowScale"
        )

        Row(
            modifier = modifier
                .fillMaxWidth()
                .graphicsLayer {
                    // graphicsLayer scales only the drawing, so a grown row overlaps its
                    // neighbours instead of pushing them in the layout.
                    scaleX = rowScaleAnimated
                    scaleY = rowScaleAnimated
                }
                // Left and right keys trade places in right-to-left layouts
                .onKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                    // Only KeyDown events are handled. Returning true consumes the key, so Menu,
                    // Left and Right never reach the default focus navigation. Every other key is
                    // passed on.
                    when (event.key) {
                        Key.Menu -> {
                            onLongClick()
                            true
                        }
                        Key.DirectionLeft -> {
                            if (isRtl) onRight() else onLeft()
                            true
                        }
                        Key.DirectionRight -> {
                            if (isRtl) onLeft() else onRight()
                            true
                        }
                        else -> false
                    }
                }
                .onFocusChanged {
                    isFocusedFlag = it.isFocused
                }
                .tvFocusable(
                    onRowFocused,
                    if (isSelected) 1.02f else 1.045f,
                    rowCornerShape,
                    false,
                    FocusItemKind.ITEM,
                    onClick,
                    onLongClick
                )
                .padding(horizontal = 10.dp, vertical = (8.0f * scale).dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The dot before the logo and the dot before the title at the other check are mutually
            // exclusive. When isSelectedAndFocused is true, exactly one of them shows, depending
            // on isFocusedFlag.
            if (isSelectedAndFocused && !isFocusedFlag) {
                Box(
                    modifier = Modifier
                        .size(5.dp)
                        .background(ThemePalettes.palette.primaryColor, CircleShape)
                )
            }
            // The logo box follows the row scale; for example, a scale of 1.2 gives a 40.8 dp box.
            Box(
                modifier = Modifier
                    .size((34.0f * scale).dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(ThemePalettes.logoBackgroundColor.copy(alpha = 0.65f))
                    .border(
                        0.75.dp,
                        if (effectiveIsFocused) ThemePalettes.goldColor.copy(alpha = 0.42f) else ThemePalettes.borderColor,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(3.dp),
                contentAlignment = Alignment.Center
            ) {
                val logoUrl = entity.logoUrl
                // A highlighted row always shows initials, even when logos are enabled and a URL
                // exists. A blank or null URL also falls back to initials.
                if (loadLogos && !isHighlighted && !logoUrl.isNullOrBlank()) {
                    // The request is keyed on context and URL, so recompositions during animations
                    // reuse it. The 96x96 size caps the decoded bitmap for the small logo box.
                    val request = remember(context, logoUrl) {
                        ImageRequest.Builder(context)
                            .data(entity.logoUrl)
                            .size(96, 96)
                            .build()
                    }
                    AsyncImage(
                        model = request,
                        contentDescription = entity.name,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    // No logo to load: show initials fallback
                    val initials = entity.name.trim().take(2).uppercase(Locale.ROOT)
                    // Locale.ROOT keeps uppercasing independent of the device language. A blank
                    // name gives empty initials.
                    Text(
                        text = initials,
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = if (effectiveIsFocused) {
                                ThemePalettes.goldColor
                            } else {
                                ThemePalettes.surfaceColor
                            },
                            fontWeight = FontWeight.Medium
                        )
                    )
                }
            }
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (isSelectedAndFocused && isFocusedFlag) {
                        Box(
                            modifier = Modifier
                                .size(6.dp)
                                .background(ThemePalettes.focusDotColor, CapsuleShape)
                        )
                    }
                    if (isHighlighted) {
                        Icon(
                            imageVector = HighlightedIcon,
                            contentDescription = null,
                            modifier = Modifier.size(13.dp),
                            tint = ThemePalettes.infoColor
                        )
                    }
                    if (isLocked) {
                        Icon(
                            imageVector = LockIcon,
                            contentDescription = null,
                            modifier = Modifier.size(13.dp),
                            tint = ThemePalettes.goldColor
                        )
                    }
                    // fill = false lets a short name take only its own width. A long name shrinks
                    // and ellipsizes, so the catch-up badge after it stays on screen.
                    Text(
                        text = entity.name,
                        modifier = Modifier.weight(1f, fill = false),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleSmall.copy(
                            color = textColorAnimated,
                            fontSize = (14.0f * scale).sp,
                            fontWeight = if (isFocusedFlag) {
                                FontWeight.Bold
                            } else if (isSelectedAndFocused) {
                                FontWeight.SemiBold
                            } else {
                                FontWeight.Normal
                            },
                            letterSpacing = if (isFocusedFlag) 0.25.sp else 0.sp,
                            shadow = focusGlowShadow(isFocusedFlag)
                        )
                    )

                    // The explicit comparison with true means only a true value shows the badge.
                    if (entity.hasCatchup == true) {
                        Row(
                            modifier = Modifier
                                .background(
                                    ThemePalettes.palette.accentColor.copy(alpha = 0.15f),
                                    RoundedCornerShape(5.dp)
                                )
                                .border(
                                    0.75.dp,
                                    ThemePalettes.badgeBorderColor.copy(alpha = 0.6f),
                                    RoundedCornerShape(5.dp)
                                )
                                .padding(horizontal = 4.dp, vertical = 1.dp),
                            horizontalArrangement = Arrangement.spacedBy(3.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            AppIcon(AppIconKind.CATCHUP_REWIND, size = 10.dp)
                            Text(
                                text = "CATCH-UP",
                                style = MaterialTheme.typography.labelSmall.copy(
                                    color = ThemePalettes.goldColor,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                        }
                    }
                }

                // A focused channel with no current program shows the placeholder "Live Broadcast"
                // in the secondary colour. An unfocused channel with no program shows no line at
                // all.
                if (currentProgram != null || effectiveIsFocused) {
                    Text(
                        text = currentProgram?.title ?: "Live Broadcast",
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = if (currentProgram != null) {
                                if (isFocusedFlag) ThemePalettes.goldColor else ThemePalettes.surfaceColor
                            } else {
                                ThemePalettes.secondaryTextColor
                            }
                        )
                    )
                }

                // The progress track is drawn only when there is a current program to measure.
                if (currentProgram != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.5.dp)
                            .clip(ProgressBarShape)
                            .background(getDefaultDelay().copy(alpha = 0.1f))
                    ) {
                        // The filled part never shrinks below 3% so a just-started program stays visible
                        Box(
                            modifier = Modifier
                                .fillMaxHeight()
                                .fillMaxWidth(animatedProgress.coerceIn(0.03f, 1.0f))
                                .background(ThemePalettes.progressColor)
                        )
                    }
                }

                // The upcoming program is listed only for a focused row, which keeps unfocused
                // rows to two lines.
                if (nextProgram != null && effectiveIsFocused) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Next",
                            color = ThemePalettes.infoColor,
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            maxLines = 1
                        )
                        Text(
                            text = nextProgram.title + " (" + formatClockTime(nextProgram.startEpochSec) + ")",
                            color = ThemePalettes.surfaceColor,
                            fontSize = 10.5.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }

            // A channel number of zero or below is treated as absent and not shown.
            if (entity.num > 0) {
                Text(
                    text = entity.num.toString(),
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = if (isFocusedFlag) {
                            ThemePalettes.goldColor
                        } else if (isSelectedAndFocused) {
                            ThemePalettes.selectedTextColor
                        } else {
                            ThemePalettes.secondaryTextColor
                        },
                        fontWeight = if (isFocusedFlag) FontWeight.Bold else FontWeight.Light
                    )
                )
            }
            // canFocus = false keeps D-pad focus on the row itself. The star can then be triggered
            // only by a direct click, never by moving focus onto it.
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .focusProperties { canFocus = false }
                    .clip(CapsuleShape)
                    .clickable(onClick = onFavoriteClick),
                contentAlignment = Alignment.Center
            ) {
                // A favourite shows the gold star. Otherwise the outlined star is shown, and only
                // the outline carries a content description.
                if (entity.isFavorite) {
                    AppIcon(AppIconKind.STAR_GOLD, size = 16.dp)
                } else {
                    Icon(
                        imageVector = StarBorderIcon,
                        contentDescription = "Favorite",
                        modifier = Modifier.size(16.dp),
                        tint = if (isFocusedFlag) {
                            ThemePalettes.goldColor.copy(alpha = 0.75f)
                        } else {
                            ThemePalettes.secondaryTextColor.copy(alpha = 0.65f)
                        }
                    )
                }
            }
        }
    }

}

/**
 * The tint is set on this drawable in place, and nothing is returned.
 */
fun Drawable.tintDrawable(color: Int) {
    this.setTint(color)
}


/**
 * The whole state list is applied in place, so the tint follows the drawable's current state.
 */
fun Drawable.tintDrawableList(list: ColorStateList) {
    this.setTintList(list)
}
