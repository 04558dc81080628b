package app.core

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.LockOpen
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selsara.app.R

private const val MOBILE_TAB_FONT_SIZE_SP = 10.5f
private const val MOBILE_TAB_PADDING_H_DP = 6
/**
 * This value pads both the outer container and each tab, so changing it shifts the tab height
 * twice over.
 */
private const val MOBILE_TAB_PADDING_V_DP = 5
private const val MOBILE_TAB_SPACING_DP = 2
private const val MOBILE_TAB_ICON_SIZE_DP = 22

@Composable
fun TabBar(
    screen: AppScreen,
    onSelect: (AppScreen) -> Unit,
    modifier: Modifier
) {
    val appContext = LocalAppContext.current
    // Single glass container holding all tabs
    val tabShape = RoundedCornerShape(22.dp)
    // The clip comes before the background and border so the glass fill and outline both follow
    // the 22dp rounded shape.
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
        for (tab in MobileTabs) {
            val focused = screen == tab.screen
            val tabContentShape = RoundedCornerShape(14.dp)
            // The animation state is kept by call position inside the loop, so each tab's scale
            // stays with its slot in MobileTabs. The selected tab springs to 1.04 and the others
            // return to 1.
            val pressScale by animateFloatAsState(
                targetValue = if (focused) 1.04f else 1f,
                animationSpec = spring(stiffness = 400f),
                label = "mobileTabScale"
            )
            val label = navLabel(tab.screen, appContext)
            Column(
                modifier = Modifier
                    .weight(1f)
                    .graphicsLayer {
                        // Scaling happens in the graphics layer, so a 1.04 tab draws slightly over
                        // its neighbours without changing the row's measured layout.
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
                // A single ellipsized line keeps every tab the same height even when a translated
                // label is long.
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

@Composable
fun MainContent(
    state: SelsaRaUiState,
    scopeProvider: CoroutineScopeProvider,
    modifier: Modifier
) {
    val appContext = LocalAppContext.current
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
            // Weight gives the brand and playlist block all space not taken by the action buttons.
            // The buttons keep their natural width, and a long playlist name ellipsizes instead.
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
                        // A missing playlist, or a name that is empty or only whitespace, falls
                        // back to the fixed uppercase title.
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
                        val (label, labelColor) = expiryLabel(state.activePlaylist)
                        // A blank expiry label renders nothing, so no empty text takes up spacing
                        // in the row.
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
                            val syncMsg = state.syncStatusMessage
                            // A blank status message still shows a generic "Syncing…" so the
                            // spinner is never left without text.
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
                // The update pill only appears while an update is available, and tapping it opens
                // the update dialog.
                if (state.availableUpdate != null) {
                    val updateTint = ClearIconTheme.colors().accent
                    // Padding is applied after the clickable modifier, so the whole pill,
                    // including its padding, responds to taps.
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
                navAction(
                    glyphType = GlyphType.MULTI_VIEW,
                    selected = currentScreen == AppScreen.MULTI_VIEW,
                    onClick = { scopeProvider.openMultiView() }
                )
                // While unlocked, the ring widens from 1dp to 1.4dp and switches to the unlocked
                // colour, and the icon changes to an open lock.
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

@Composable
fun navAction(
    glyphType: GlyphType,
    selected: Boolean,
    onClick: () -> Unit
) {
    val actionShape = RoundedCornerShape(13.dp)
    // The press shape and the button's cornerRadius are both 13dp, so the press feedback matches
    // the visible outline. Change them together.
    GlyphButton(
        type = glyphType,
        modifier = Modifier.scaleClickable(onClick, 1.06f, actionShape),
        selected = selected,
        boxSize = 40.dp,
        iconSize = 21.dp,
        cornerRadius = 13.dp
    )
}

@Composable
fun GridContent(
    gridState: GridState,
    onNavigate: () -> Unit,
    onItemClick: (() -> Unit)?,
    measure: MeasureNode = MeasureNode.ITEM,
) {
    // Long-running effects below always call the latest callbacks
    val rawOnNavigate by rememberUpdatedState(onNavigate)
    // Both callbacks go through rememberUpdatedState, so the collectors below always call the
    // latest lambdas without restarting when the caller passes a new one.
    val rawOnItemClick by rememberUpdatedState(onItemClick)
    // Keyed on gridState and measure, so a change to either cancels the current collection and
    // starts a new one on the new values.
    LaunchedEffect(gridState, measure) {
        gridState.navigationRequests.collect { rawOnNavigate() }
    }
    // The click collector only exists while onItemClick is non-null. If it later becomes null, the
    // effect leaves composition and collection stops.
    if (onItemClick != null) {
        LaunchedEffect(gridState) {
            // The safe call covers a recomposition that nulls the callback before this effect has
            // been cancelled.
            gridState.itemClicks.collect { rawOnItemClick?.invoke() }
        }
    }
}

// HomeContent of the ButtonDefaults object, moved here with the other shell composables.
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
