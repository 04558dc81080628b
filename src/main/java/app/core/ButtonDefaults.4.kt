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
