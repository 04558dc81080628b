// The open movie or series page over the tab that opened it (the shell's content area, ButtonDefaults.ShellContent).
@file:JvmName("DetailPage")

package app.core

import androidx.compose.foundation.background
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/**
 * The tab's content with the open page over it: MovieDetailRoute (the first commit's screen, which ScreenCaller kinds 3 and 4
 * restart) or SeriesDetailScreen, from whichever tab opened it. The tab stays composed under the page but takes no focus
 * while the page is open; the page takes the focus, and once it closes the card that had the focus before gets it back.
 */
@Composable
fun DetailPageHost(state: SelsaRaUiState, actions: MainViewModel, modifier: Modifier, content: @Composable () -> Unit) {
    val open = state.activeMovieDetail != null || state.activeSeriesDetail != null
    val pageOpen = rememberUpdatedState(open)
    val destination = rememberUpdatedState(state.currentDestination)
    val pageFocus = remember { FocusRequester() }
    // The card that had the focus when the page opened: its texts and where it stood on screen, on the tab then shown.
    val opener = remember { mutableStateOf<Triple<String, Offset, HomeScreenTab>?>(null) }
    val root = LocalView.current as? RootForTest
    val cards = { root?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty() }
    // Taken as the page comes, before anything on it asks for the focus.
    val wasOpen = remember { booleanArrayOf(false) }
    SideEffect {
        if (open && !wasOpen[0]) {
            opener.value = cards().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }?.let { Triple(it.label(), it.boundsInRoot.center, state.currentDestination) }
        }
        wasOpen[0] = open
    }
    Box(modifier) {
        Box(Modifier.fillMaxSize().focusProperties { onEnter = { if (pageOpen.value) cancelFocusChange() } }.focusGroup()) { content() }
        if (open) {
            // On the screen's base colour, as the movie page paints itself (the series page's layers let the tab show through).
            // A held OK that opened the page (a card's long click) is still down: its repeats and its release are not the page's.
            val held = remember { booleanArrayOf(true) }
            Box(Modifier.fillMaxSize().background(Color(ThemePalettes.getPalette().baseColor.toULong())).focusRequester(pageFocus).onPreviewKeyEvent {
                if (held[0] && it.nativeKeyEvent.repeatCount == 0 && it.type == KeyEventType.KeyDown) held[0] = false
                else if (held[0] && it.type == KeyEventType.KeyUp) held[0] = false.also { return@onPreviewKeyEvent true }
                held[0]
            }) {
                if (state.activeSeriesDetail != null) SeriesDetailScreen(state, actions, LocalAppContext.current)
                else MovieDetailScreenKt.MovieDetailRoute(state, actions, Modifier.fillMaxSize(), currentComposer, 0)
            }
        }
    }
    LaunchedEffect(open) {
        if (open) {
            withFrameNanos { }
            runCatching { pageFocus.requestFocus() }
        } else {
            val (label, at, tab) = opener.value ?: return@LaunchedEffect
            opener.value = null
            withFrameNanos { }
            // Not when the page closed for another tab.
            if (tab != destination.value) return@LaunchedEffect
            // The same card (a row may have been laid again meanwhile): the one of those texts nearest to where it stood.
            cards().filter { it.label() == label && it.config.getOrNull(SemanticsActions.RequestFocus) != null }
                .minByOrNull { (it.boundsInRoot.center - at).getDistanceSquared() }
                ?.config?.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
        }
    }
}

internal fun SemanticsNode.label(): String = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString("\n")
