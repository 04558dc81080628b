package com.selsara.app.settings

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.selsara.app.start.StartHost
import org.robolectric.util.ReflectionHelpers

/** Every Compose semantics node on screen: the dialogs over the activity (the PIN prompt, the long-press menu) first, then its window. */
private fun semanticsNodes(): List<SemanticsNode> {
    val out = ArrayList<SemanticsNode>()
    fun walk(n: SemanticsNode) { out.add(n); n.children.forEach { walk(it) } }
    fun views(v: View) {
        if (v is ViewRootForTest) walk(v.semanticsOwner.rootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i))
    }
    val global = ReflectionHelpers.callStaticMethod<Any>(Class.forName("android.view.WindowManagerGlobal"), "getInstance")
    ReflectionHelpers.getField<List<View>>(global, "mViews").reversed().forEach { views(it) }
    return out
}

private fun SemanticsNode.label() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
    ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")

/** The texts of the dialogs and the screen (an icon's description where a node has no text). */
fun StartHost.allTexts(): List<String> = semanticsNodes().mapNotNull { it.label() }

/** Clicks (or long-presses) the [index]th node on screen whose text is [text] or starts with it, as a pointer would. */
fun StartHost.click(text: String, index: Int = 0, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>> = SemanticsActions.OnClick) {
    val found = semanticsNodes().filter { n -> n.label().let { it == text || it?.startsWith("$text ") == true } && n.config.getOrNull(action) != null }
    val node = found.getOrNull(index) ?: error("no '$text' to act on: ${allTexts()}")
    node.config[action].action!!.invoke()
    step("WAIT:300")
}

/** Sets the text of the text field on screen (the accessibility way of typing), then lets the search run. */
fun StartHost.enterText(text: String) {
    semanticsNodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    step("WAIT:2000")
}

/** Where the first node on screen whose text is [text] lies in its window. */
fun StartHost.boundsOf(text: String): androidx.compose.ui.geometry.Rect =
    semanticsNodes().firstOrNull { it.label() == text }?.boundsInWindow ?: error("no '$text': ${allTexts()}")

/** The node on screen that has the focus. */
fun StartHost.focusedNode(): SemanticsNode =
    semanticsNodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: error("nothing focused: ${allTexts()}")

/** Whether the node shows whole in its window: no list, grid or row that scrolls it cuts it. */
fun SemanticsNode.isWhole(): Boolean = boundsInWindow.width >= size.width - 1 && boundsInWindow.height >= size.height - 1
