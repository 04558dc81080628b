// The element that started the standalone player gets the focus back once the player closes.
@file:JvmName("FocusReturn")

package app.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull

/**
 * While [covered] (the standalone player over the frame, AppRoot) the element that had the focus as the player came (a Home
 * card, a page's Watch Now, an episode) is kept: its texts and where it stood on screen, on [tab]. The focus leaves the frame
 * with the player, and as it closes the frame's first element (the rail's item, the page's Back) or none takes it; then that
 * element gets it back, as DetailPageHost gives a page's card back. Not when the tab changed meanwhile.
 */
@Composable
fun FocusReturn(covered: Boolean, tab: HomeScreenTab) {
    val destination = rememberUpdatedState(tab)
    val opener = remember { mutableStateOf<Triple<String, Offset, HomeScreenTab>?>(null) }
    val root = LocalView.current as? RootForTest
    val nodes = { root?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true).orEmpty() }
    // Taken as the player comes, before it asks for the focus.
    val wasCovered = remember { booleanArrayOf(false) }
    SideEffect {
        if (covered && !wasCovered[0]) {
            opener.value = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true }?.let { Triple(it.label(), it.boundsInRoot.center, tab) }
        }
        wasCovered[0] = covered
    }
    LaunchedEffect(covered) {
        if (covered) return@LaunchedEffect
        val (label, at, openedOn) = opener.value ?: return@LaunchedEffect
        opener.value = null
        withFrameNanos { }
        if (openedOn != destination.value) return@LaunchedEffect
        nodes().filter { it.label() == label && it.config.getOrNull(SemanticsActions.RequestFocus) != null }
            .minByOrNull { (it.boundsInRoot.center - at).getDistanceSquared() }
            ?.config?.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
    }
}
