/*
 * Shared pieces of the home shell: the navigation entry lists, accent colours, composition locals
 * for focus and busy flags, text, time and expiry formatters, and the pill, button, badge and
 * header composables the screens draw with. HomeContent owns the shell's focus state and provides
 * it downward through the locals declared at the top. It moves focus by bumping counters that
 * keyed LaunchedEffects watch, so a focus move happens one effect pass, and one frame, after the
 * state change that asked for it. TopPlaylistMenuBar and MainContent read the UI state for
 * playlist, expiry, parental lock and clock, and hand clicks to the view model. Several members
 * are extra names that forward to others, and the sidebar and list-scroll functions at the end
 * drive a composer directly and register restart lambdas.
 */
package app.core
import app.core.a02
import app.core.a82
import app.core.aj1
import app.core.bp0
import app.core.cg1
import app.core.cn
import app.core.e6
import app.core.e63
import app.core.ed0
import app.core.el4
import app.core.fc2
import app.core.fh3
import app.core.fv
import app.core.gi3
import app.core.gv2
import app.core.hu2
import app.core.i92
import app.core.jg0
import app.core.ku4
import app.core.lm
import app.core.mc1
import app.core.mg1
import app.core.mr3
import app.core.mu4
import app.core.n63
import app.core.nc0
import app.core.ng0
import app.core.nh0
import app.core.og0
import app.core.pc4
import app.core.ph0
import app.core.qf3
import app.core.ql2
import app.core.rk2
import app.core.rr3
import app.core.si0
import app.core.sk2
import app.core.t7
import app.core.u64
import app.core.v65
import app.core.vl2
import app.core.w22
import app.core.wg0
import app.core.wp2
import app.core.x60
import app.core.xu
import app.core.y62
import app.core.yf1
import app.core.yh3
import app.core.zf1
import app.core.zl4
import app.core.zp2
import app.core.zv

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode as LocalLargeScreen
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import com.selsara.app.R
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.runtime.produceState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.delay

/**
 * Navigation items, colors, composition locals and formatting helpers
 * shared by the home shell.
 */
object ButtonDefaults {

    /**
     * Read through its alias defaultShape by Pill: only an explicitly provided false turns Pill's
     * focus scaling off; the null default, or any other provided value, keeps it on.
     */
    val LocalHostModalState = staticCompositionLocalOf<Any?> { null }
    /**
     * Fixed accent, not taken from the palette: Pill's selected border (at 72% alpha) and, through
     * TopBarAccent, the top bar's dot and chip outlines use it.
     */
    val activeColor = Color(0xFF38BDF8)
    /**
     * Default colour of playlistExpiry's labels and, under the name HighlightColor, of a selected
     * Pill's text and of LiveBadge's dot, outline and text.
     */
    val activeColorLight = Color(0xFF7DD3FC)
    val emptyAction: () -> Unit = {}
    /**
     * Under its alias LabelStyle, StateGroup provides the Boolean of its checked state through
     * this local to everything in its content.
     */
    val LocalOverlayState = staticCompositionLocalOf<Any?> { null }
    /**
     * HomeContent provides its contentFocusRequester here; TopPlaylistMenuBar reads it and
     * requests focus on it when Down is pressed, which is how focus drops from the bar into the
     * content.
     */
    val LocalContentFocusRequester = staticCompositionLocalOf { FocusRequester() }
    /**
     * HomeContent provides the current value of its content focus counter, so each increment hands
     * readers a new Int and recomposes them.
     */
    val LocalContentFocusRequest = staticCompositionLocalOf { 0 }
    /**
     * Default is a no-op; inside HomeContent it is requestRailFocus, which only bumps the rail
     * counter when the chrome is shown, no modal is open and the rail doesn't already hold focus.
     */
    val LocalRequestRailFocus = staticCompositionLocalOf<() -> Unit> { {} }
    /**
     * Both flag locals default to a fresh false state; HomeContent replaces them with its
     * remembered states, so every reader below it shares the same instance.
     */
    val LocalContentBusy = staticCompositionLocalOf { mutableStateOf(false) }
    /**
     * Inside HomeContent this is set true by trackNavigation on every destination change and back
     * to false NAVIGATION_SETTLE_MS later.
     */
    val LocalNavigationInProgress = staticCompositionLocalOf { mutableStateOf(false) }

    /**
     * Order matters: it is the top-to-bottom order of the side rail, the key set of HomeContent's
     * railFocusRequesters, the list behind navItems, and its first entry is the rail item
     * focusRailItem falls back to. ONBOARDING has no entry, so it never gets a rail item.
     */
    val PosterItems = listOf(
        NavEntry(HomeScreenTab.HOME, "Home", GlyphType.HOME),
        NavEntry(HomeScreenTab.LIVE_TV, "Live TV", GlyphType.LIVE_TV),
        NavEntry(HomeScreenTab.MOVIES, "Movies", GlyphType.MOVIES),
        NavEntry(HomeScreenTab.SERIES, "TV Shows", GlyphType.SERIES),
        NavEntry(HomeScreenTab.EPG_GUIDE, "TV Guide", GlyphType.EPG_GUIDE),
        NavEntry(HomeScreenTab.MULTI_VIEW, "Multi-View", GlyphType.MULTI_VIEW),
        NavEntry(HomeScreenTab.SEARCH, "Search", GlyphType.SEARCH),
        NavEntry(HomeScreenTab.SETTINGS, "Settings", GlyphType.SETTINGS),
    )

    /** Shorter labels for the five main destinations. */
    val PosterLabels = listOf(
        NavEntry(HomeScreenTab.HOME, "Home", GlyphType.HOME),
        NavEntry(HomeScreenTab.LIVE_TV, "Live", GlyphType.LIVE_TV),
        NavEntry(HomeScreenTab.MOVIES, "Movies", GlyphType.MOVIES),
        NavEntry(HomeScreenTab.SERIES, "TV Shows", GlyphType.SERIES),
        NavEntry(HomeScreenTab.EPG_GUIDE, "Guide", GlyphType.EPG_GUIDE),
    )

    /** Colors [fullTitle] with [textColor] and the first case-insensitive match of [highlightWord] in bold [highlightColor]. */
    fun highlightTitle(
        fullTitle: String,
        highlightWord: String,
        highlightColor: Color,
        textColor: Color,
    ): AnnotatedString {
        // The result is built as up to three spans: text before the match, the bold match, text
        // after it. For fullTitle "Star Wars" and highlightWord "wars" the match is at 5, giving
        // "Star " in textColor and "Wars" in bold highlightColor.
        val builder = AnnotatedString.Builder()
        // A blank word counts as no match; without this check an empty word would match at index 0
        // and add an empty bold span.
        val index = if (highlightWord.isNotBlank()) {
            fullTitle.indexOf(highlightWord, ignoreCase = true)
        } else {
            -1
        }
        // No match: the whole title becomes one span in textColor.
        if (index < 0) {
            builder.pushStyle(SpanStyle(color = textColor))
            builder.append(fullTitle)
            builder.pop()
        } else {
            // A match at index 0 has no leading span.
            if (index > 0) {
                builder.pushStyle(SpanStyle(color = textColor))
                builder.append(fullTitle.substring(0, index))
                builder.pop()
            }
            builder.pushStyle(SpanStyle(color = highlightColor, fontWeight = FontWeight.Bold))
            // Cut from fullTitle rather than taken from highlightWord, so the bold part keeps the
            // title's own casing: in the Star Wars example it is "Wars", characters 5 to 9.
            builder.append(fullTitle.substring(index, highlightWord.length + index))
            builder.pop()
            // The tail exists only when the match ends before the title does; in the example 5 + 4
            // = 9 equals the length, so no tail span is added.
            if (highlightWord.length + index < fullTitle.length) {
                builder.pushStyle(SpanStyle(color = textColor))
                builder.append(fullTitle.substring(highlightWord.length + index))
                builder.pop()
            }
        }
        return builder.toAnnotatedString()
    }

    /**
     * composed gives each use site its own composition, so whatever focusScale remembers is kept
     * per item. The arguments reach focusScale in the order listState, pressedScale, focusedScale,
     * isSelected, itemKey; keep that order in step with focusScale's parameters when changing
     * either. Defaults scale to 1.17 on focus and 0.81 on press.
     */
    fun Modifier.posterFocusScale(
        listState: LazyListState,
        itemKey: String,
        isSelected: Boolean = false,
        focusedScale: Float = 1.17f,
        pressedScale: Float = 0.81f,
    ): Modifier = composed {
        focusScale(listState, pressedScale, focusedScale, isSelected, itemKey)
    }

    /** Formats milliseconds as `h:mm:ss`, or `mm:ss` under an hour. */
    fun formatDuration(ms: Long): String {
        // Non-positive input short-circuits to "0:00"; a positive value under one second gets past
        // this check and prints "00:00".
        if (ms <= 0L) {
            return "0:00"
        }
        // Integer division drops the milliseconds: 3,725,400 ms is 3725 s, which splits into 1 h,
        // 2 min (3725 % 3600 = 125, and 125 / 60 = 2) and 5 s, printed as "1:02:05".
        val totalSeconds = ms / 1000L
        val hours = totalSeconds / 3600L
        val minutes = totalSeconds % 3600L / 60L
        val seconds = totalSeconds % 60L
        if (hours > 0L) {
            // Locale.US keeps ASCII digits and separators whatever the device locale is.
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        }
        // Under an hour the minutes are zero-padded too: 65,000 ms gives "01:05".
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    /** Formats a runtime in seconds as `1h 5m` or `5m`. */
    fun formatRuntime(seconds: Int): String {
        // Zero or negative runtimes give an empty string, so callers can hide the label by testing
        // for blank.
        if (seconds <= 0) {
            return ""
        }
        // Leftover seconds below a minute are dropped: 3900 s is 1 h with 300 s left, 300 / 60 =
        // 5, so "1h 5m"; 3600 s gives "1h 0m" and 59 s gives "0m".
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        if (hours > 0) {
            return "${hours}h ${minutes}m"
        }
        return "${minutes}m"
    }

    /** Formats epoch seconds as a local `HH:mm` time. */
    @JvmStatic
    fun formatClockTime(epochSec: Long): String {
        // Non-positive epoch values give an empty string instead of a time near the epoch.
        if (epochSec <= 0L) {
            return ""
        }
        // Seconds are scaled to milliseconds for Date; the pattern is formatted in the device's
        // default locale and time zone, and a new SimpleDateFormat per call means no formatter
        // instance is shared between callers.
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(epochSec * 1000L))
    }

    /** Expiry label for a playlist and the color it is shown in. */
    fun playlistExpiry(entity: PlaylistEntity?): Pair<String, Color> {
        // No playlist: an empty label in TextSecondary, which callers that check for blank don't
        // draw.
        if (entity == null) {
            return Pair("", AppPalette.TextSecondary)
        }
        // color starts as the light accent and is replaced only for expired or soon-expiring
        // dates.
        var color = activeColorLight
        // Demo playlists return here before any stored expiry date is looked at.
        if (entity.type == PlaylistType.DEMO) {
            return Pair("Open Demo", color)
        }
        // Null, zero and negative dates fall through to "Exp: Unlimited" at the end, still in the
        // light accent.
        val expDateEpochSec = entity.expDateEpochSec
        if (expDateEpochSec != null && expDateEpochSec > 0L) {
            // Values this large are milliseconds rather than seconds.
            val expirySec = if (expDateEpochSec > 9999999999L) {
                // 1,700,000,000,000 is above the cut-off, so it is divided down to 1,700,000,000
                // seconds before use.
                expDateEpochSec / 1000L
            } else {
                expDateEpochSec
            }
            // Fractional days left from now, the second difference divided by 86,400: an expiry
            // 3.5 days ahead gives 3.5, which the checks below colour as a warning.
            val daysLeft = (expirySec - System.currentTimeMillis() / 1000L) / 86400.0
            // A failing format becomes an empty string, which the next check turns into an empty
            // label in TextMuted.
            val formatted = runCatching {
                SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(expirySec * 1000L))
            }.getOrDefault("")
            if (formatted.isBlank()) {
                return Pair("", AppPalette.TextMuted)
            }
            // Thresholds: zero or less is Error, up to 7 days is Warning, anything later keeps the
            // light accent. An expiry 12 hours ago gives -0.5, so Error; one exactly 7 days ahead
            // is still Warning.
            if (daysLeft <= 0.0) {
                color = AppPalette.Error
            } else if (daysLeft <= 7.0) {
                color = AppPalette.Warning
            }
            return Pair("Exp: $formatted", color)
        }
        return Pair("Exp: Unlimited", color)
    }

    /** True when [key] points toward the start edge for the given layout direction. */
    fun isKeyTowardStart(key: Key, isRtl: Boolean): Boolean {
        // In right-to-left layouts the start edge is on the right, so DirectionRight counts as
        // toward start there; any key other than the two horizontal arrows returns false.
        val target = if (isRtl) Key.DirectionRight else Key.DirectionLeft
        return key == target
    }

    /** True when [key] points toward the end edge for the given layout direction. */
    fun isKeyTowardEnd(key: Key, isRtl: Boolean): Boolean {
        // Mirror of isKeyTowardStart: DirectionRight in left-to-right layouts, DirectionLeft in
        // right-to-left ones; vertical keys return false.
        val target = if (isRtl) Key.DirectionLeft else Key.DirectionRight
        return key == target
    }

    /**
     * There is no else branch, so the when must cover every HomeScreenTab value; a new tab needs a
     * string here before this compiles.
     */
    fun tabLabel(tab: HomeScreenTab, strings: UiStrings): String = when (tab) {
        HomeScreenTab.ONBOARDING -> strings.onboarding
        HomeScreenTab.HOME -> strings.home
        HomeScreenTab.LIVE_TV -> strings.liveTv
        HomeScreenTab.MOVIES -> strings.movies
        HomeScreenTab.SERIES -> strings.tvShows
        HomeScreenTab.EPG_GUIDE -> strings.tvGuide
        HomeScreenTab.MULTI_VIEW -> strings.multiView
        HomeScreenTab.SEARCH -> strings.search
        HomeScreenTab.SETTINGS -> strings.settings
    }

    /**
     * Used by Pill for its focused label: the theme's glow colour at 55% alpha, no offset, blur
     * radius 10. Disabled returns null, meaning the label has no shadow.
     */
    fun glowShadow(enabled: Boolean): Shadow? {
        if (enabled) {
            return Shadow(AppPalette.current().glow.copy(alpha = 0.55f), Offset.Zero, 10f)
        }
        return null
    }

    // The names the other decompiled pieces of this object read the same values by.
    @JvmField val defaultShape = LocalHostModalState
    /**
     * Each name in this block refers to the same object as the member on its right, not a copy:
     * defaultShape is LocalHostModalState, and LabelStyle, BodyStyle, CaptionStyle,
     * LocalBadgeStyle, LocalRatingStyle and LocalOverlayStyle are the other six locals declared at
     * the top, so providing under either name supplies both.
     */
    val HighlightColor = activeColorLight
    val PillShape = emptyAction
    @JvmField val LabelStyle = LocalOverlayState
    @JvmField val BodyStyle = LocalContentFocusRequester
    @JvmField val CaptionStyle = LocalContentFocusRequest
    @JvmField val LocalBadgeStyle = LocalRequestRailFocus
    @JvmField val LocalRatingStyle = LocalContentBusy
    @JvmField val LocalOverlayStyle = LocalNavigationInProgress

    // Filled pill button: brush background, faint outline, optional leading icon and a
    // single-line label. Sizes shrink on short screens (not in previews).
    @JvmStatic
    @JvmName("ActionButtonK")
    @Composable
    fun ActionButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        enabled: Boolean = true,
        background: Brush = AppPalette.palette().primaryBrush,
        color: Color = AppPalette.palette().onPrimary
    ) {
        // Previews never use the compact sizes; on a device, only a screen under 500 dp tall does.
        // A 480 dp screen gets 11 dp corners, a 15 dp icon and 14 by 8 dp padding instead of 14
        // dp, 19 dp and 20 by 12 dp.
        val compact = if (!LocalInspectionMode.current) {
            LocalConfiguration.current.screenHeightDp < 500
        } else {
            false
        }
        val shape = RoundedCornerShape(if (compact) 11.dp else 14.dp)
        val iconSize = if (compact) 15.dp else 19.dp
        // A disabled button gets no focusClickable, so it takes no clicks or focus from that
        // modifier; it is only clipped to the same shape and drawn at 45% alpha.
        val clickableMod = if (enabled) {
            Modifier.focusClickable(onClick, 1.05f, shape)
        } else {
            Modifier.clip(shape)
        }
        // alpha comes first in the chain, so the whole button, outline and label included, is
        // dimmed when disabled.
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
                // The icon and its gap are left out together when there is no icon, so the label
                // is centred on its own.
                if (icon != null) {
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
    @JvmStatic
    @JvmName("IconActionButton")
    @Composable
    fun IconActionButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        glyph: GlyphType? = null,
        enabled: Boolean = true,
        color: Color = AppPalette.palette().secondaryContent
    ) {
        // Same compact rule as ActionButton: never in previews, and only on screens under 500 dp
        // tall.
        val compact = if (!LocalInspectionMode.current) {
            LocalConfiguration.current.screenHeightDp < 500
        } else {
            false
        }
        val shape = RoundedCornerShape(if (compact) 11.dp else 14.dp)
        val iconSize = if (compact) 15.dp else 18.dp
        // Disabled works as in ActionButton: no focusClickable, a plain clip and 45% alpha.
        val clickableMod = if (enabled) {
            Modifier.focusClickable(onClick, 1.05f, shape)
        } else {
            Modifier.clip(shape)
        }
        Box(
            modifier = modifier
                .alpha(if (enabled) 1.0f else 0.45f)
                .then(clickableMod)
                .background(AppPalette.bgSoft, shape)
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
                // A glyph takes precedence when both are passed; the GlyphIcon is drawn filled and
                // is not tinted with color.
                if (glyph != null) {
                    GlyphIcon(glyph = glyph, size = iconSize, filled = true)
                    Spacer(Modifier.width(if (compact) 6.dp else 8.dp))
                } else if (icon != null) {
                    Icon(icon, contentDescription = null, modifier = Modifier.size(iconSize), tint = color)
                    Spacer(Modifier.width(if (compact) 6.dp else 8.dp))
                }
                Text(
                    text = text,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = AppPalette.textPrimary,
                        fontWeight = FontWeight.Medium
                    )
                )
            }
        }
    }

    // Header row: accent bar, title (annotated when given) with an optional subtitle, and
    // an optional caption button on the far side. Blank subtitle/caption are not shown.
    @JvmStatic
    @JvmName("DialogHeader")
    @Composable
    fun DialogHeader(
        title: String,
        subtitle: String? = null,
        caption: String? = null,
        onClick: (() -> Unit)? = null,
        modifier: Modifier = Modifier,
        color: Color = AppPalette.textPrimary,
        annotatedTitle: AnnotatedString? = null,
        accentBrush: Brush = AppPalette.palette().accentBrush
    ) {
        // SpaceBetween pushes the caption pill to the far edge while the accent bar and titles
        // stay at the start.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A 4 by 22 dp box clipped to a circle, so it draws as a rounded vertical stripe
                // filled with accentBrush.
                Box(
                    Modifier
                        .width(4.dp)
                        .height(22.dp)
                        .clip(CircleShape)
                        .background(accentBrush)
                )
                Column {
                    // When annotatedTitle is given it replaces title entirely; title is then not
                    // drawn, though it must still be passed.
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
                    // Null and blank subtitles both leave out the second line.
                    if (!subtitle.isNullOrBlank()) {
                        Text(
                            text = subtitle,
                            style = MaterialTheme.typography.bodySmall.copy(color = AppPalette.textSecondary)
                        )
                    }
                }
            }
            // The caption pill needs both a non-blank caption and a click handler; it is always
            // drawn unselected, so only Pill's idle and focused styles apply to it.
            if (!caption.isNullOrBlank() && onClick != null) {
                Pill(caption, false, onClick)
            }
        }
    }

    /**
     * Button pill
     * - Thay đổi nền, viền & màu chữ theo primaryColor khi pressed.
     */
    @JvmStatic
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
            // LocalLargeScreen is LocalInspectionMode imported under another name, so this is the
            // same preview check as the buttons above: previews never get compact spacing.
            LocalConfiguration.current.screenHeightDp < 500
        } else {
            false
        }
        // LocalHostModalState read through its alias: the null default counts as enabled, so
        // scaling is switched off only below an ancestor that provides false.
        val scaleEnabled = defaultShape.current != false
        // Chỉ phóng to khi defaultShape bật, ngược lại cố định tỷ lệ 1.0
        val scale = if (scaleEnabled) focusScale else 1.0f
        // One shape is handed to focusClickable, background and border, so on a wide row all three
        // draw as the same stadium-shaped pill.
        val shape = CircleShape

        // Despite its name this follows focus: the onFocusChanged below sets it from isFocused, so
        // every pressed style in this function is the focused style.
        var pressed by remember { mutableStateOf(false) }
        // highlighted only decides whether a glyph is drawn filled; the colour choices below test
        // pressed and selected separately.
        val highlighted = selected || pressed

        // Focus wins over selection in all the style choices below: a focused, selected pill shows
        // the focused tint, border and text, not the selected ones.
        val containerColor = when {
            pressed -> AppPalette.active.primary.copy(alpha = 0.18f) // Nhấn mới có nền tint mờ
            selected -> Color.Transparent
            else -> Color.White.copy(alpha = 0.03f)
        }
        // Colour changes run as 160 ms tweens, so moving focus along a row of pills fades the
        // fill, border and text rather than switching them.
        val animatedContainer = animateColorAsState(containerColor, tween(160), label = "pillBg")

        val borderColor = when {
            pressed -> AppPalette.active.primary // Viền chuyển sang màu theme khi pressed
            selected -> activeColor.copy(alpha = 0.72f)
            else -> AppPalette.borderColor
        }
        val animatedBorder = animateColorAsState(borderColor, tween(160), label = "pillBorder")

        val textColor = when {
            pressed -> AppPalette.active.primary // Chữ đổi sang màu theme khi pressed
            selected -> HighlightColor
            else -> AppPalette.mutedTextColor
        }
        val animatedText = animateColorAsState(textColor, tween(160), label = "pillText")

        // The 2% bump applies to a selected pill only while it is not focused; once focused, the
        // scale comes from focusClickable instead. A damping ratio of 1 settles without overshoot.
        val selectionScale = animateFloatAsState(
            if (scaleEnabled && selected && !pressed) 1.02f else 1.0f,
            spring(dampingRatio = 1.0f, stiffness = 400.0f),
            label = "pillSelScale"
        )

        Row(
            modifier = modifier
                .graphicsLayer {
                    // Set inside graphicsLayer, so the bump scales the whole pill, background and
                    // border included, without changing its measured size or moving its
                    // neighbours.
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
            // Glyph takes precedence over icon; a glyph is drawn filled when the pill is selected
            // or focused, while an icon changes tint instead.
            if (glyph != null) {
                GlyphIcon(glyph = glyph, size = 16.dp, filled = highlighted)
            } else if (icon != null) {
                val iconTint = when {
                    pressed -> AppPalette.active.primary
                    selected -> AppPalette.textColor
                    else -> AppPalette.mutedTextColor
                }
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = iconTint
                )
            }
            // The mark and accent icons are independent of the leading glyph or icon and of each
            // other, so all three can show in one pill.
            if (showMark) {
                Icon(
                    imageVector = MarkIcon,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = AppPalette.markColor
                )
            }
            if (showAccent) {
                Icon(
                    imageVector = AccentIcon,
                    contentDescription = null,
                    modifier = Modifier.size(13.dp),
                    tint = AppPalette.active.primary
                )
            }
            // softWrap off with one line and an ellipsis keeps every pill one line high whatever
            // the label length.
            Text(
                text = label,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.labelLarge.copy(
                    color = animatedText.value,
                    fontWeight = when {
                        pressed -> FontWeight.Black
                        selected -> FontWeight.Bold
                        else -> FontWeight.Normal
                    },
                    letterSpacing = (if (pressed) 0.3 else 0.15).sp,
                    shadow = glowShadow(pressed)
                )
            )
            // A count of zero or null is hidden, so an empty category shows no number.
            if (count != null && count > 0) {
                Text(
                    text = count.toString(),
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = if (pressed) AppPalette.active.primary else AppPalette.subtleTextColor,
                        fontWeight = if (pressed) FontWeight.Black else FontWeight.Medium
                    )
                )
            }
        }
    }

    /** Widgets.MediaList (Back over a list) under the name AnimatedCategorySection calls. */
    @JvmStatic
    @Composable
    fun MediaList(state: LazyListState, onBack: () -> Unit, modifier: Modifier? = null, enabled: Boolean? = null) =
        Widgets.MediaList(state, onBack, modifier, enabled)

    /**
     * A horizontal LazyRow in one focus group, with the given item spacing and the default fling;
     * while focusMode is not NONE an effect keeps the focused item in view.
     */
    @JvmStatic
    @JvmName("ListPanel")
    @Composable
    fun ListPanel(
        listState: LazyListState,
        isActive: Boolean,
        modifier: Modifier,
        spacing: Dp = 8.dp,
        focusMode: ListMode = ListMode.CATEGORY,
        content: LazyListScope.() -> Unit
    ) {
        // Taken from ScrollableDefaults inside composition, so the fling follows the platform's
        // default decay.
        val flingBehavior = ScrollableDefaults.flingBehavior()
        // Giữ mục đang focus trong tầm nhìn, trừ khi tắt bằng ListMode.NONE
        if (focusMode != ListMode.NONE) {
            // Keyed on listState and focusMode, so switching either cancels the running
            // keepFocusedItemVisible and starts a new one; ListMode.NONE leaves the effect out
            // entirely.
            LaunchedEffect(listState, focusMode) {
                keepFocusedItemVisible(listState, focusMode)
            }
        }
        // focusGroup groups the row's focusable items for directional focus search, so moving into
        // the row and along it is handled as one unit.
        BoxWithConstraints(modifier = modifier.focusGroup()) {
            LazyRow(
                state = listState,
                horizontalArrangement = Arrangement.spacedBy(spacing),
                flingBehavior = flingBehavior,
                content = content
            )
        }
    }

    /**
     * A column clipped, filled and outlined with the same shape, then padded by contentPadding
     * before content is laid out.
     */
    @JvmStatic
    @JvmName("IconBadge")
    @Composable
    fun IconBadge(
        modifier: Modifier,
        shape: Shape = RoundedCornerShape(20.dp),
        containerColor: Color = Color(ThemePalettes.getSurfaceColor().toULong()),
        borderColor: Color = AppPalette.borderColor,
        contentPadding: PaddingValues,
        scale: Float = 1.02f,
        content: @Composable ColumnScope.() -> Unit
    ) {
        // clip comes before background, so children drawn past the edges are cut to the shape as
        // well.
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

    /**
     * Keeps a local checked flag, gives content a toggle lambda that flips it, and publishes the
     * current value through LabelStyle to everything inside.
     */
    @JvmStatic
    @Composable
    fun StateGroup(items: Array<Any?>, selected: Boolean, modifier: Modifier, content: @Composable (() -> Unit) -> Unit) {
        // Trạng thái nội bộ, được tạo lại khi items thay đổi
        val checked = remember(*items) { mutableStateOf(false) }
        // Remembered with the same keys as checked, so the lambda always flips the live state
        // object; without the keys it would keep flipping a discarded one after items change.
        val toggle: () -> Unit = remember(*items) { { checked.value = !checked.value } }

        // The effect copies selected into checked after composition, so right after a change of
        // items or selected the content is composed once with the previous or fresh false value
        // and then again with selected.
        LaunchedEffect(*items, selected) {
            checked.value = selected
        }

        // Cung cấp trạng thái checked cho nội dung bên trong qua LabelStyle
        CompositionLocalProvider(LabelStyle provides isChecked(checked)) {
            Column(modifier = modifier) {
                // content receives the toggle; each call flips checked, and the new value is
                // published on the next recomposition.
                content(toggle)
            }
        }
    }

    /**
     * Reading value during composition subscribes the caller's scope, so StateGroup recomposes and
     * republishes when checked changes.
     */
    fun isChecked(state: MutableState<Boolean>): Boolean {
        return state.value
    }

    /**
     * Huy hiệu trạng thái LIVE: chấm tròn + nhãn.
     */
    @JvmStatic
    @JvmName("LiveBadge")
    @Composable
    fun LiveBadge(text: String = "LIVE", color: Color = HighlightColor, modifier: Modifier = Modifier) {
        // Transparent fill with a 72% outline in color, a 6 dp dot and extra-bold text in the same
        // color, padded 8 by 3 dp.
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

    /** Modifier.posterFocusScale as its Java callers call it (the mask leaves both scales at their defaults). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun withItemAnimation(modifier: Modifier, listState: LazyListState, itemKey: String, isSelected: Boolean, mask: Int): Modifier =
        modifier.posterFocusScale(listState, itemKey, isSelected)

    /** isKeyTowardStart for a key code. */
    @JvmStatic
    fun isLeftBound(keyCode: Long, isRtl: Boolean): Boolean = isKeyTowardStart(Key(keyCode), isRtl)

    /** isKeyTowardEnd for a key code. */
    @JvmStatic
    fun isRightBound(keyCode: Long, isRtl: Boolean): Boolean = isKeyTowardEnd(Key(keyCode), isRtl)

    // The names R8 gave some of these members where Java calls them: the same composables and
    // small state helpers.

    /** IconActionButton under its other name. */
    @JvmStatic
    @JvmName("actionChip")
    @Composable
    fun actionChip(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        glyph: GlyphType? = null,
        enabled: Boolean = true,
        color: Color = AppPalette.palette().secondaryContent
    ) = IconActionButton(text, onClick, modifier, icon, glyph, enabled, color)

    /**
     * ActionButton as the Java callers call it: their default mask and changed bits count one more
     * parameter (bit 4, always defaulted) before enabled, so bits from 5 up move down by one.
     */
    @JvmStatic
    @JvmName("ActionButton")
    fun actionButtonFromJava(text: String, onClick: () -> Unit, modifier: Modifier?, icon: ImageVector?, enabled: Boolean, background: Brush?,
        color: Long, composer: androidx.compose.runtime.Composer, changed: Int, mask: Int) =
        ActionButtons.ActionButtonK(text, onClick, modifier, icon, enabled, background, color, composer,
            (changed and 0x1FFF) or ((changed ushr 16) shl 13), (mask and 15) or ((mask shr 1) and 0x70))

    /** ActionButton under its other name. */
    @JvmStatic
    @JvmName("primaryButton")
    @Composable
    fun primaryButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        icon: ImageVector? = null,
        enabled: Boolean = true,
        background: Brush = AppPalette.palette().primaryBrush,
        color: Color = AppPalette.palette().onPrimary
    ) = ActionButton(text, onClick, modifier, icon, enabled, background, color)

    /** Pill under its minified name. */
    @JvmStatic
    @Composable
    fun h(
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
    ) = Pill(label, selected, onClick, modifier, count, icon, glyph, showMark, showAccent, onSecondaryClick, focusScale)

    /** IconBadge under its minified name: a null shape, a 0 colour keep IconBadge's defaults. */
    @JvmStatic
    @Composable
    fun j(
        modifier: Modifier,
        shape: Shape?,
        containerColor: Long,
        borderColor: Long,
        contentPadding: PaddingValues,
        scale: Float,
        content: @Composable ColumnScope.() -> Unit
    ) = IconBadge(
        modifier,
        shape ?: RoundedCornerShape(20.dp),
        if (containerColor == 0L) Color(ThemePalettes.getSurfaceColor().toULong()) else Color(containerColor.toULong()),
        if (borderColor == 0L) AppPalette.borderColor else Color(borderColor.toULong()),
        contentPadding,
        if (scale == 0f) 1.02f else scale,
        content
    )

    /** Sets a flag state. */
    @JvmStatic
    fun setStateFlag(state: MutableState<Boolean>, value: Boolean) {
        // Written from outside composition, the new value still reaches every composable that read
        // the state and schedules their recomposition.
        state.value = value
    }

    /** Reads a flag state. */
    @JvmStatic
    fun readFlag(state: MutableState<Boolean>): Boolean = state.value

    /** Sets an index state. */
    @JvmStatic
    fun setIndex(index: Int, target: androidx.compose.runtime.MutableIntState) {
        // Same for an Int state, with the index first and the state second.
        target.intValue = index
    }

    // The top playlist menu bar (moved here from ButtonDefaults.6.kt, which held it in a companion of a
    // class of this name) and the names it reads: the top-bar Up callback, the expiry label, the palette
    // colours and icons of the bar.
    val LocalOnTopBarUp = staticCompositionLocalOf<() -> Unit> { {} }

    /**
     * A private name for playlistExpiry, used by the top bar and by MainContent's header.
     */
    private fun expiryLabel(playlist: PlaylistEntity?): Pair<String, Color> = playlistExpiry(playlist)

    /**
     * Reads the UI state's parental flag under the name the top bar uses.
     */
    private val SelsaRaUiState.parentalSessionUnlocked: Boolean get() = isParentalSessionUnlocked

    /**
     * accent and onAccent are the scheme's primary and onPrimary under other names.
     */
    private val AppPalette.Scheme.accent: Color get() = primary

    private val AppPalette.Scheme.onAccent: Color get() = onPrimary

    /**
     * Reads AppPalette.current() anew on each call, so the bar follows palette changes when it
     * recomposes.
     */
    private fun currentPalette(): AppPalette.Scheme = AppPalette.current()

    /**
     * Background of the playlist chip while it is browsing.
     */
    private fun focusedSurfaceColor(): Color = AppPalette.bgSoft

    /**
     * Getters, not stored values: every read goes back to activeColor, AppPalette or Icons, so
     * these stay in step with the palette on recomposition.
     */
    private val TopBarAccent: Color get() = activeColor
    private val TextPrimaryColor: Color get() = AppPalette.textPrimary
    private val TextSecondaryColor: Color get() = AppPalette.textSecondary
    private val BorderSubtleColor: Color get() = AppPalette.borderColor
    private val UnlockedColor: Color get() = AppPalette.Warning
    private val SwitchPlaylistIcon: ImageVector get() = Icons.Filled.SwapHoriz
    private val UnlockedIcon: ImageVector get() = Icons.Filled.LockOpen
    private val LockedIcon: ImageVector get() = Icons.Filled.Lock

    /**
     * Positional forward to focusClickable with onClick, scale and shape.
     */
    private fun Modifier.tvFocusClickable(onClick: () -> Unit, scale: Float, shape: Shape): Modifier = focusClickable(onClick, scale, shape)

    /**
     * A top bar with a playlist chip that can step through playlists before committing one, a
     * parental lock chip and a minute clock. The chips swap focus with the horizontal arrows, and
     * Down from either chip sends focus into the content.
     */
    @Composable
    fun TopPlaylistMenuBar(
        state: SelsaRaUiState,
        actions: CoroutineScopeProvider,
        onExpiryClick: MutableState<Boolean>,
        modifier: Modifier,
    ) {
        // selectedPlaylist is the committed choice; while browsing, the chip shows a different
        // candidate.
        val selectedPlaylist = state.selectedPlaylist
        val visiblePlaylists = state.getVisiblePlaylists()
        val focusManager = LocalFocusManager.current
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // HomeContent's content focus requester, as LocalContentFocusRequester provides it;
        // forceLoadFromServer requests focus on it.
        val toggleExpiryMode = LocalContentFocusRequester.current
        // LocalOnTopBarUp, a no-op unless an ancestor provides one; Up on the playlist chip calls
        // it.
        val onRefreshAccountInfo = LocalOnTopBarUp.current
        // Left and right keys jump between the playlist chip and the parental chip through these
        // two requesters.
        val playlistFocusRequester = remember { FocusRequester() }
        val parentalFocusRequester = remember { FocusRequester() }

        // indexOfFirst returns -1 when the selected playlist is missing from the visible list or
        // is null, and coerceAtLeast turns that into 0; an empty list also gives 0.
        val selectedIndex = remember(selectedPlaylist?.id, visiblePlaylists) {
            visiblePlaylists.indexOfFirst { it.id == selectedPlaylist?.id }.coerceAtLeast(0)
        }
        // True while the user steps through the playlists before confirming one
        val alphabetSelectorExpanded = remember { mutableStateOf(false) }
        // Keyed on the selected id and the list size, so a new selection or a longer or shorter
        // list recreates the browse index at selectedIndex and drops any browsing position.
        val activePlaylistIndexState = remember(selectedPlaylist?.id, visiblePlaylists.size) {
            mutableIntStateOf(selectedIndex)
        }

        val totalCount = visiblePlaylists.size
        // Resyncs the browse index to the selection when not browsing, or when the index has
        // fallen out of range: browsing at index 4 when the list shrinks from 5 to 3 resets it to
        // selectedIndex.
        LaunchedEffect(totalCount, selectedIndex) {
            if (!alphabetSelectorExpanded.value || activePlaylistIndexState.intValue !in visiblePlaylists.indices) {
                activePlaylistIndexState.intValue = selectedIndex
            }
        }

        // Cancels browsing without committing: leaves browse mode and puts the index back on the
        // selected playlist.
        val setPlaylistByIndex = {
            alphabetSelectorExpanded.value = false
            activePlaylistIndexState.intValue = selectedIndex
        }
        // Enabled only while browsing, so Back first cancels browsing and only a later Back
        // reaches outer handlers.
        BackHandler(enabled = alphabetSelectorExpanded.value, onBack = setPlaylistByIndex)

        // While browsing the chip shows the candidate; the index is clamped because it can be out
        // of range until the effect above resyncs it.
        val cardPlaylist: PlaylistEntity? = if (alphabetSelectorExpanded.value && visiblePlaylists.isNotEmpty()) {
            val safeIndex = activePlaylistIndexState.intValue.coerceIn(0, visiblePlaylists.lastIndex)
            visiblePlaylists[safeIndex]
        } else {
            selectedPlaylist
        }
        // The expiry label follows the shown playlist, so each candidate shows its own expiry
        // while browsing.
        val cardExpiry = expiryLabel(cardPlaylist)
        val accountInfo = cardExpiry.first
        val expiryColor = cardExpiry.second

        // Sets onExpiryClick to true, clears the current focus, then requests focus on the content
        // requester; remembered on the requester and focus manager only.
        val forceLoadFromServer: () -> Unit = remember(toggleExpiryMode, focusManager) {
            {
                onExpiryClick.value = true
                focusManager.clearFocus()
                toggleExpiryMode.requestFocus()
            }
        }

        // Initial text for produceState; only its value at the first composition is used, though
        // it is recomputed on every recomposition.
        val currentTime = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
        val currentTimeState by produceState(initialValue = currentTime) {
            // Loops until the bar leaves composition and produceState's coroutine is cancelled.
            while (true) {
                // Wake up at the start of the next minute
                delay(60_000L - System.currentTimeMillis() % 60_000L)
                // The delay above waits to the next minute boundary: at 12:34:45.200 the remainder
                // is 45,200 ms, so it sleeps 14,800 ms and the text updates at 12:35:00.
                value = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date())
            }
        }

        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.Transparent)
                .padding(horizontal = 20.dp, vertical = 6.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight with fill = false lets the playlist side take up to the space the right side
            // leaves without being stretched to it, so a short name keeps a small chip.
            Row(
                modifier = Modifier.weight(1f, fill = false),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 50 is a percentage, so the chip's ends are fully round whatever its height.
                val playlistShape = RoundedCornerShape(50)
                Row(
                    modifier = Modifier
                        .clip(playlistShape)
                        .focusRequester(playlistFocusRequester)
                        .onFocusChanged { focusState ->
                            if (!focusState.hasFocus && alphabetSelectorExpanded.value) {
                                // Focus leaving the chip while browsing cancels browsing exactly
                                // as Back does; a browsed playlist is committed only by a click.
                                alphabetSelectorExpanded.value = false
                                activePlaylistIndexState.intValue = selectedIndex
                            }
                        }
                        .onKeyEvent { event ->
                            if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                            // In right-to-left layouts the arrows are swapped, so backKey always
                            // steps toward the start edge and forwardKey toward the end.
                            val backKey = if (isRtl) Key.DirectionRight else Key.DirectionLeft
                            val forwardKey = if (isRtl) Key.DirectionLeft else Key.DirectionRight
                            // Browsing needs more than one playlist; with one, backKey falls
                            // through to normal focus search and forwardKey goes to the parental
                            // chip.
                            val browsing = alphabetSelectorExpanded.value && visiblePlaylists.size > 1
                            when (event.key) {
                                // Up is consumed even when LocalOnTopBarUp is the default no-op,
                                // so focus never moves up out of the chip.
                                Key.DirectionUp -> {
                                    onRefreshAccountInfo()
                                    true
                                }
                                // Down cancels any browsing first, then moves focus into the
                                // content through forceLoadFromServer.
                                Key.DirectionDown -> {
                                    alphabetSelectorExpanded.value = false
                                    activePlaylistIndexState.intValue = selectedIndex
                                    forceLoadFromServer()
                                    true
                                }
                                // Steps back with wrap-around: index 0 goes to lastIndex. Outside
                                // browsing the key is not consumed, so normal focus search handles
                                // it.
                                backKey -> if (browsing) {
                                    val index = activePlaylistIndexState.intValue
                                    activePlaylistIndexState.intValue =
                                        if (index > 0) index - 1 else visiblePlaylists.lastIndex
                                    true
                                } else {
                                    false
                                }
                                // Always consumed. While browsing it steps forward modulo the
                                // size, so index 2 of 3 goes to 0; otherwise it moves focus to the
                                // parental chip.
                                forwardKey -> {
                                    if (browsing) {
                                        activePlaylistIndexState.intValue =
                                            (activePlaylistIndexState.intValue + 1) % visiblePlaylists.size
                                    } else {
                                        parentalFocusRequester.requestFocus()
                                    }
                                    true
                                }
                                else -> false
                            }
                        }
                        .tvFocusClickable(
                            {
                                // The first click enters browsing, but only with more than one
                                // playlist; with one, the flag stays false and the click changes
                                // nothing.
                                if (!alphabetSelectorExpanded.value) {
                                    alphabetSelectorExpanded.value = visiblePlaylists.size > 1
                                } else {
                                    // getOrNull guards an index that is out of range for the
                                    // current list, in which case nothing is selected.
                                    val target = visiblePlaylists.getOrNull(activePlaylistIndexState.intValue)
                                    if (target != null &&
                                        (selectedPlaylist == null || target.id != selectedPlaylist.id)
                                    ) {
                                        // Only a different playlist is committed; confirming the
                                        // current one just leaves browse mode.
                                        actions.selectPlaylist(target)
                                    }
                                    alphabetSelectorExpanded.value = false
                                }
                            },
                            1.04f,
                            playlistShape,
                        )
                        .background(
                            if (alphabetSelectorExpanded.value) focusedSurfaceColor() else Color.Transparent,
                            playlistShape,
                        )
                        .border(
                            (if (alphabetSelectorExpanded.value) 1.6f else 1f).dp,
                            if (alphabetSelectorExpanded.value) {
                                // Browsing draws a 1.6 dp outline in the palette accent; otherwise
                                // the outline is 1 dp in TopBarAccent at half alpha.
                                currentPalette().accent
                            } else {
                                TopBarAccent.copy(alpha = 0.5f)
                            },
                            playlistShape,
                        )
                        .padding(horizontal = 12.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Arrows and the counter appear only while browsing with more than one
                    // playlist; otherwise a 7 dp accent dot leads the chip.
                    if (alphabetSelectorExpanded.value && visiblePlaylists.size > 1) {
                        Text(
                            text = "\u25c0",
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable {
                                    // Touch equivalent of backKey, with the same wrap from 0 to
                                    // lastIndex.
                                    val index = activePlaylistIndexState.intValue
                                    activePlaylistIndexState.intValue =
                                        if (index > 0) index - 1 else visiblePlaylists.lastIndex
                                }
                                .padding(horizontal = 3.dp),
                            style = MaterialTheme.typography.labelMedium.copy(
                                color = currentPalette().accent,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                    } else {
                        Box(
                            modifier = Modifier
                                .size(7.dp)
                                .background(TopBarAccent, CircleShape),
                        )
                    }

                    val playlistName = buildString {
                        // A null playlist or a blank name shows "Add Playlist".
                        append(cardPlaylist?.name?.takeUnless { it.isBlank() } ?: "Add Playlist")
                        if (alphabetSelectorExpanded.value && visiblePlaylists.size > 1) {
                            // The counter is one-based: browse index 1 in a list of 5 reads "
                            // (2/5)".
                            append(" (${activePlaylistIndexState.intValue + 1}/${visiblePlaylists.size})")
                        }
                    }
                    Text(
                        text = playlistName,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelLarge.copy(
                            color = if (alphabetSelectorExpanded.value) currentPalette().accent else TextPrimaryColor,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )

                    // Empty when there is no playlist or the date could not be formatted; then no
                    // label is drawn.
                    if (!accountInfo.isBlank()) {
                        Text(
                            text = accountInfo,
                            maxLines = 1,
                            style = MaterialTheme.typography.labelSmall.copy(
                                color = expiryColor,
                                fontSize = 10.5.sp,
                                fontWeight = FontWeight.Medium,
                            ),
                        )
                    }

                    if (alphabetSelectorExpanded.value && visiblePlaylists.size > 1) {
                        Text(
                            text = "\u25b6",
                            modifier = Modifier
                                .clip(CircleShape)
                                .clickable {
                                    // Touch equivalent of forwardKey, wrapping from the last index
                                    // back to 0.
                                    activePlaylistIndexState.intValue =
                                        (activePlaylistIndexState.intValue + 1) % visiblePlaylists.size
                                }
                                .padding(horizontal = 3.dp),
                            style = MaterialTheme.typography.labelMedium.copy(
                                color = currentPalette().accent,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                        // The OK tag has no click handler of its own; clicking the chip is what
                        // commits.
                        Text(
                            text = "OK",
                            modifier = Modifier
                                .background(currentPalette().accent, RoundedCornerShape(50))
                                .padding(horizontal = 6.dp, vertical = 1.dp),
                            style = MaterialTheme.typography.labelSmall.copy(
                                color = currentPalette().onAccent,
                                fontSize = 9.5.sp,
                                fontWeight = FontWeight.Bold,
                            ),
                        )
                    } else if (visiblePlaylists.size > 1) {
                        // Outside browsing the swap icon shows only when there is more than one
                        // playlist to switch to.
                        Icon(
                            imageVector = SwitchPlaylistIcon,
                            contentDescription = "Switch Playlist",
                            modifier = Modifier.size(14.dp),
                            tint = currentPalette().accent,
                        )
                    }
                }
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val accountShape = RoundedCornerShape(50)
                // Read once per composition and used for the outline, icon, tint and text below.
                val parentalSessionUnlocked = state.parentalSessionUnlocked

                Row(
                    modifier = Modifier
                        .clip(accountShape)
                        .focusRequester(parentalFocusRequester)
                        .onKeyEvent { event ->
                            if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                            when (event.key) {
                                // Down from the lock chip moves into the content the same way as
                                // from the playlist chip, without touching browsing.
                                Key.DirectionDown -> {
                                    forceLoadFromServer()
                                    true
                                }
                                // The start-direction arrow returns focus to the playlist chip;
                                // the end-direction arrow is not handled here and falls through.
                                if (isRtl) Key.DirectionRight else Key.DirectionLeft -> {
                                    playlistFocusRequester.requestFocus()
                                    true
                                }
                                else -> false
                            }
                        }
                        .tvFocusClickable(actions::toggleParentalSessionUnlock, 1.05f, accountShape)
                        .background(Color.Transparent, accountShape)
                        .border(
                            (if (parentalSessionUnlocked) 1.3f else 1f).dp,
                            if (parentalSessionUnlocked) TopBarAccent.copy(alpha = 0.85f) else BorderSubtleColor,
                            accountShape,
                        )
                        .padding(horizontal = 10.dp, vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Open lock with the warning tint and "Unlocked" while the session is
                    // unlocked; closed lock and secondary text otherwise.
                    Icon(
                        imageVector = if (parentalSessionUnlocked) UnlockedIcon else LockedIcon,
                        contentDescription = "Parental Unlock",
                        modifier = Modifier.size(13.dp),
                        tint = if (parentalSessionUnlocked) UnlockedColor else TextSecondaryColor,
                    )

                    Text(
                        text = if (parentalSessionUnlocked) "Unlocked" else "Unlock PIN",
                        style = MaterialTheme.typography.labelSmall.copy(
                            color = if (!parentalSessionUnlocked) TextSecondaryColor else UnlockedColor,
                            fontSize = 10.5.sp,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }

                // Updated by the minute loop above, independent of the rest of the state.
                Text(
                    text = currentTimeState,
                    style = MaterialTheme.typography.labelMedium.copy(
                        color = TextSecondaryColor,
                        fontWeight = FontWeight.SemiBold,
                    ),
                )
            }
        }
    }

    // The tab bar and the playlist header (moved here from ButtonDefaults.4.kt) and the names they read:
    // the glass colours, bar text styles, tab list and labels, the scale-on-focus click, the glyph
    // layer and button, the parental-unlock colours and the pulsing outline of the update pill.
    private object ClearIconTheme {
        /**
         * Glass fill for the tab bar and rail is bgSoft; the glass border is the border colour at
         * 35% alpha.
         */
        fun glassBackground(): Color = AppPalette.bgSoft
        fun glassBorder(): Color = AppPalette.borderColor.copy(alpha = 0.35f)
        fun colors(): AppPalette.Scheme = AppPalette.current()
        val textPrimary: Color get() = AppPalette.textPrimary
        val textSecondary: Color get() = AppPalette.textSecondary
        val border: Color get() = AppPalette.borderColor
    }

    private class BarTextStyles(val caption: TextStyle, val title: TextStyle)

    /**
     * Not a composition local: current builds a new pair of text styles from MaterialTheme's
     * labelSmall and titleMedium on each read, and can only be read from a composable.
     */
    private object LocalAppStrings {
        val current: BarTextStyles
            @Composable get() = BarTextStyles(MaterialTheme.typography.labelSmall, MaterialTheme.typography.titleMedium)
    }

    /**
     * The five short entries; TabBar uses only their tab and glyph, taking the text from navLabel
     * instead of the entries' own labels.
     */
    private val MobileTabs: List<NavEntry> get() = PosterLabels

    private val NavEntry.screen: HomeScreenTab get() = tab

    /**
     * Forwards to tabLabel with the app context as the strings source.
     */
    private fun navLabel(screen: HomeScreenTab, strings: AppContext): String = tabLabel(screen, strings)

    private fun Modifier.scaleClickable(onClick: () -> Unit, scale: Float, shape: Shape): Modifier = focusClickable(onClick, scale, shape)

    /**
     * Passes isActive as GlyphIcon's third argument, which the other calls name filled.
     */
    @Composable
    private fun GlyphLayer(type: GlyphType, size: Dp, isActive: Boolean) = GlyphIcon(type, size, isActive)

    /**
     * A fixed-size box clipped to cornerRadius, tinted and outlined in the primary colour when
     * selected, with the glyph centred and filled when selected.
     */
    @Composable
    private fun GlyphButton(type: GlyphType, modifier: Modifier, selected: Boolean, boxSize: Dp, iconSize: Dp, cornerRadius: Dp) {
        val shape = RoundedCornerShape(cornerRadius)
        Box(
            modifier = modifier
                .size(boxSize)
                .clip(shape)
                .background(if (selected) AppPalette.active.primary.copy(alpha = 0.18f) else Color.Transparent, shape)
                .border(1.dp, if (selected) AppPalette.active.primary else AppPalette.borderColor, shape),
            contentAlignment = Alignment.Center
        ) {
            GlyphIcon(type, iconSize, selected)
        }
    }

    /**
     * Both parental colours are the warning colour, so the outline and the icon match while
     * unlocked.
     */
    private val ParentalUnlockedBorderColor: Color get() = AppPalette.Warning

    private val ParentalUnlockedTint: Color get() = AppPalette.Warning

    /**
     * composed gives each use its own infinite transition. Alpha runs from 0.35 to 0.9 over 1,200
     * ms and back, a 2,400 ms cycle, for as long as the modifier stays in composition; the outline
     * is always a circle shape.
     */
    private fun Modifier.pulsingAuroraOutline(color: Color): Modifier = composed {
        val pulse = rememberInfiniteTransition(label = "auroraPulse")
        val alpha by pulse.animateFloat(0.35f, 0.9f, infiniteRepeatable(tween(1200), RepeatMode.Reverse), label = "auroraAlpha")
        border(1.2.dp, color.copy(alpha = alpha), CircleShape)
    }

    /**
     * Tab bar sizes kept as plain numbers and converted with .sp and .dp where used.
     */
    private const val MOBILE_TAB_FONT_SIZE_SP = 10.5f
    private const val MOBILE_TAB_PADDING_H_DP = 6
    private const val MOBILE_TAB_PADDING_V_DP = 5
    private const val MOBILE_TAB_SPACING_DP = 2
    private const val MOBILE_TAB_ICON_SIZE_DP = 22

    /**
     * A single glass pill holding the five mobile tabs side by side; each tab highlights when it
     * is the current screen and calls onSelect with its screen.
     */
    @Composable
    fun TabBar(
        screen: AppScreen,
        onSelect: (AppScreen) -> Unit,
        modifier: Modifier
    ) {
        val appContext = LocalAppContext.current
        // Single glass container holding all tabs
        val tabShape = RoundedCornerShape(22.dp)
        // clip, then focusGroup, then background: the tabs are searched as one focus group and the
        // glass fill is cut to the 22 dp corners.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .clip(tabShape)
                .focusGroup()
                .background(ClearIconTheme.glassBackground(), tabShape)
                .border(1.dp, ClearIconTheme.glassBorder(), tabShape)
                .padding(horizontal = MOBILE_TAB_PADDING_H_DP.dp, vertical = MOBILE_TAB_PADDING_V_DP.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The animation state inside the loop is remembered by position, so the list must keep
            // a fixed order; MobileTabs always returns the same PosterLabels list.
            for (tab in MobileTabs) {
                // focused means this tab is the current screen, not that it holds input focus.
                val focused = screen == tab.screen
                val tabContentShape = RoundedCornerShape(14.dp)
                // The current tab grows to 104% on a spring of stiffness 400; the others settle
                // back to 100%.
                val pressScale by animateFloatAsState(
                    targetValue = if (focused) 1.04f else 1f,
                    animationSpec = spring(stiffness = 400f),
                    label = "mobileTabScale"
                )
                val label = navLabel(tab.screen, appContext)
                // weight(1f) gives every tab the same width regardless of label length.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .graphicsLayer {
                            scaleX = pressScale
                            scaleY = pressScale
                        }
                        .scaleClickable({ onSelect(tab.screen) }, 1.05f, tabContentShape)
                        .background(
                            if (focused) ClearIconTheme.colors().accent.copy(alpha = 0.18f) else Color.Transparent,
                            tabContentShape
                        )
                        .padding(vertical = MOBILE_TAB_PADDING_V_DP.dp),
                    verticalArrangement = Arrangement.spacedBy(MOBILE_TAB_SPACING_DP.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    GlyphLayer(
                        type = tab.glyph,
                        size = MOBILE_TAB_ICON_SIZE_DP.dp,
                        isActive = focused
                    )
                    // Label colour and weight follow the current-screen flag: accent and SemiBold,
                    // otherwise secondary text and Medium, at 10.5 sp.
                    Text(
                        text = label,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = LocalAppStrings.current.caption.copy(
                            color = if (focused) ClearIconTheme.colors().accent else ClearIconTheme.textSecondary,
                            fontSize = MOBILE_TAB_FONT_SIZE_SP.sp,
                            fontWeight = if (focused) FontWeight.SemiBold else FontWeight.Medium
                        )
                    )
                }
            }
        }
    }

    /**
     * A header row: emblem, active playlist name, expiry label and sync status on one side;
     * update, multi-view, parental, search and settings buttons on the other.
     */
    @Composable
    fun MainContent(
        state: SelsaRaUiState,
        scopeProvider: CoroutineScopeProvider,
        modifier: Modifier
    ) {
        val appContext = LocalAppContext.current
        // focusGroup groups the header's buttons for directional focus search.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .focusGroup()
                .background(Color.Transparent)
        ) {
            // Playlist header
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .padding(horizontal = 14.dp, vertical = 7.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the left side take what the right-side buttons leave.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.brand_emblem),
                        contentDescription = "TiviMates",
                        modifier = Modifier
                            .size(36.dp)
                            .clip(RoundedCornerShape(10.dp))
                    )
                    Column {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val playlist = state.activePlaylist
                            val parentalUnlocked = state.isParentalSessionUnlocked
                            val currentScreen = state.currentDestination
                            // A null or blank playlist name falls back to a fixed title.
                            val playlistName = playlist?.name?.takeIf { it.isNotBlank() } ?: "TIVIMATES"
                            val appStrings = LocalAppStrings.current
                            Text(
                                text = playlistName,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = appStrings.title.copy(
                                    color = ClearIconTheme.textPrimary,
                                    fontWeight = FontWeight.Bold,
                                    letterSpacing = 0.6.sp
                                )
                            )
                            // Same expiry pair as the top bar; a blank label is skipped.
                            val (label, labelColor) = expiryLabel(state.activePlaylist)
                            if (label.isNotBlank()) {
                                Text(
                                    text = label,
                                    maxLines = 1,
                                    style = appStrings.caption.copy(
                                        color = labelColor,
                                        fontSize = 10.sp,
                                        fontWeight = FontWeight.Medium
                                    )
                                )
                            }
                        }
                        // Shown only while state.isSyncing is true, as a second line under the
                        // name.
                        if (state.isSyncing) {
                            Row(
                                horizontalArrangement = Arrangement.spacedBy(5.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(10.dp),
                                    color = ClearIconTheme.colors().accent,
                                    strokeWidth = 1.8.dp
                                )
                                // A blank message falls back to a default syncing text.
                                val syncMsg = state.syncStatusMessage
                                Text(
                                    text = if (syncMsg.isBlank()) "Syncing\u2026" else syncMsg,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = LocalAppStrings.current.caption.copy(
                                        color = ClearIconTheme.colors().accent
                                    )
                                )
                            }
                        }
                    }
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val parentalUnlocked = state.isParentalSessionUnlocked
                    val currentScreen = state.currentDestination
                    // The update pill appears only when an update is available; it pulses through
                    // pulsingAuroraOutline and opens the update dialog on click.
                    if (state.availableUpdate != null) {
                        val updateTint = ClearIconTheme.colors().accent
                        Row(
                            modifier = Modifier
                                .clip(CircleShape)
                                .pulsingAuroraOutline(updateTint)
                                .scaleClickable(scopeProvider::openUpdateDialog, 1.05f, CircleShape)
                                .padding(horizontal = 10.dp, vertical = 7.dp),
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            GlyphLayer(
                                type = GlyphType.UPDATE,
                                size = 15.dp,
                                isActive = true
                            )
                            Text(
                                text = "Update",
                                style = LocalAppStrings.current.caption.copy(
                                    color = ClearIconTheme.colors().accent,
                                    fontWeight = FontWeight.SemiBold
                                )
                            )
                        }
                    }
                    // Each header button is selected when the current destination is its screen.
                    navAction(
                        glyphType = GlyphType.MULTI_VIEW,
                        selected = currentScreen == AppScreen.MULTI_VIEW,
                        onClick = { scopeProvider.openMultiView() }
                    )
                    // The parental toggle: a 36 dp circle whose outline thickens to 1.4 dp and
                    // turns the warning colour while unlocked.
                    Box(
                        modifier = Modifier
                            .size(36.dp)
                            .clip(CircleShape)
                            .scaleClickable(scopeProvider::toggleParentalSessionUnlock, 1.06f, CircleShape)
                            .background(Color.Transparent, CircleShape)
                            .border(
                                if (parentalUnlocked) 1.4.dp else 1.dp,
                                if (parentalUnlocked) ParentalUnlockedBorderColor else ClearIconTheme.border,
                                CircleShape
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = if (parentalUnlocked) Icons.Filled.LockOpen else Icons.Filled.Lock,
                            contentDescription = "Parental Unlock",
                            modifier = Modifier.size(16.dp),
                            tint = if (parentalUnlocked) ParentalUnlockedTint else ClearIconTheme.textSecondary
                        )
                    }
                    navAction(
                        glyphType = GlyphType.SEARCH,
                        selected = currentScreen == AppScreen.SEARCH,
                        onClick = { scopeProvider.openSearch() }
                    )
                    navAction(
                        glyphType = GlyphType.SETTINGS,
                        selected = currentScreen == AppScreen.SETTINGS,
                        onClick = { scopeProvider.openSettings() }
                    )
                }
            }
        }
    }

    /**
     * A 40 dp glyph button with a 21 dp icon; the clickable uses the same 13 dp rounded shape the
     * button is drawn with.
     */
    @Composable
    fun navAction(
        glyphType: GlyphType,
        selected: Boolean,
        onClick: () -> Unit
    ) {
        val actionShape = RoundedCornerShape(13.dp)
        GlyphButton(
            type = glyphType,
            modifier = Modifier.scaleClickable(onClick, 1.06f, actionShape),
            selected = selected,
            boxSize = 40.dp,
            iconSize = 21.dp,
            cornerRadius = 13.dp
        )
    }

    /**
     * Turns the grid's two event streams into callbacks; it draws nothing.
     */
    @Composable
    fun GridContent(
        gridState: GridState,
        onNavigate: () -> Unit,
        onItemClick: (() -> Unit)?,
        measure: MeasureNode = MeasureNode.ITEM,
    ) {
        // Long-running effects below always call the latest callbacks
        val rawOnNavigate by rememberUpdatedState(onNavigate)
        // The holder is nullable, so a collector still running after onItemClick became null
        // invokes nothing.
        val rawOnItemClick by rememberUpdatedState(onItemClick)
        // Restarts when gridState or measure changes; collecting a shared flow never completes, so
        // the collector lives until then or until GridContent leaves composition.
        LaunchedEffect(gridState, measure) {
            gridState.navigationRequests.collect { rawOnNavigate() }
        }
        // Whether the click collector exists is decided at composition: passing null later removes
        // the effect, and passing a lambda again starts a fresh collector.
        if (onItemClick != null) {
            LaunchedEffect(gridState) {
                gridState.itemClicks.collect { rawOnItemClick?.invoke() }
            }
        }
    }

// HomeContent of the ButtonDefaults object, moved here with the other shell composables.
    @JvmStatic
    @Composable
    fun HomeContent(
        state: SelsaRaUiState,
        actions: SelsaRaActions,
        modifier: Modifier?,
        compactLayout: Boolean,
        onRailFocusAnchorChanged: FocusAnchorListener,
    ) {
        // All focus state for the shell lives here: which side holds focus, whether the rail is
        // expanded, and counters that request focus moves. Effects below react to counter and
        // state changes, and ShellContent draws the rail and content and writes focus flags back.
        val seriesDetail = state.activeSeriesDetail
        val movieDetail = state.activeMovieDetail
        val isLiveFullscreen = state.isLiveFullscreen
        val isOnboardingMode = state.isOnboardingMode
        val destination = state.currentDestination

        val focusManager = LocalFocusManager.current
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // One focus requester per navigation destination.
        val railFocusRequesters = remember { PosterItems.associate { it.tab to FocusRequester() } }
        // Attached to the rail column as a whole; the per-item requesters above are what focus
        // moves target.
        val navFocusRequester = remember { FocusRequester() }
        val contentFocusRequester = remember { FocusRequester() }
        // Set by syncShellFocus and taken once by restoreFocus, which clears it after use.
        val pendingArriveFocusRequester = remember { mutableStateOf<FocusRequester?>(null) }
        val contentBusy = remember { mutableStateOf(false) }
        // The three counters are requests: an effect keyed on each value runs on every increment,
        // and the value 0 marks the first run at composition, which does nothing.
        val contentFocusRequestCount = remember { mutableIntStateOf(0) }
        val restoreFocusRequestCount = remember { mutableIntStateOf(0) }
        val railFocusRequestCount = remember { mutableIntStateOf(0) }
        // Written by the rail column's onFocusChanged and by the focus helpers; railExpanded is
        // set by a successful rail focus and cleared by updateRailState.
        val railHasFocus = remember { mutableStateOf(false) }
        val railExpanded = remember { mutableStateOf(false) }
        // The rail item shown as highlighted; it follows the destination unless the rail holds
        // focus, when it follows the focused item.
        val focusedTab = remember { mutableStateOf(destination) }
        // Any open menu, modal, dialog or prompt blocks rail focus and rail clicks and postpones
        // handing focus back to the content.
        val anyModal = state.actionModal != null ||
            state.confirmDialog != null ||
            state.infoDialog != null ||
            state.showUpdateDialog ||
            state.isMobileCastModalVisible ||
            state.isPinPromptVisible
        // The navigation chrome is hidden in compact layout, onboarding,
        // fullscreen live TV and while a movie or series detail is open.
        val hideChrome = compactLayout ||
            isOnboardingMode ||
            (destination == HomeScreenTab.LIVE_TV && isLiveFullscreen) ||
            destination == HomeScreenTab.ONBOARDING ||
            movieDetail != null ||
            seriesDetail != null
        // Lets syncShellFocus tell a real destination change from the other keys of its effect.
        val previousDestination = remember { mutableStateOf(destination) }
        // Set when a modal opens so focus returns to the content once it closes.
        val restorePending = remember { mutableStateOf(false) }
        // Written by the content host's onFocusChanged in ShellContent.
        val contentHasFocus = remember { mutableStateOf(false) }
        // Runs on a destination change, on entering or leaving fullscreen live, onboarding or a
        // detail page, and on a modal opening or closing.
        LaunchedEffect(
            state.currentDestination,
            isLiveFullscreen,
            isOnboardingMode,
            movieDetail != null,
            seriesDetail != null,
            anyModal,
        ) {
            syncShellFocus(
                state,
                pendingArriveFocusRequester,
                hideChrome,
                anyModal,
                contentFocusRequester,
                focusedTab,
                railHasFocus,
                previousDestination,
                contentFocusRequestCount,
                restorePending,
                contentHasFocus,
            )
        }
        // The remembered requestRailFocus is built once; these holders let it see the current
        // chrome, modal and destination values.
        val latestHideChrome = rememberUpdatedState(hideChrome)
        val latestAnyModal = rememberUpdatedState(anyModal)
        val latestDestination = rememberUpdatedState(destination)
        val requestRailFocus: () -> Unit = remember {
            {
                focusRail(
                    latestHideChrome,
                    latestAnyModal,
                    latestDestination,
                    focusedTab,
                    railHasFocus,
                    railFocusRequestCount,
                )
            }
        }
        // Each increment of the rail counter starts a rail focus attempt; a new increment cancels
        // one still waiting for its frame.
        LaunchedEffect(railFocusRequestCount.intValue) {
            focusRailItem(railFocusRequesters, railFocusRequestCount, railHasFocus, latestDestination, railExpanded)
        }
        // Collapses the rail when it loses focus, a modal opens or the chrome hides, and resyncs
        // the highlighted tab.
        LaunchedEffect(railHasFocus.value, railExpanded.value, anyModal, hideChrome) {
            updateRailState(state, anyModal, hideChrome, railFocusRequesters, railHasFocus, railExpanded, focusedTab)
        }
        // Each increment of the content counter, made by syncShellFocus, moves focus into the
        // content.
        LaunchedEffect(contentFocusRequestCount.intValue) {
            focusContent(contentFocusRequester, contentFocusRequestCount, railHasFocus, focusManager, isRtl)
        }
        // Each increment of the restore counter, made by a rail click, moves focus to the pending
        // target or the content.
        LaunchedEffect(restoreFocusRequestCount.intValue) {
            restoreFocus(
                pendingArriveFocusRequester,
                contentFocusRequester,
                restoreFocusRequestCount,
                railHasFocus,
                focusManager,
                isRtl,
            )
        }
        val navigationInProgress = remember { mutableStateOf(false) }
        // Keyed on the destination, so a new change cancels the pending delay: changes at 0 and
        // 200 ms keep the flag true until 500 ms.
        LaunchedEffect(destination) {
            trackNavigation(state, navigationInProgress)
        }
        // The provided values reach every composable inside ShellContent, including the
        // destination screens in the content slot.
        CompositionLocalProvider(
            LocalContentFocusRequester provides contentFocusRequester,
            LocalContentFocusRequest provides contentFocusRequestCount.intValue,
            LocalRequestRailFocus provides requestRailFocus,
            LocalContentBusy provides contentBusy,
            LocalNavigationInProgress provides navigationInProgress,
        ) {
            ShellContent(
                state,
                hideChrome,
                railHasFocus,
                actions,
                anyModal,
                railFocusRequesters,
                navFocusRequester,
                railExpanded,
                navigationInProgress,
                pendingArriveFocusRequester,
                onRailFocusAnchorChanged,
                restoreFocusRequestCount,
                focusedTab,
                contentFocusRequestCount,
                contentHasFocus,
            )
        }
    }

    // ── Home shell focus: the rail (PosterItems), the content area and the modals ──

    private val SelsaRaUiState.isOnboardingMode: Boolean get() = currentDestination == HomeScreenTab.ONBOARDING
    /**
     * Names the shell uses for the UI state's menu, modal and prompt fields; anyModal is built
     * from them.
     */
    private val SelsaRaUiState.actionModal: LongPressMenuTarget? get() = longPressMenuTarget
    private val SelsaRaUiState.confirmDialog: LanguageVariantModalState? get() = languageVariantModalState
    private val SelsaRaUiState.infoDialog: SportMatchFilter? get() = sportMatchFinderModalState
    private val SelsaRaUiState.isMobileCastModalVisible: Boolean get() = showMobileCastModal
    private val SelsaRaUiState.isPinPromptVisible: Boolean get() = pinPromptState != null

    /** Moves focus to [target], or one step from the rail toward the content when nothing holds it. */
    private suspend fun moveFocusToContent(target: FocusRequester, railHasFocus: MutableState<Boolean>, focusManager: FocusManager, isRtl: Boolean) {
        // Waits one frame so content composed by the same state change has attached its requester
        // before the request.
        withFrameNanos { }
        // requestFocus throws when the requester is not attached to any node; then focus moves one
        // step right, or left in RTL, which is away from the rail on the start side.
        if (runCatching { target.requestFocus() }.isFailure) {
            focusManager.moveFocus(if (isRtl) FocusDirection.Left else FocusDirection.Right)
        }
        // Cleared whether or not either move worked.
        railHasFocus.value = false
    }

    /** On a destination, detail, fullscreen or modal change: follow the destination and hand focus to the content. */
    private fun syncShellFocus(
        state: SelsaRaUiState,
        pendingArriveFocusRequester: MutableState<FocusRequester?>,
        hideChrome: Boolean,
        anyModal: Boolean,
        contentFocusRequester: FocusRequester,
        focusedTab: MutableState<HomeScreenTab>,
        railHasFocus: MutableState<Boolean>,
        previousDestination: MutableState<HomeScreenTab>,
        contentFocusRequestCount: MutableIntState,
        restorePending: MutableState<Boolean>,
        contentHasFocus: State<Boolean>,
    ) {
        // Keeps the highlighted rail tab on the destination even while a modal is open.
        val destination = state.currentDestination
        focusedTab.value = destination
        // A modal holds focus; the content gets it back once the modal closes, unless it still holds it (the modal's
        // window leaves the content's focus where it was: on the poster or row a long-press sheet was opened on).
        if (anyModal) {
            restorePending.value = true
            return
        }
        // Under a modal the function returns before this, so previousDestination keeps the old
        // value and a destination change made meanwhile still counts as changed once the modal
        // closes.
        val changed = previousDestination.value != destination
        previousDestination.value = destination
        // If the content already holds focus, for example the poster a sheet was opened on, there
        // is nothing to restore.
        if (contentHasFocus.value) restorePending.value = false
        // Worked cases: a modal just closed with restore pending moves focus; a new destination
        // moves it when the chrome is hidden or the rail is not focused; a new destination picked
        // while the rail is focused and shown leaves focus on the rail.
        if (restorePending.value || (changed && (hideChrome || !railHasFocus.value))) {
            restorePending.value = false
            pendingArriveFocusRequester.value = contentFocusRequester
            // The increment restarts focusContent's effect; pendingArriveFocusRequester is also
            // set for a later restoreFocus.
            contentFocusRequestCount.intValue++
        }
    }

    /** LocalRequestRailFocus: asks for the rail item of the current destination, unless the rail is hidden or a modal is open. */
    private fun focusRail(
        hideChrome: State<Boolean>,
        anyModal: State<Boolean>,
        destination: State<HomeScreenTab>,
        focusedTab: MutableState<HomeScreenTab>,
        railHasFocus: MutableState<Boolean>,
        railFocusRequestCount: MutableIntState,
    ) {
        // Asking while the rail already has focus does nothing, so repeated requests don't restart
        // the focus effect.
        if (hideChrome.value || anyModal.value || railHasFocus.value) return
        focusedTab.value = destination.value
        // Points the highlight at the destination before its rail item receives focus.
        railFocusRequestCount.intValue++
    }

    private suspend fun focusRailItem(
        railFocusRequesters: Map<HomeScreenTab, FocusRequester>,
        railFocusRequestCount: MutableIntState,
        railHasFocus: MutableState<Boolean>,
        destination: State<HomeScreenTab>,
        railExpanded: MutableState<Boolean>,
    ) {
        // 0 is the effect's first run at composition, not a request.
        if (railFocusRequestCount.intValue == 0) return
        // Destinations without a rail item, such as ONBOARDING, fall back to the first PosterItems
        // tab.
        val requester = railFocusRequesters[destination.value] ?: railFocusRequesters.getValue(PosterItems.first().tab)
        withFrameNanos { }
        // Only a successful request marks the rail focused and expanded.
        if (runCatching { requester.requestFocus() }.isSuccess) {
            railHasFocus.value = true
            railExpanded.value = true
        }
    }

    /** The rail stays expanded only while it holds focus and nothing covers it. */
    private fun updateRailState(
        state: SelsaRaUiState,
        anyModal: Boolean,
        hideChrome: Boolean,
        railFocusRequesters: Map<HomeScreenTab, FocusRequester>,
        railHasFocus: MutableState<Boolean>,
        railExpanded: MutableState<Boolean>,
        focusedTab: MutableState<HomeScreenTab>,
    ) {
        // The rail stays expanded only while it has focus, no modal is open and the chrome is
        // shown.
        if (anyModal || hideChrome || !railHasFocus.value) railExpanded.value = false
        // While the rail is not focused, the highlight snaps back to the destination, provided the
        // destination has a rail item.
        if (!railHasFocus.value && state.currentDestination in railFocusRequesters) focusedTab.value = state.currentDestination
    }

    private suspend fun focusContent(
        contentFocusRequester: FocusRequester,
        contentFocusRequestCount: MutableIntState,
        railHasFocus: MutableState<Boolean>,
        focusManager: FocusManager,
        isRtl: Boolean,
    ) {
        if (contentFocusRequestCount.intValue == 0) return
        moveFocusToContent(contentFocusRequester, railHasFocus, focusManager, isRtl)
    }

    /** After a rail pick: focus what the content marked for arrival, else the content's own requester. */
    private suspend fun restoreFocus(
        pendingArriveFocusRequester: MutableState<FocusRequester?>,
        contentFocusRequester: FocusRequester,
        restoreFocusRequestCount: MutableIntState,
        railHasFocus: MutableState<Boolean>,
        focusManager: FocusManager,
        isRtl: Boolean,
    ) {
        if (restoreFocusRequestCount.intValue == 0) return
        // Prefers the target syncShellFocus marked; clearing it makes each mark serve a single
        // restore.
        val target = pendingArriveFocusRequester.value ?: contentFocusRequester
        pendingArriveFocusRequester.value = null
        moveFocusToContent(target, railHasFocus, focusManager, isRtl)
    }

    /** LocalNavigationInProgress: true from a destination change until the new screen has settled. */
    private suspend fun trackNavigation(state: SelsaRaUiState, navigationInProgress: MutableState<Boolean>) {
        // Stays true while further destination changes keep restarting this before the delay ends.
        navigationInProgress.value = true
        delay(NAVIGATION_SETTLE_MS)
        navigationInProgress.value = false
    }

    /**
     * Settle time in milliseconds after a destination change.
     */
    private const val NAVIGATION_SETTLE_MS = 300L

    /** The frame: the side rail (unless hidden) and the destination content beside it. */
    @Composable
    private fun ShellContent(
        state: SelsaRaUiState,
        hideChrome: Boolean,
        railHasFocus: MutableState<Boolean>,
        actions: SelsaRaActions,
        anyModal: Boolean,
        railFocusRequesters: Map<HomeScreenTab, FocusRequester>,
        navFocusRequester: FocusRequester,
        railExpanded: MutableState<Boolean>,
        navigationInProgress: MutableState<Boolean>,
        pendingArriveFocusRequester: MutableState<FocusRequester?>,
        content: FocusAnchorListener,
        restoreFocusRequestCount: MutableIntState,
        focusedTab: MutableState<HomeScreenTab>,
        contentFocusRequestCount: MutableIntState,
        contentHasFocus: MutableState<Boolean>,
    ) {
        // Rail on the start side, content filling the rest; while the chrome is hidden the rail is
        // left out entirely, so its requesters are then not attached.
        Row(Modifier.fillMaxSize()) {
            if (!hideChrome) {
                val strings = LocalAppContext.current
                // hasFocus, not isFocused, so focus on any rail item counts as the rail having
                // focus.
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .focusRequester(navFocusRequester)
                        .onFocusChanged { railHasFocus.value = it.hasFocus }
                        .focusGroup()
                        .background(ClearIconTheme.glassBackground())
                        .padding(horizontal = 8.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // One row per PosterItems entry, each attached to its requester from
                    // railFocusRequesters; getValue would throw for a missing tab, but the map is
                    // built from this same list.
                    for (item in PosterItems) {
                        // selected follows the destination; focusedTab follows input focus through
                        // the row's onFocusChanged.
                        val selected = state.currentDestination == item.tab
                        val itemShape = RoundedCornerShape(12.dp)
                        Row(
                            modifier = Modifier
                                .focusRequester(railFocusRequesters.getValue(item.tab))
                                .onFocusChanged { if (it.isFocused) focusedTab.value = item.tab }
                                .focusClickable({
                                    // Clicks are ignored while a modal is open.
                                    if (!anyModal) {
                                        actions.navigateTo(item.tab)
                                        // After navigating, the restore counter sends focus to the
                                        // content once the new screen has had a frame.
                                        restoreFocusRequestCount.intValue++
                                    }
                                }, 1.05f, itemShape)
                                .background(if (selected) AppPalette.active.primary.copy(alpha = 0.18f) else Color.Transparent, itemShape)
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The glyph is filled for the destination's item and, while the rail
                            // has focus, for the focused item.
                            GlyphIcon(item.glyph, 22.dp, selected || (railHasFocus.value && focusedTab.value == item.tab))
                            // Labels appear only while the rail is expanded, which happens only
                            // while it has focus.
                            if (railExpanded.value) {
                                Text(text = tabLabel(item.tab, strings), maxLines = 1, overflow = TextOverflow.Ellipsis, color = ClearIconTheme.textPrimary)
                            }
                        }
                    }
                }
            }
            // weight(1f) gives the content the width left by the rail; its hasFocus feeds
            // contentHasFocus for syncShellFocus.
            DetailPageHost(state, actions, Modifier.weight(1f).fillMaxHeight().onFocusChanged { contentHasFocus.value = it.hasFocus }) { content() }
        }
    }

    /** The series poster card SeriesCardContent draws: PosterCards.PosterCard. */
    @JvmStatic
    fun PosterCard(
        title: String, posterUrl: String?, onClick: Function0<*>, modifier: Modifier, logoUrl: String?, year: String?,
        rating: Double, isFavorite: Boolean, isRestricted: Boolean, isPinned: Boolean, progress: Float,
        onOpen: Function0<*>?, onLongClick: Function0<*>?, onDetails: Function0<*>?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) = PosterCards.PosterCard(
        title, posterUrl, onClick, modifier, logoUrl, year, rating, isFavorite, isRestricted, isPinned, progress, onOpen, onLongClick,
        onDetails, composer, changed, defaults,
    )

    // Moved in from ButtonDefaults.5.kt (the rest of ButtonDefaults, lowered):
        @JvmField
        val rootContent: ph0
        /**
         * Packed colour values as Long, read once when the object is initialised.
         */
        @JvmField
        val highlightColor: Long
        @JvmField
        val surfaceColor: Long
        @JvmField
        val sharedStyle: zv
        /**
         * Separate static locals, each with its own null default, so providing one does not supply
         * the others.
         */
        @JvmField
        val panelContent: ph0
        @JvmField
        val rowContent: ph0
        @JvmField
        val itemContent: ph0
        @JvmField
        val headerContent: ph0
        @JvmField
        val footerContent: ph0
        @JvmField
        val overlayContent: ph0

        // Entries of the navigation sidebar.
        @JvmField
        val navItems: List<*>
        @JvmField
        val footerItems: List<*>
        /**
         * Runs together with the property initialisers in declaration order, so PosterItems,
         * declared above, is already set when navItems takes it.
         */
        init {
            rootContent = staticCompositionLocalOf<Any?> { null }
            highlightColor = AppColors.highlight()
            surfaceColor = AppColors.surface()
            sharedStyle = androidx.compose.ui.text.TextStyle.Default
            panelContent = staticCompositionLocalOf<Any?> { null }
            rowContent = staticCompositionLocalOf<Any?> { null }
            itemContent = staticCompositionLocalOf<Any?> { null }
            headerContent = staticCompositionLocalOf<Any?> { null }
            footerContent = staticCompositionLocalOf<Any?> { null }
            overlayContent = staticCompositionLocalOf<Any?> { null }
            // The same list object as PosterItems, not a copy; NavigationSidebar walks it in
            // order.
            navItems = PosterItems
            footerItems = emptyList<Any?>()
        }

        /**
         * Installs a navigation effect on a list and, when onReachEnd is given, a reach-end
         * effect, both built against the composer passed in; defaults bit 4 leaves out onReachEnd
         * and bit 8 picks ScrollMode.ITEM.
         */
        @JvmStatic
        fun ListScrollNavigation(
            listState: fc2,
            onNavigate: yf1,
            onReachEnd: yf1?,
            scrollMode: ScrollMode?,
            parentComposer: og0,
            changed: Int,
            defaults: Int,
        ) {
            val composer = parentComposer as wg0
            composer.d0(442298826)
            var dirty: Int
            // listState's slot in dirty is filled from a check on it only when the caller left the
            // bits under mask 6 clear: 4 when the check is true, 2 otherwise.
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(listState)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // onNavigate gets the same treatment in the slot under mask 0x30, with 32 or 16.
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (composer.h(onNavigate)) 32 else 16
            }
            // With defaults bit 4 set, the slot is marked 0x180 and the callback is treated as
            // absent: it becomes null inside the branch below.
            val endDefault = defaults and 4
            var endCallback: yf1?
            if (endDefault != 0) {
                dirty = dirty or 0x180
                endCallback = onReachEnd
            } else if ((changed and 0x180) == 0) {
                endCallback = onReachEnd
                dirty = dirty or if (composer.h(onReachEnd)) 256 else 128
            } else {
                endCallback = onReachEnd
            }
            // With defaults bit 8 set, the slot is marked 0xc00 and the mode becomes
            // ScrollMode.ITEM below; otherwise the ordinal is checked, with -1 standing for a null
            // mode.
            val modeDefault = defaults and 8
            if (modeDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or if (composer.d(scrollMode?.ordinal ?: -1)) 2048 else 1024
            }
            val mode: ScrollMode?
            if (composer.T(dirty and 1, (dirty and 0x493) != 1170)) {
                if (endDefault != 0) {
                    endCallback = null
                }
                if (modeDefault != 0) {
                    mode = ScrollMode.ITEM
                } else {
                    mode = scrollMode
                }
                val navigateState = yh3.t(onNavigate, composer)
                val reachEndState = yh3.t(endCallback, composer)
                val listStateBits = dirty and 0xe
                // The navigation block is rebuilt when the mode bits read 2048, the listState bits
                // read 4, or the check on navigateState is true; otherwise the block stored before
                // is reused.
                val navigationInvalid =
                    ((dirty and 0x1c00) == 2048) or (listStateBits == 4) or composer.f(navigateState)
                var navigationEffect = composer.Q()
                val empty = ng0.a
                if (navigationInvalid || navigationEffect === empty) {
                    val block = LaunchedBlock(listState, mode, navigateState, null, 21)
                    composer.m0(block)
                    navigationEffect = block
                }
                si0.g(listState, mode, navigationEffect as cg1, composer)
                // The reach-end block exists only when a callback survives the defaulting above.
                if (endCallback != null) {
                    composer.c0(-434267927)
                    val listStateChanged = listStateBits == 4
                    val endInvalid = composer.f(reachEndState) or listStateChanged
                    var endEffect = composer.Q()
                    if (endInvalid || endEffect === empty) {
                        endEffect = CollectBlock(listState, reachEndState, null, 26)
                        composer.m0(endEffect)
                    }
                    si0.h(listState, composer, endEffect as cg1)
                } else {
                    composer.c0(-454319688)
                }
                composer.p(false)
            } else {
                composer.W()
                mode = scrollMode
            }
            val scope = composer.t()
            if (scope != null) {
                // The restart receives listState, onNavigate, the possibly defaulted callback and
                // mode, and the original changed and defaults.
                scope.d = ListScrollNavigationRestart(listState, onNavigate, endCallback, mode, changed, defaults)
            }
        }

        /**
         * Draws the sidebar: a header with emblem, title, playlist name and status, a column of
         * navigation items with focus, key and click handling, an optional status block, an
         * optional pulsing update button, and a divider. Item sizes depend on state.condensed and
         * compact.
         */
        @JvmStatic
        fun NavigationSidebar(
            state: HomeState,
            actions: HomeActions,
            showLabels: Boolean,
            canFocus: Boolean,
            compact: Boolean,
            focusRequesters: Map<*, *>,
            updateFocusRequester: mc1,
            onItemAction: zf1,
            onLogoClick: yf1,
            onItemClick: yf1,
            onExitSidebar: yf1,
            modifier: zp2,
            parentComposer: og0,
            changed: Int,
        ) {
            val centerVertically = t7.f0
            val composer = parentComposer as wg0
            composer.d0(1694683880)
            // Each parameter's check sets one of two values in its slot of dirty: 4 or 2 for
            // state, 32 or 16 for actions, 2048 or 1024 for canFocus, and so on; later code tests
            // these values to decide which stored blocks to rebuild.
            val dirty = changed or (if (composer.h(state)) 4 else 2) or (if (composer.f(actions)) 32 else 16) or
                (if (composer.g(showLabels)) 256 else 128) or (if (composer.g(canFocus)) 2048 else 1024) or
                (if (composer.g(compact)) 16384 else 8192) or (if (composer.h(focusRequesters)) 131072 else 65536) or
                (if (composer.h(onLogoClick)) 67108864 else 33554432)
            val dirty1 = (if (composer.f(modifier)) 32 else 16) or 6
            // Everything below runs only when this test passes; otherwise the else branch at the
            // end skips the body.
            if (composer.T(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                val strings = composer.j(AppStringsLocals.LocalAppStrings) as AppStrings
                val isRtl = composer.j(nh0.n) == a82.Rtl
                val condensed = state.condensed
                val emblemSize: Float
                var iconBox: Int
                // Worked sizes: not condensed gives emblem 42, icon box 44, icon 25, header
                // padding 13, item padding 6; condensed and compact gives 34, 34, 18, 14, 8;
                // condensed and not compact gives 36, 36, 19, 15, 9.
                if (!condensed) {
                    emblemSize = 42f
                    iconBox = 36
                } else if (!compact) {
                    iconBox = 36
                    emblemSize = 36f
                } else {
                    emblemSize = 34f
                    iconBox = 36
                }
                // Overrides the icon box chosen above: 44 when not condensed, 34 when condensed
                // and compact; condensed and not compact keeps 36.
                if (!condensed) {
                    iconBox = 44
                } else if (compact) {
                    iconBox = 34
                }
                val iconBoxSize = iconBox.toFloat()
                val iconSize = if (!condensed) 25f else if (compact) 18f else 19f
                val itemVerticalPadding: Float
                // compact trims item vertical padding and item spacing from 5 to 4.
                if (compact) {
                    itemVerticalPadding = 4f
                } else {
                    itemVerticalPadding = 5f
                }
                val itemSpacing: Float
                if (compact) {
                    itemSpacing = 4f
                } else {
                    itemSpacing = 5f
                }
                val headerPadding = if (!condensed) 13f else if (compact) 14f else 15f
                val itemHorizontalPadding: Float
                if (!condensed) {
                    itemHorizontalPadding = 6f
                } else if (compact) {
                    itemHorizontalPadding = 8f
                } else {
                    itemHorizontalPadding = 9f
                }
                val sidebarModifier = cn.n(modifier)
                // canFocus set its slot to 2048 when its check was true, so this comparison gates
                // rebuilding the focus-properties blocks for the root, each item and the update
                // button.
                val canFocusBits = dirty and 0x1c00
                val canFocusChanged = canFocusBits == 2048
                var sidebarFocusProperties = composer.Q()
                val empty = ng0.a
                if (canFocusChanged || sidebarFocusProperties === empty) {
                    // The second argument differs per use: 0 for the sidebar root, 2 for items, 1
                    // for the update button.
                    sidebarFocusProperties = FocusPropertiesBlock(canFocus, 0)
                    composer.m0(sidebarFocusProperties)
                }
                val rootModifier = e6.i(
                    sk2.K(sidebarModifier, sidebarFocusProperties as zf1),
                    AppColors.sidebarBackground(),
                    si0.q
                )
                val start = lm.a
                val rootPolicy = rr3.a(start, t7.e0, composer, 0)
                val keyHash = composer.T
                val rootLocals = composer.l()
                val rootMaterialized = w22.p0(composer, rootModifier)
                val rootFactory = jg0.b
                composer.f0()
                // Folds the 64-bit value to 32 bits by xor-ing the high half into the low half:
                // 0x1_0000_0002 gives 3.
                val keyHashInt = (keyHash xor (keyHash ushr 32)).toInt()
                if (composer.S) {
                    composer.k(rootFactory)
                } else {
                    composer.p0()
                }
                fh3.s(rootPolicy, composer, jg0.f)
                fh3.s(rootLocals, composer, jg0.e)
                fh3.j(composer, keyHashInt, jg0.g)
                fh3.q(composer, jg0.h)
                fh3.s(rootMaterialized, composer, jg0.d)
                if (!(1.0f > 0.0)) {
                    a02.a("invalid weight; must be greater than zero")
                }
                val headerModifier = rk2.P(
                    cn.n(i92(1.0f, true).j(u64.b)),
                    headerPadding,
                    if (compact) 6f else 10f
                )
                val centerHorizontally = t7.h0
                val top = lm.c
                val headerPolicy = ed0.a(top, centerHorizontally, composer, 48)
                val headerHash = aj1.s(xu.w(composer))
                val headerLocals = composer.l()
                val headerMaterialized = w22.p0(composer, headerModifier)
                val headerFactory = jg0.b()
                if (!aj1.K(composer.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                composer.f0()
                if (composer.E()) {
                    composer.k(headerFactory)
                } else {
                    composer.p0()
                }
                aj1.H(composer, x60.x(composer, headerPolicy, composer, headerLocals, headerHash), composer, composer, headerMaterialized)
                val base = wp2.b
                val logoFill = u64.e(base)
                val standardSize = 10f
                // onLogoClick is wired into the logo row only when state.onHome is false; on the
                // home destination the row uses the plain base modifier.
                val logoModifier = rk2.P(
                    cn.m(logoFill, mr3.b(standardSize)).j(
                        if (!state.onHome) v65.F(base, false, null, onLogoClick, 15) else base
                    ),
                    itemHorizontalPadding,
                    if (compact) 2f else 4f
                )
                val logoPolicy = rr3.a(start, centerVertically, composer, 54)
                val logoHash = aj1.s(xu.w(composer))
                val logoLocals = composer.A()
                val logoMaterialized = w22.p0(composer, logoModifier)
                val logoFactory = jg0.b()
                if (!aj1.K(composer.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                composer.f0()
                if (composer.E()) {
                    composer.k(logoFactory)
                } else {
                    composer.p0()
                }
                aj1.H(composer, aj1.u(composer, logoPolicy, composer, logoLocals, logoHash), composer, composer, logoMaterialized)
                cn.c(
                    n63.M(composer, R.drawable.brand_emblem), "StreamNest",
                    cn.m(u64.j(base, emblemSize), mr3.b(if (compact) 8f else standardSize)), null, null,
                    0.0f, composer, 56, 120
                )
                // The title, playlist name and status column appears only when showLabels is true.
                if (showLabels) {
                    composer.c0(2039931118)
                    gi3.a(composer, u64.l(base, 12f))
                    val titlePolicy = ed0.a(top, centerHorizontally, composer, 0)
                    val titleHash = aj1.s(xu.w(composer))
                    val titleLocals = composer.A()
                    val titleMaterialized = w22.p0(composer, base)
                    val titleFactory = jg0.b()
                    if (!aj1.K(composer.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.E()) {
                        composer.k(titleFactory)
                    } else {
                        composer.p0()
                    }
                    aj1.H(composer, x60.x(composer, titlePolicy, composer, titleLocals, titleHash), composer, composer, titleMaterialized)
                    val typographyLocal = mu4.a
                    val titleStyle = (composer.j(typographyLocal) as ku4).h()
                    val titleWeight = y62.r()
                    el4.b(
                        "STREAMNEST", null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                        zl4.b(titleStyle, AppColors.accent(), 0L, titleWeight, null, null, qf3.n(1.2), null, 0L, null, 16777082),
                        composer, 6, 27648, 106494
                    )
                    val statusRowPolicy = rr3.a(lm.h(6f), centerVertically, composer, 54)
                    val statusRowHash = aj1.s(xu.w(composer))
                    val statusRowLocals = composer.A()
                    val statusRowMaterialized = w22.p0(composer, base)
                    val statusRowFactory = jg0.b()
                    if (!aj1.K(composer.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.E()) {
                        composer.k(statusRowFactory)
                    } else {
                        composer.p0()
                    }
                    aj1.H(composer, aj1.u(composer, statusRowPolicy, composer, statusRowLocals, statusRowHash), composer, composer, statusRowMaterialized)
                    val entity: PlaylistEntity? = state.currentPlaylist
                    // A null playlist or null name falls back to a fixed name; a blank name is
                    // drawn as it is.
                    val playlistName = entity?.name ?: "StreamNest"
                    el4.b(
                        playlistName, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                        zl4.b((composer.j(typographyLocal) as ku4).f(), AppColors.highlight(), 0L, null, null, null, 0L, null, 0L, null, 16777214),
                        composer, 0, 28032, 102398
                    )
                    // The status pair's first value is cast to String and its second to Color
                    // before the text is drawn.
                    val status = playlistStatus(state.currentPlaylist)
                    val statusText = status.a() as String
                    val statusColor = (status.b() as Color).k()
                    if (!pc4.X(statusText)) {
                        composer.c0(-1658759049)
                        el4.b(
                            statusText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
                            zl4.b((composer.j(typographyLocal) as ku4).f(), statusColor, qf3.n(9.5), null, null, null, 0L, null, 0L, null, 16777212),
                            composer, 0, 27648, 106494
                        )
                    } else {
                        composer.c0(-1729902809)
                    }
                    composer.s()
                    composer.r()
                    composer.r()
                } else {
                    composer.c0(1970104796)
                }
                composer.s()
                composer.r()
                gi3.a(composer, u64.f(base, if (compact) 4f else 8f))
                val navModifier = vl2.T(u64.e(x60.R(1.0f)), vl2.M(composer))
                val navPolicy = ed0.a(lm.h(itemSpacing), centerHorizontally, composer, 0)
                val navHash = aj1.s(xu.w(composer))
                val navLocals = composer.A()
                val navMaterialized = w22.p0(composer, navModifier)
                val navFactory = jg0.b()
                if (!aj1.K(composer.y())) {
                    xu.A()
                    throw NullPointerException()
                }
                composer.f0()
                if (composer.E()) {
                    composer.k(navFactory)
                } else {
                    composer.p0()
                }
                aj1.H(composer, x60.x(composer, navPolicy, composer, navLocals, navHash), composer, composer, navMaterialized)
                composer.c0(788219772)
                // Items are visited in navItems order; index is passed to the key handler and is
                // one of the values that decide when it is rebuilt.
                val iterator = navItems.iterator()
                var index = 0
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    val nextIndex = index + 1
                    if (index < 0) {
                        vl2.S()
                        throw NullPointerException()
                    }
                    // Each entry is cast to NavItem; its destination picks its requester, its
                    // label and whether it is selected.
                    val item = next as NavItem
                    val selectedDestination = state.selectedDestination
                    val itemDestination = item.destination
                    val destination = item.destination
                    val selected: Boolean
                    if (selectedDestination == itemDestination) {
                        selected = true
                    } else {
                        selected = false
                    }
                    val itemShape = mr3.b(if (compact) 11f else 13f)
                    val itemFocusRequester = ql2.U(destination, focusRequesters) as mc1
                    val label = destinationLabel(destination, strings)
                    // Per-item focus flag, stored once per item position and kept across
                    // recompositions.
                    var focusedHolder = composer.Q()
                    if (focusedHolder === empty) {
                        focusedHolder = yh3.q(false)
                        composer.m0(focusedHolder)
                    }
                    val focusedState = focusedHolder as gv2
                    var sourceHolder = composer.Q()
                    if (sourceHolder === empty) {
                        sourceHolder = hu2()
                        composer.m0(sourceHolder)
                    }
                    val interactionSource = sourceHolder as hu2
                    val sourceFocused = e63.m(interactionSource, composer)
                    val focused: Boolean
                    // An item counts as focused when either the stored flag or the interaction
                    // source reports focus.
                    if (!(focusedState.value as Boolean) && !(sourceFocused.value as Boolean)) {
                        focused = false
                    } else {
                        focused = true
                    }
                    // The indicator bar shows for the selected item and for the focused one.
                    val showIndicator = selected || focused
                    val itemBase = vl2.u(u64.e(base), itemFocusRequester)
                    val itemCanFocusChanged = canFocusBits == 2048
                    var itemFocusProperties = composer.Q()
                    if (itemCanFocusChanged || itemFocusProperties === empty) {
                        itemFocusProperties = FocusPropertiesBlock(canFocus, 2)
                        composer.m0(itemFocusProperties)
                    }
                    val focusableModifier = e63.K(sk2.K(itemBase, itemFocusProperties as zf1), interactionSource)
                    var focusListener = composer.Q()
                    if (focusListener === empty) {
                        focusListener = FocusChangeBlock(focusedState, 13)
                        composer.m0(focusListener)
                    }
                    val trackedModifier = rk2.M(focusableModifier, focusListener as zf1)
                    // The key handler is rebuilt when the index, focus map, state, direction or
                    // item change, or when actions' slot reads 32.
                    val keyChanged = composer.d(index) or composer.h(focusRequesters) or composer.h(state) or
                        composer.g(isRtl) or composer.f(item)
                    val actionsBits = dirty and 0x70
                    val keyInvalid = keyChanged or (actionsBits == 32)
                    var keyHandler = composer.Q()
                    if (keyInvalid || keyHandler === empty) {
                        keyHandler = NavItemKeyHandler(
                            index, onItemAction, state, isRtl, item, actions, onItemClick, onExitSidebar,
                            focusRequesters, updateFocusRequester
                        )
                        composer.m0(keyHandler)
                    }
                    val keyModifier = bp0.I(trackedModifier, keyHandler as zf1)
                    val actionsChanged = actionsBits == 32
                    val clickInvalid = composer.f(item) or actionsChanged
                    var clickHandler = composer.Q()
                    if (clickInvalid || clickHandler === empty) {
                        // The click handler is rebuilt only when item changes or actions' slot
                        // reads 32.
                        clickHandler = ActionClickBlock(actions, item, onItemClick, 7)
                        composer.m0(clickHandler)
                    }
                    val onClick = clickHandler as yf1
                    val itemChanged = composer.f(item)
                    var longClickHandler = composer.Q()
                    if (itemChanged || longClickHandler === empty) {
                        longClickHandler = NavItemLongClick(onItemAction, item, 0)
                        composer.m0(longClickHandler)
                    }
                    // Items pass a scale of 1.0 to auroraClickable, while the update button passes
                    // 1.05.
                    val itemModifier = rk2.P(
                        AuroraModifiers.auroraClickable(keyModifier, onClick, 1.0f, itemShape, null, longClickHandler as yf1, null, 80),
                        itemHorizontalPadding,
                        itemVerticalPadding
                    )
                    val itemRowPolicy = rr3.a(lm.a, centerVertically, composer, 54)
                    val itemRowHash = aj1.s(xu.w(composer))
                    val itemRowLocals = composer.A()
                    val itemRowMaterialized = w22.p0(composer, itemModifier)
                    val itemRowFactory = jg0.b()
                    if (!aj1.K(composer.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.E()) {
                        composer.k(itemRowFactory)
                    } else {
                        composer.p0()
                    }
                    aj1.H(composer, aj1.u(composer, itemRowPolicy, composer, itemRowLocals, itemRowHash), composer, composer, itemRowMaterialized)
                    val boxPolicy = fv.d(t7.Y, false)
                    val boxHash = aj1.s(xu.w(composer))
                    val boxLocals = composer.A()
                    val boxMaterialized = w22.p0(composer, base)
                    val boxFactory = jg0.b()
                    if (!aj1.K(composer.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.E()) {
                        composer.k(boxFactory)
                    } else {
                        composer.p0()
                    }
                    aj1.H(composer, aj1.t(composer, boxPolicy, composer, boxLocals, boxHash), composer, composer, boxMaterialized)
                    // Drawn only when showIndicator is true, in AppColors.highlight(); its size
                    // numbers are 3 and, by compact, 15 or 18.
                    if (showIndicator) {
                        composer.c0(-1686296650)
                        // Selection / focus bar at the item's leading edge.
                        val indicatorModifier = cn.m(u64.f(u64.l(base, 3f), if (compact) 15f else 18f), mr3.a())
                        fv.a(e6.j(AppColors.highlight(), indicatorModifier), composer, 0)
                    } else {
                        composer.c0(-1763097786)
                    }
                    composer.s()
                    val icon = item.icon
                    val iconCorner = if (compact) 9f else standardSize
                    // NavIcon gets selected and focused separately, plus the icon box, icon size
                    // and corner from the size table.
                    NavIcons.NavIcon(
                        icon, rk2.S(base, if (compact) 5f else 6f, 0.0f, 0.0f, 0.0f, 14), selected, focused,
                        iconBoxSize, iconSize, iconCorner, composer, 0, 0
                    )
                    composer.r()
                    if (showLabels) {
                        composer.c0(1998223878)
                        gi3.a(composer, u64.l(base, 12f))
                        val labelStyle = (composer.j(mu4.a) as ku4).i()
                        // Weight and colour rank focus above selection: a focused item uses the
                        // highlight colour even when it is also selected.
                        val labelWeight = if (focused) y62.r() else if (selected) y62.s() else y62.z()
                        val shadow = labelShadow(focused)
                        el4.b(
                            label, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            zl4.b(
                                labelStyle,
                                if (focused) AppColors.highlight() else if (selected) AppColors.accent() else AppColors.mutedText(),
                                0L, labelWeight, null, null, 0L, shadow, 0L, null, 16769018
                            ),
                            composer, 0, 28032, 102398
                        )
                    } else {
                        composer.c0(1920369548)
                    }
                    composer.s()
                    composer.r()
                    index = nextIndex
                }
                composer.s()
                composer.r()
                // The status block is shown according to state.statusVisible and uses the item
                // padding and the label setting.
                rk2.d(
                    state.statusVisible, null, null, null, null,
                    cn.K(1500836250, SidebarStatusContent(itemHorizontalPadding, showLabels, state), composer),
                    composer, 1572870, 30
                )
                // The update button is present only while an update is available and carries
                // updateFocusRequester.
                if (state.availableUpdate != null) {
                    composer.c0(-254896031)
                    val updateShape = mr3.a()
                    val updateBase = vl2.u(cn.m(u64.e(base), updateShape), updateFocusRequester)
                    val updateCanFocusChanged = canFocusBits == 2048
                    var updateFocusProperties = composer.Q()
                    if (updateCanFocusChanged || updateFocusProperties === empty) {
                        updateFocusProperties = FocusPropertiesBlock(canFocus, 1)
                        composer.m0(updateFocusProperties)
                    }
                    val updateFocusModifier = sk2.K(updateBase, updateFocusProperties as zf1)
                    val auroraColor = AppColors.highlight()
                    // Pulsing aurora outline around the update button.
                    val outlinedModifier = w22.R(updateFocusModifier, PulsingAuroraElement(auroraColor))
                    // Its key handler is rebuilt only when the focus map or direction changes.
                    val updateKeyInvalid = composer.h(focusRequesters) or composer.g(isRtl)
                    var updateKeyHandler = composer.Q()
                    if (updateKeyInvalid || updateKeyHandler === empty) {
                        updateKeyHandler = UpdateKeyHandler(onItemAction, isRtl, onExitSidebar, focusRequesters)
                        composer.m0(updateKeyHandler)
                    }
                    val updateKeyModifier = bp0.I(outlinedModifier, updateKeyHandler as zf1)
                    val updateActionsChanged = (dirty and 0x70) == 32
                    var updateClick = composer.Q()
                    // The update click handler is rebuilt only when actions' slot reads 32.
                    if (updateActionsChanged || updateClick === empty) {
                        updateClick = ActionBlock(actions, 20)
                        composer.m0(updateClick)
                    }
                    val updateModifier = rk2.P(
                        AuroraModifiers.auroraClickable(updateKeyModifier, updateClick as mg1 as yf1, 1.05f, updateShape, null, null, null, 120),
                        itemHorizontalPadding,
                        7f
                    )
                    val updateRowPolicy = rr3.a(lm.a, centerVertically, composer, 54)
                    val updateRowHash = aj1.s(xu.w(composer))
                    val updateRowLocals = composer.A()
                    val updateRowMaterialized = w22.p0(composer, updateModifier)
                    val updateRowFactory = jg0.b()
                    if (!aj1.K(composer.y())) {
                        xu.A()
                        throw NullPointerException()
                    }
                    composer.f0()
                    if (composer.E()) {
                        composer.k(updateRowFactory)
                    } else {
                        composer.p0()
                    }
                    aj1.H(composer, aj1.u(composer, updateRowPolicy, composer, updateRowLocals, updateRowHash), composer, composer, updateRowMaterialized)
                    NavIcons.StaticNavIcon(AppIcon.UPDATE, null, 17, true, composer, 3462, 2)
                    if (showLabels) {
                        composer.c0(1273737705)
                        gi3.a(composer, u64.l(base, standardSize))
                        val updateStyle = (composer.j(mu4.a) as ku4).e()
                        val updateColor = AppColors.highlight()
                        el4.b(
                            "Update", null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
                            zl4.b(updateStyle, updateColor, 0L, y62.w(), null, null, 0L, null, 0L, null, 16777210),
                            composer, 6, 28032, 102398
                        )
                    } else {
                        composer.c0(1190875201)
                    }
                    composer.s()
                    composer.r()
                } else {
                    composer.c0(-335384896)
                }
                composer.s()
                composer.r()
                // A divider in AppColors.divider() closes the sidebar.
                val dividerModifier = u64.b(u64.l(base, 1f))
                fv.a(e6.j(AppColors.divider(), dividerModifier), composer, 0)
                composer.r()
            } else {
                composer.W()
            }
            val scope = composer.t()
            if (scope != null) {
                // Registers a restart with all arguments and the original changed bits.
                scope.f(
                    NavigationSidebarRestart(
                        state, actions, showLabels, canFocus, compact, focusRequesters, updateFocusRequester,
                        onItemAction, onLogoClick, onItemClick, onExitSidebar, modifier, changed
                    )
                )
            }
        }
}

/** Locks an unlocked parental session, otherwise asks for the PIN (the view model's clearSessionUnlock). */
fun MainViewModel.toggleParentalSessionUnlock() = clearSessionUnlock()

/** The home shell's actions: the view model. */
typealias SelsaRaActions = MainViewModel

/** The app frame's content slot (PlayerScreenLambda hands the destination screen in here). */
typealias FocusAnchorListener = @Composable () -> Unit

/** A grid's event streams, for GridContent. */
class GridState {
    /**
     * extraBufferCapacity 1 lets tryEmit succeed once while the collector is busy; with no replay,
     * events sent while GridContent has no collector are dropped.
     */
    val navigationRequests = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Same buffering for item clicks; GridContent collects this flow only when it was given an
     * onItemClick.
     */
    val itemClicks = kotlinx.coroutines.flow.MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

/** What GridContent measures by. */
enum class MeasureNode { ITEM }
