// Holder of the home sections (HomeSections.java): the brush, reader effects and close handler its
// calls name, written from those calls (the classes themselves are missing from the first commit).
package app.core

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.window.DialogProperties
import com.selsara.app.data.remote.fetchFullNewsArticleParagraphs
import com.selsara.app.data.remote.WorldNewsArticleItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.math.roundToInt

/**
 * LinearGradient(colors, stops, start, end) with the packed Offsets of its compiled constructor; the
 * tile mode stays at its default (Clamp). HomeSections.BannerGradient passes start 0 and an infinite end.
 */
class GradientBrush(colors: List<Color>, stops: List<Float>?, start: Long, end: Long) : ShaderBrush() {
    private val gradient = if (stops == null) {
        Brush.linearGradient(colors, Offset(start), Offset(end))
    } else {
        Brush.linearGradient(*stops.zip(colors).toTypedArray(), start = Offset(start), end = Offset(end))
    } as ShaderBrush

    override fun createShader(size: Size) = gradient.createShader(size)

    override fun equals(other: Any?): Boolean = other is GradientBrush && other.gradient == gradient

    override fun hashCode(): Int = gradient.hashCode()
}

/** The news reader's dialog: wider than the platform default, dismissed by back or an outside click. */
@Suppress("UNUSED_PARAMETER")
fun readerDialogProperties(mask: Int): DialogProperties = DialogProperties(usePlatformDefaultWidth = false)

/**
 * Closes the article reader of WorldNewsSection (kind 9): clears the selected article and the content
 * busy flag the reader set around the shell.
 */
class ArticleSelectLambda(
    private val scope: CoroutineScope,
    private val selected: State<WorldNewsArticleItem?>,
    private val busy: State<Boolean>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (selected as MutableState<WorldNewsArticleItem?>).value = null
        (busy as MutableState<Boolean>).value = false
    }
}

/**
 * The reader's paragraph reveal (WorldNewsArticleCard): shows one more paragraph every 650 ms, from
 * the counter's value up to the number of paragraphs. Relaunched for a new paragraph list.
 */
class PollingCoroutine(
    private val counter: MutableIntState,
    private val paragraphs: MutableState<List<*>>,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && counter.intValue < paragraphs.value.size) {
            delay(650L)
            counter.intValue = counter.intValue + 1
        }
    }
}

/**
 * The reader's auto-read (WorldNewsArticleCard, kind 5): while auto-read is on and the article is no
 * longer loading, scrolls the text down a few pixels a frame times the speed; at the end auto-read
 * switches itself off.
 */
class ProgressEffect(
    private val scroll: ScrollState,
    private val autoRead: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val speed: MutableFloatState,
    @Suppress("unused") private val continuation: Any?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!autoRead.value || loading.value) return
        while (scope.isActive && autoRead.value) {
            delay(40L)
            if (scroll.maxValue in 1..scroll.value) {
                autoRead.value = false
                return
            }
            scroll.scrollTo(scroll.value + (2 * speed.floatValue).roundToInt().coerceAtLeast(1))
        }
    }
}

/** requestFocus(), false when the requester is not attached to a focusable yet. */
private fun requestFocusOrFalse(requester: FocusRequester): Boolean = try {
    requester.requestFocus()
    true
} catch (e: IllegalStateException) {
    false
}

/**
 * The reader's article load (WorldNewsArticleCard; PlaylistSyncTask kind 7 does the same): focuses
 * the reader, fetches the full article's paragraphs (an empty result keeps the summary) and clears
 * the loading flag.
 */
class ArticleLoadTask(
    private val focus: FocusRequester,
    private val article: WorldNewsArticleItem,
    private val paragraphs: MutableState<Any?>,
    private val loading: MutableState<Boolean>,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(50L)
        requestFocusOrFalse(focus)
        val full = fetchFullNewsArticleParagraphs(article.url, article.summary)
        if (full.isNotEmpty()) {
            paragraphs.value = full
        }
        loading.value = false
    }
}

/**
 * The channel search sheet's first focus (ChannelSearchSheet; PlaylistSyncTask kind 8 does the same):
 * once the search has finished, the channel list when it has hits (the search field when that fails),
 * otherwise the search field.
 */
class ChannelFocusTask(
    private val match: SportMatchFilter,
    private val hits: List<*>,
    private val list: FocusRequester,
    private val fallback: FocusRequester,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!match.notified) return
        delay(55L)
        if (hits.isNotEmpty()) {
            if (!requestFocusOrFalse(list)) {
                requestFocusOrFalse(fallback)
            }
        } else {
            requestFocusOrFalse(fallback)
        }
    }
}
