// Stand-ins for what the library kinds of MappingFunction read: R8 merged Compose foundation's
// text-field lambdas into that class (kinds 16-21 build the delete-surrounding-text command of a
// backspace/delete key, kind 22 restores a text field's scroll position), and the objects they take
// are internal to the library. Nothing in the app creates those kinds (it creates 5, 7 and 10); the
// real library runs its own code. Each stand-in has the members those kinds call.
package app.core

import androidx.compose.foundation.gestures.Orientation
import java.text.BreakIterator

/** Kinds 16-21: the edited text, its selection (start << 32 | end) and the word/line offsets around it. */
class TextFieldValueHolder(@JvmField val buffer: Buffer, @JvmField val selection: Long) {
    class Buffer(@JvmField val text: String)

    private val cursor: Int get() = (selection and 0xffffffffL).toInt()

    private fun words(): BreakIterator = BreakIterator.getWordInstance().also { it.setText(buffer.text) }

    fun previousWordOffset(): Int? = if (cursor == 0) null else words().preceding(cursor)

    fun nextWordOffset(): Int? =
        if (cursor >= buffer.text.length) null else words().following(cursor)

    fun previousLineOffset(): Int? =
        if (cursor == 0) null else buffer.text.lastIndexOf('\n', cursor - 1).let { if (it < 0) 0 else it }

    fun nextLineOffset(): Int? =
        if (cursor >= buffer.text.length) null else buffer.text.indexOf('\n', cursor).let { if (it < 0) buffer.text.length else it }
}

/** Kinds 16-17: grapheme boundaries before and after the cursor. */
object TextBoundaries {
    class Finder {
        fun precedingBoundary(text: String, index: Int): Int =
            BreakIterator.getCharacterInstance().also { it.setText(text) }.preceding(index + 1)
    }

    @JvmStatic
    fun finder(): Finder? = Finder()

    /** The boundary after [cursor], or -1 at the end of [text]. */
    @JvmStatic
    fun nextBoundary(cursor: Int, text: String): Int =
        if (cursor >= text.length) -1 else BreakIterator.getCharacterInstance().also { it.setText(text) }.following(cursor)
}

/** Kind 22: a text field's scroll position, restored with its orientation. */
class AxisOffsetState(@JvmField val orientation: Orientation, @JvmField val offset: Float)
