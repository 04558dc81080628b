// androidx.compose.material3.Text (mangled) under the name its Java callers use, with the arguments
// in the order R8 left them. A zero or null argument keeps Text's default; colours travel packed,
// text units packed (see ComposeJava.textUnit), the alignment boxed (see align).
package app.core

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

object TextKt {
    /** The TextAlign of its int value (3 is Center), boxed for Java. */
    @JvmStatic
    fun align(value: Int): TextAlign? = listOf(
        TextAlign.Left, TextAlign.Right, TextAlign.Center, TextAlign.Justify, TextAlign.Start, TextAlign.End
    ).firstOrNull { it.hashCode() == value }

    /** Text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, style). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = textContent(
        text, modifier ?: Modifier, if (color == 0L) Color.Unspecified else Color(color.toULong()),
        ComposeJava.textUnit(fontSize), fontWeight, ComposeJava.textUnit(letterSpacing), textAlign as TextAlign?,
        ComposeJava.textUnit(lineHeight), if (overflow == 0) TextOverflow.Clip else overflowOf(overflow),
        softWrap || maxLines == 0, if (maxLines == 0) Int.MAX_VALUE else maxLines, if (minLines == 0) 1 else minLines,
        style, composer
    )

    private fun overflowOf(value: Int): TextOverflow =
        listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible).firstOrNull { it.hashCode() == value }
            ?: TextOverflow.Clip

    private fun textContent(
        text: String, modifier: Modifier, color: Color, fontSize: androidx.compose.ui.unit.TextUnit,
        fontWeight: FontWeight?, letterSpacing: androidx.compose.ui.unit.TextUnit, textAlign: TextAlign?,
        lineHeight: androidx.compose.ui.unit.TextUnit, overflow: TextOverflow, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle?, composer: Composer
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text, modifier, color, fontSize = fontSize, fontWeight = fontWeight, letterSpacing = letterSpacing,
                textAlign = textAlign, lineHeight = lineHeight, overflow = overflow, softWrap = softWrap,
                maxLines = maxLines, minLines = minLines, style = style ?: TextStyle.Default
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

    /** Text under its own name, with the arguments of text. */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, composer: Composer, changed: Int, changed1: Int, mask: Int
    ) = text(
        text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow, softWrap, maxLines,
        minLines, style, composer, changed, changed1, mask
    )

    /** The FontStyle of its int value (1 is Italic), boxed for Java. */
    @JvmStatic
    fun fontStyle(value: Int): Any = androidx.compose.ui.text.font.FontStyle(value)

    /** align boxed as Any for Java, which cannot call align by name (its TextAlign result mangles it). */
    @JvmStatic
    fun textAlign(value: Int): Any? = align(value)

    /**
     * Text(annotatedText, modifier, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines,
     * minLines, inlineContent, onTextLayout, style) for an AnnotatedString; a zero or null argument keeps Text's default.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun TextAnnotated(
        text: androidx.compose.ui.text.AnnotatedString, modifier: Modifier?, color: Long, fontSize: Long, letterSpacing: Long,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        inlineContent: Map<*, *>?, onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, mask: Int
    ) {
        val content: @Composable () -> Unit = {
            Text(
                text, modifier ?: Modifier, if (color == 0L) Color.Unspecified else Color(color.toULong()),
                fontSize = ComposeJava.textUnit(fontSize), letterSpacing = ComposeJava.textUnit(letterSpacing),
                lineHeight = ComposeJava.textUnit(lineHeight),
                overflow = if (overflow == 0) TextOverflow.Clip else overflowOf(overflow),
                softWrap = softWrap || maxLines == 0, maxLines = if (maxLines == 0) Int.MAX_VALUE else maxLines,
                minLines = if (minLines == 0) 1 else minLines,
                inlineContent = (inlineContent as Map<String, androidx.compose.foundation.text.InlineTextContent>?) ?: emptyMap(),
                onTextLayout = (onTextLayout as ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?) ?: {},
                style = style ?: TextStyle.Default
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 1)
    }

}
