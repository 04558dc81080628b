package app.core

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selsara.app.data.model.AppAccentTheme
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The multi-view screen's panel and slot card (MultiViewPanels): what they show and what a click does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MultiViewPanelsTest {
    private fun show(content: @Composable () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<Composer, Int, Unit>
        activity.setContent { AppTheme.AppTheme(true, "en", AppAccentTheme.ROYAL_SAPPHIRE, body, currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return composeRoot(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode
    }

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun texts(root: SemanticsNode) = all(root).mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } }

    private fun click(root: SemanticsNode, text: String) {
        val node = all(root).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } == text }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun panelChoosesTheLayoutAndPicksTheActiveSlotsPlaylist() {
        val layoutIndex = mutableIntStateOf(MultiViewLayout.GRID_OF_FOUR.ordinal)
        val picked = mutableListOf<Any?>()
        var cleared = 0
        val playlists = listOf(PlaylistEntity(id = 1, name = "Home", type = PlaylistType.XTREAM), PlaylistEntity(id = 2, name = "Sport", type = PlaylistType.XTREAM))
        val root = show {
            MultiViewPanels.settingsPanel(MultiViewPanels.Panel(
                MultiViewLayout.entries[layoutIndex.intValue], ValueUpdater(0, layoutIndex), true, true, playlists, 2, 2L,
                FocusRequester(), FocusRequester(), {}, object : ValueHandler { override fun invoke(p1: Any?): Any? = picked.add(p1) },
                { cleared++ }, true, {}))
        }
        val shown = texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("2", "1 + 2", "2 x 2", "Home", "Sport")))
        click(root, "1 + 2")
        assertEquals(MultiViewLayout.MAIN_PLUS_TWO.ordinal, layoutIndex.intValue)
        click(root, "Sport")
        assertEquals(listOf<Any?>(2L), picked)
        val strings = LocaleProvider.forLanguageCode("en")
        click(root, strings.clearAllScreens)
        assertEquals(1, cleared)
    }

    @Test
    fun slotCardShowsItsChannelAndRunsItsActions() {
        val channel = LiveChannelEntity(uid = "1:7", playlistId = 1, streamId = "7", name = "News 24", streamUrl = "http://127.0.0.1/7.ts")
        val ran = mutableListOf<String>()
        val slotContent: Function3<Any?, Any?, Any?, Any?> = { _, _, _ -> Unit }
        val root = show {
            MultiViewPanels.slotTile(MultiViewPanels.SlotTile(1, channel, "Home", true, { ran += "select" }, { ran += "pick" },
                { ran += "full" }, { ran += "clear" }, null, slotContent), Modifier)
        }
        assertTrue(texts(root).toString(), texts(root).contains("News 24 · Home"))
        click(root, "⇄")
        click(root, "✕")
        assertEquals(listOf("pick", "clear"), ran)
    }
}
