package com.selsara.app.live

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selsara.app.settings.click
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sidebar's Multi-View opens the slots filled with the playlist's first channels; the pick button of
 * the empty fourth screen opens its channel picker, and the channel picked there fills it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class MultiViewTest {
    @Test
    fun theFourthScreenTakesTheChannelPickedForIt() = StartSession.run("multi-view") {
        addXtreamPlaylist()
        openFromSidebar(5)
        fun slots() = viewModel.uiState.value.multiViewSlots.map { it?.name }
        assertEquals(listOf("Alpha News", "Beta News", "Gamma Sports", null), slots())
        host.click("⇄", 3)
        host.click("Beta News")
        host.step("WAIT:1000")
        assertEquals(listOf("Alpha News", "Beta News", "Gamma Sports", "Beta News"), slots())
    }

    /** In the layouts "2" and "2 x 2" each tile (its video, name row and buttons) stays in its own cell on screen. */
    @Test
    fun theTilesFitTheirCells() = StartSession.run("multi-view-cells") {
        addXtreamPlaylist()
        openFromSidebar(5)
        for (layout in listOf("2 x 2", "2")) {
            host.click(layout)
            host.step("WAIT:500")
            val nodes = ArrayList<SemanticsNode>()
            fun walk(n: SemanticsNode) { nodes.add(n); n.children.forEach { walk(it) } }
            fun views(v: View) {
                if (v is ViewRootForTest) walk(v.semanticsOwner.rootSemanticsNode)
                if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
            }
            views(host.activity.window.decorView)
            fun label(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            val clickable = nodes.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            // Each tile has one pick button; its video is the clickable without a text of its own ("Screen N" when empty) just above it.
            val picks = clickable.filter { label(it) == "⇄" }.map { it.boundsInWindow }
            val videos = picks.map { pick ->
                clickable.filter { label(it).let { t -> t == null || t.startsWith("Screen") } }.map { it.boundsInWindow }
                    .filter { it.bottom <= pick.top + 1 && it.left < pick.right && it.right > pick.left }.maxByOrNull { it.bottom }
            }
            val window = host.activity.window.decorView.let { Rect(0f, 0f, it.width.toFloat(), it.height.toFloat()) }
            assertEquals(layout, if (layout == "2") 2 else 4, videos.filterNotNull().size)
            (videos.filterNotNull() + picks).forEach { assertTrue("$layout: $it off $window", window.intersect(it) == it && it.height > 0) }
            videos.forEachIndexed { i, a -> videos.drop(i + 1).forEach { b -> assertTrue("$layout: $a over $b", !a!!.overlaps(b!!)) } }
            picks.forEach { p -> videos.forEach { v -> assertTrue("$layout: button $p under $v", !p.overlaps(v!!)) } }
        }
    }
}
