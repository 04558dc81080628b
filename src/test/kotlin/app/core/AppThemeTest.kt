package app.core

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.selsara.app.data.model.AppAccentTheme
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeTest {
    @After
    fun drain() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Composes [content] inside AppTheme and returns the texts on screen. */
    private fun textsInTheme(language: String, theme: AppAccentTheme, content: @Composable () -> Unit): List<String> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val body = content as Function2<Composer, Int, Unit>
        activity.setContent { AppTheme.AppTheme(true, language, theme, body, currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        val root = composeRoot(activity.window.decorView)!!
        return all(root.semanticsOwner.rootSemanticsNode).mapNotNull { node ->
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
        }
    }

    private fun composeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) composeRoot(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    @Test
    fun themeProvidesTheLanguagesTextsDirectionAndAccentColours() {
        val texts = textsInTheme("ar", AppAccentTheme.ROYAL_SAPPHIRE) {
            val strings = LocaleProvider.store.current as AppContext
            val primary = MaterialTheme.colorScheme.primary
            Text("${strings.home} ${LocalLayoutDirection.current} ${primary == Color(0xFF38BDF8)}")
        }
        assertEquals(listOf("الرئيسية Rtl true"), texts)
        assertEquals(AppAccentTheme.ROYAL_SAPPHIRE, ThemePalettes.getPalette().theme)
    }

    @Test
    fun translationsKeepEnglishForTheTextsTheyLeaveOut() {
        val french = LocaleProvider.forLanguageCode("fr")
        assertEquals("Accueil", french.home)
        assertEquals("Genre", french.genre)
        assertEquals("Toutes les chaînes", french.allChannels)
        assertEquals("Medium", french.medium)
        assertEquals("Réafficher tous les éléments masqués", french.unhideAll)
        val italian = LocaleProvider.forLanguageCode("it")
        assertEquals("Pick up right where you left off", italian.continueWatchingSubtitle)
        assertEquals("Lingua dell'app", italian.appLanguage)
        assertEquals(Language.EN, LocaleProvider.forLanguageCode("auto").language)
    }
}
