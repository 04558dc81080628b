package com.selsara.app.live

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import app.core.LocaleProvider
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.settings.allTexts
import com.selsara.app.settings.click
import com.selsara.app.start.StartSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The remote's TV key opens Live TV: the provider's categories and channels are listed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-tvdpi")
class LiveTvChannelsTest {
    @Test
    fun theTvKeyListsTheProvidersCategoriesAndChannels() = StartSession.run("live-tv") {
        addXtreamPlaylist()
        openLiveTv()
        assertEquals("LIVE_TV", viewModel.uiState.value.currentDestination.name)
        val texts = host.texts().joinToString("\n")
        listOf("All Channels (4)", "News", "Sports", "Adult", "Alpha News", "Beta News", "Gamma Sports").forEach {
            assertTrue(texts, texts.contains(it))
        }
    }

    @Test
    fun leftOnAChannelRowGoesBackToTheCategories() = StartSession.run("live-tv-left") {
        addXtreamPlaylist()
        openLiveTv()
        // From the sidebar into the categories, down to News, RIGHT to the channel row beside it (News' first two rows, as wide rows place them).
        listOf("DOWN", "DOWN", "RIGHT", "DOWN", "DOWN", "RIGHT").forEach { host.step(it) }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("*") && Regex("Alpha News|Beta News").containsMatchIn(it) })
        host.step("LEFT")
        val focused = host.texts().filter { it.startsWith("*") }
        assertTrue(focused.toString(), focused.singleOrNull()?.matches(Regex("""\*(All Channels|Favorites|Recent|News|Sports|Adult)( \(\d+\))?""")) == true)
    }

    /** A long press on a channel row, Hide and the PIN: the channel leaves the list. */
    @Test
    fun aHiddenChannelLeavesTheChannelList() = StartSession.run("live-tv-hide") {
        addXtreamPlaylist()
        openLiveTvOverTheUpdateOffer()
        host.click("Alpha News", action = SemanticsActions.OnLongClick)
        host.click(LocaleProvider.forLanguageCode("en").hide)
        "0000".forEach { host.click(it.toString()) }
        host.step("WAIT:1500")
        assertTrue(viewModel.uiState.value.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, "101"))
        val texts = host.texts().joinToString("\n")
        assertFalse(texts, texts.contains("Alpha News"))
        assertTrue(texts, texts.contains("Beta News"))
    }

    /** A held OK on a playlist category opens the long-press menu for that category. */
    @Test
    fun aHeldOkOnACategoryOpensItsMenu() = StartSession.run("live-tv-category-menu") {
        addXtreamPlaylist()
        openLiveTvOverTheUpdateOffer()
        host.click("Sports", action = SemanticsActions.OnLongClick)
        val target = viewModel.uiState.value.longPressMenuTarget
        assertEquals(MediaControlTargetType.LIVE_CATEGORY to "2", target?.targetType to target?.targetId)
        assertTrue(host.allTexts().toString(), host.allTexts().any { it.startsWith(LocaleProvider.forLanguageCode("en").itemOptions) })
    }

    /** On the TV screen the channel rows leave their names room: Alpha News, Beta News and Gamma Sports (beside its CATCH-UP badge) whole, focused too, the badge on one line. */
    @Test
    fun theChannelRowsShowTheirNamesAndTheCatchUpBadgeOnOneLine() = StartSession.run("live-tv-rows") {
        addXtreamPlaylist()
        openLiveTvOverTheUpdateOffer()
        fun layout(text: String): TextLayoutResult {
            val nodes = ArrayList<SemanticsNode>()
            fun walk(n: SemanticsNode) { nodes.add(n); n.children.forEach { walk(it) } }
            fun views(v: View) {
                if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode)
                if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
            }
            views(host.activity.window.decorView)
            val node = nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
            val out = ArrayList<TextLayoutResult>()
            node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(out)
            return out.single()
        }
        listOf("Alpha News", "Beta News", "Gamma Sports").forEach { assertFalse(it, layout(it).isLineEllipsized(0)) }
        assertEquals(1, layout("CATCH-UP").lineCount)
        // Focused (a larger, bold name), Gamma Sports still reads whole: from the sidebar to Sports, RIGHT to its row.
        listOf("DOWN", "DOWN", "RIGHT").forEach { host.step(it) }
        repeat(6) { if ("*Sports" !in host.texts()) host.step("DOWN") }
        host.step("RIGHT")
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("*Gamma Sports") })
        assertFalse(layout("Gamma Sports").isLineEllipsized(0))
    }

    /** Hide from a channel row's sheet (HOLD:OK, then the PIN by keys): the row now at its place takes the focus. */
    @Test
    fun theRowBelowAHiddenChannelTakesItsFocus() = StartSession.run("live-tv-hide-focus") {
        addXtreamPlaylist()
        openLiveTv()
        listOf("DOWN", "DOWN", "RIGHT", "DOWN", "DOWN", "RIGHT").forEach { host.step(it) }
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("*Beta News") })
        listOf("HOLD:OK", "WAIT:500", "DOWN", "DOWN", "OK").forEach { host.step(it) }
        listOf("WAIT:500", "RIGHT", "DOWN", "DOWN", "DOWN", "OK", "OK", "OK", "OK", "WAIT:1500").forEach { host.step(it) }
        assertTrue(viewModel.uiState.value.isTargetHidden(MediaControlTargetType.LIVE_CHANNEL, "102"))
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("*Gamma Sports") })
    }

    /** Live TV with the channel list focused: the update the cloud offers on start is put off with Later first. */
    private fun StartSession.openLiveTvOverTheUpdateOffer() {
        openLiveTv()
        var waited = 0
        while (!host.texts().contains("*Later") && waited++ < 6) host.step("WAIT:500")
        if (host.texts().contains("*Later")) host.click("Later")
        host.step("WAIT:500")
    }
}
