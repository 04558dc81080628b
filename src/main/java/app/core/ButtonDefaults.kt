package app.core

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

/**
 * Navigation items, colors, composition locals and formatting helpers
 * shared by the home shell.
 */
object ButtonDefaults {

    val LocalHostModalState = staticCompositionLocalOf<Any?> { null }
    val activeColor = Color(0xFF38BDF8)
    val activeColorLight = Color(0xFF7DD3FC)
    val emptyAction: () -> Unit = {}
    val LocalOverlayState = staticCompositionLocalOf<Any?> { null }
    val LocalContentFocusRequester = staticCompositionLocalOf { FocusRequester() }
    /**
     * Because this is a static local and the provided count changes with every content focus
     * request, each change recomposes the whole provided subtree.
     */
    val LocalContentFocusRequest = staticCompositionLocalOf { 0 }
    val LocalRequestRailFocus = staticCompositionLocalOf<() -> Unit> { {} }
    val LocalContentBusy = staticCompositionLocalOf { mutableStateOf(false) }
    val LocalNavigationInProgress = staticCompositionLocalOf { mutableStateOf(false) }

    /**
     * Rail order and the per-tab focus requesters both derive from this list.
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
        val builder = AnnotatedString.Builder()
        // A blank word would match at index 0, so it is treated as no match and the whole title
        // keeps textColor.
        val index = if (highlightWord.isNotBlank()) {
            fullTitle.indexOf(highlightWord, ignoreCase = true)
        } else {
            -1
        }
        if (index < 0) {
            builder.pushStyle(SpanStyle(color = textColor))
            builder.append(fullTitle)
            builder.pop()
        } else {
            if (index > 0) {
                builder.pushStyle(SpanStyle(color = textColor))
                builder.append(fullTitle.substring(0, index))
                builder.pop()
            }
            builder.pushStyle(SpanStyle(color = highlightColor, fontWeight = FontWeight.Bold))
            // Slicing by highlightWord.length is sound because a case-insensitive indexOf compares
            // char by char, so the match has the same length as the word. For example, "Star Wars"
            // with "wars" matches at 5 and bolds "Wars".
            builder.append(fullTitle.substring(index, highlightWord.length + index))
            builder.pop()
            // The trailing span is added only when text remains after the match.
            if (highlightWord.length + index < fullTitle.length) {
                builder.pushStyle(SpanStyle(color = textColor))
                builder.append(fullTitle.substring(highlightWord.length + index))
                builder.pop()
            }
        }
        return builder.toAnnotatedString()
    }

    /**
     * composed gives every call site its own remembered scale state. Focus enlarges the item to
     * 1.17 and a press shrinks it to 0.81.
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
        // Zero and negative durations give "0:00".
        if (ms <= 0L) {
            return "0:00"
        }
        // Integer division drops the sub-second remainder. 3,725,000 ms gives "1:02:05" and 65,000
        // ms gives "01:05".
        val totalSeconds = ms / 1000L
        val hours = totalSeconds / 3600L
        val minutes = totalSeconds % 3600L / 60L
        val seconds = totalSeconds % 60L
        if (hours > 0L) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds)
    }

    /** Formats a runtime in seconds as `1h 5m` or `5m`. */
    fun formatRuntime(seconds: Int): String {
        // Non-positive runtimes give an empty string. 3,900 gives "1h 5m" and 59 gives "0m".
        if (seconds <= 0) {
            return ""
        }
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        if (hours > 0) {
            return "${hours}h ${minutes}m"
        }
        return "${minutes}m"
    }

    /** Formats epoch seconds as a local `HH:mm` time. */
    fun formatClockTime(epochSec: Long): String {
        // Non-positive epochs give an empty string.
        if (epochSec <= 0L) {
            return ""
        }
        // SimpleDateFormat is not thread-safe, so each call builds its own instance, formatted in
        // the device's time zone.
        return SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(epochSec * 1000L))
    }

    /** Expiry label for a playlist and the color it is shown in. */
    fun playlistExpiry(entity: PlaylistEntity?): Pair<String, Color> {
        // With no playlist, the label is empty in TextSecondary.
        if (entity == null) {
            return Pair("", AppPalette.TextSecondary)
        }
        var color = activeColorLight
        // Demo playlists return before any expiry checks.
        if (entity.type == PlaylistType.DEMO) {
            return Pair("Open Demo", color)
        }
        val expDateEpochSec = entity.expDateEpochSec
        // A null or non-positive expiry falls through to "Exp: Unlimited" in activeColorLight.
        if (expDateEpochSec != null && expDateEpochSec > 0L) {
            // Values this large are milliseconds rather than seconds.
            val expirySec = if (expDateEpochSec > 9999999999L) {
                expDateEpochSec / 1000L
            } else {
                expDateEpochSec
            }
            // daysLeft is fractional. An expiry 3.5 days away gives 3.5, shown as Warning.
            // Anything at or below 0 is Error.
            val daysLeft = (expirySec - System.currentTimeMillis() / 1000L) / 86400.0
            // If formatting fails, the label is empty and shown in TextMuted.
            val formatted = runCatching {
                SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(expirySec * 1000L))
            }.getOrDefault("")
            if (formatted.isBlank()) {
                return Pair("", AppPalette.TextMuted)
            }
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
        // In RTL the start edge is on the right, so DirectionRight counts as toward start.
        val target = if (isRtl) Key.DirectionRight else Key.DirectionLeft
        return key == target
    }

    /** True when [key] points toward the end edge for the given layout direction. */
    fun isKeyTowardEnd(key: Key, isRtl: Boolean): Boolean {
        val target = if (isRtl) Key.DirectionLeft else Key.DirectionRight
        return key == target
    }

    /**
     * The when covers every tab, so adding a tab requires a label here.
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

    fun glowShadow(enabled: Boolean): Shadow? {
        if (enabled) {
            // The glow is centred with no offset, has a 10px blur, and uses the palette glow at
            // 55% alpha.
            return Shadow(AppPalette.current().glow.copy(alpha = 0.55f), Offset.Zero, 10f)
        }
        return null
    }

    @Composable
    fun HomeContent(
        state: SelsaRaUiState,
        actions: SelsaRaActions,
        modifier: Modifier = Modifier,
        compactLayout: Boolean,
        onRailFocusAnchorChanged: FocusAnchorListener,
    ) {
        val seriesDetail = state.activeSeriesDetail
        val movieDetail = state.activeMovieDetail
        val isLiveFullscreen = state.isLiveFullscreen
        val isOnboardingMode = state.isOnboardingMode
        val destination = state.currentDestination

        val focusManager = LocalFocusManager.current
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // One focus requester per navigation destination.
        val railFocusRequesters = remember { PosterItems.associate { it.tab to FocusRequester() } }
        val navFocusRequester = remember { FocusRequester() }
        val contentFocusRequester = remember { FocusRequester() }
        val pendingArriveFocusRequester = remember { mutableStateOf<FocusRequester?>(null) }
        val contentBusy = remember { mutableStateOf(false) }
        val contentFocusRequestCount = remember { mutableIntStateOf(0) }
        val restoreFocusRequestCount = remember { mutableIntStateOf(0) }
        val railFocusRequestCount = remember { mutableIntStateOf(0) }
        val railHasFocus = remember { mutableStateOf(false) }
        val railExpanded = remember { mutableStateOf(false) }
        // These remembered values start from the destination of the first composition only. Later
        // changes reach them through the effects.
        val focusedTab = remember { mutableStateOf(destination) }
        // Any open overlay, dialog or prompt counts as a modal for focus and rail handling.
        val anyModal = state.actionModal != null ||
            state.confirmDialog != null ||
            state.infoDialog != null ||
            state.updateInfo != null ||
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
        val previousDestination = remember { mutableStateOf(destination) }
        val restorePending = remember { mutableStateOf(false) }
        // The details are keyed as booleans, so opening or closing a detail re-runs the sync, but
        // swapping one detail for another does not. compactLayout is not a key.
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
            )
        }
        // These holders let the remembered lambda below read current values without being
        // recreated, so LocalRequestRailFocus keeps one stable identity.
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
        // Each increment of a request counter relaunches its effect, so bumping the count is how a
        // focus move is requested.
        LaunchedEffect(railFocusRequestCount.intValue) {
            focusRailItem(railFocusRequesters, railFocusRequestCount, railHasFocus, latestDestination, railExpanded)
        }
        LaunchedEffect(railHasFocus.value, railExpanded.value, anyModal, hideChrome) {
            updateRailState(state, anyModal, hideChrome, railFocusRequesters, railHasFocus, railExpanded, focusedTab)
        }
        LaunchedEffect(contentFocusRequestCount.intValue) {
            focusContent(contentFocusRequester, contentFocusRequestCount, railHasFocus, focusManager, isRtl)
        }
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
        LaunchedEffect(destination) {
            trackNavigation(state, navigationInProgress)
        }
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
            )
        }
    }
}
