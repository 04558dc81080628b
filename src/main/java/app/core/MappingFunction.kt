/*
 * Maps one input value to one output according to caseIndex, acting as a shared single-argument
 * function object. Each index casts its argument to one expected type and then does one of three
 * things: converts it (Offset to and from AnimationVector2D, model objects to keys, a byte to hex
 * text), applies a side effect (focus, semantics, a SQLite step, running an Action), or builds a
 * text-deletion command from a TextFieldValueHolder. Indices 11, 13, 23 and 27 ignore their
 * argument and return Unit. No state is kept between calls apart from the fixed caseIndex.
 */
package app.core

import android.content.Context
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.sqlite.SQLiteStatement
import com.selsara.app.data.model.CastMember
import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.SeasonInfo
import com.selsara.app.data.remote.StoryTranslationItem

/**
 * caseIndex is fixed at construction and picks the branch, and any index outside 0 to 28 falls
 * through to the Action branch. In branches that cast, data of the wrong type for the chosen index
 * throws ClassCastException.
 */
class MappingFunction(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        // a is Unit and is what every branch returns when its work is only a side effect.
        val a = Unit
        when (caseIndex) {
            0 -> {
                val point = data as Offset
                // The packed value keeps x in the high 32 bits and y in the low 32 bits, each as
                // raw float bits.
                val a1 = point.packedValue
                // Both halves holding the NaN pattern mark an unspecified point
                return if ((0x7fffffff7fffffffL and a1) != 9205357640488583168L) {
                    // Shifting right by 32 and truncating to Int leaves only the high word, so the
                    // sign spread by shr never reaches the float bits.
                    val x = Float.fromBits((a1 shr 32).toInt())
                    val y = Float.fromBits((point.packedValue and 0xffffffffL).toInt())
                    AnimationVector2D(x, y)
                } else {
                    AnimationVector2D(Float.NaN, Float.NaN)
                }
            }

            1 -> {
                val vector = data as AnimationVector2D
                val x = vector.v1
                val y = vector.v2
                val high = x.toRawBits().toLong()
                // This is the inverse of case 0. The bits of y are masked to the low word so that
                // a negative raw pattern cannot spill sign bits into the half that holds x. NaN
                // components are packed as their raw bits with no special handling.
                val packed = (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
                return Offset(packed)
            }

            2 -> {
                // nextInt(2147418112) yields 0 to 2147418111, so the result lies between 65536 and
                // Int.MAX_VALUE (2147483647) and is never below 65536.
                return kotlin.random.Random.nextInt(2147418112) + 65536
            }

            3 -> {
                val source = data as StoryTranslationItem
                // For example, langCode "en" gives the key "sr_story_lang_en".
                return "sr_story_lang_" + source.langCode
            }

            4 -> {
                val source = data as CastMember
                // Name and character are joined by an underscore, so two cast entries with the
                // same name and the same character map to the same key.
                return source.name + "_" + source.character
            }

            5 -> {
                val source = data as SeasonInfo
                return source.seasonNumber
            }

            6 -> {
                val source = data as EpisodeItem
                return source.id
            }

            // Indices 7 and 8 behave identically and both return the entity's uid.
            7, 8 -> {
                val source = data as MediaCategoryEntity
                return source.uid
            }

            9 -> {
                val other = data as MediaCategoryEntity
                return other.name
            }

            10 -> {
                val other = data as FocusProperties
                other.canFocus = false
                return a
            }

            11 -> {
                return a
            }

            12 -> {
                val other = data as SemanticsPropertyReceiver
                other[SemanticsProperties.IsTraversalGroup] = true
                return a
            }

            13 -> {
                return a
            }

            14 -> {
                // Returns a constant 1.0f and ignores data.
                return 1.0f
            }

            15 -> {
                return (data as Context).resources.displayMetrics.density
            }

            16 -> {
                val holder = data as TextFieldValueHolder
                val text = holder.buffer.text
                // The low 32 bits of selection are read as the cursor position, and the later
                // branches mask holder.selection the same way.
                val cursor = (holder.selection and 0xffffffffL).toInt()
                val offset: Int
                if (cursor > 0) {
                    val finder = TextBoundaries.finder()
                    // Without a boundary finder, the step back is exactly one code point, so a
                    // surrogate pair spans two chars.
                    offset = if (finder == null) {
                        Character.offsetByCodePoints(text, cursor, -1)
                    } else {
                        val boundary = finder.precedingBoundary(text, cursor - 1)
                        // A negative preceding boundary falls back to the same one-code-point
                        // step.
                        if (boundary >= 0) boundary else Character.offsetByCodePoints(text, cursor, -1)
                    }
                } else {
                    // At position 0 nothing precedes the cursor, so offset stays -1 and null is
                    // returned.
                    offset = -1
                }
                if (offset != -1) {
                    // Deletes the chars between the boundary and the cursor: cursor 5 with
                    // boundary 3 gives DeleteSurroundingTextCommand(2, 0).
                    return DeleteSurroundingTextCommand((holder.selection and 0xffffffffL).toInt() - offset, 0)
                }
                return null
            }

            17 -> {
                val holder = data as TextFieldValueHolder
                val text = holder.buffer.text
                // A result of -1 from nextBoundary means there is no boundary after the cursor,
                // and the branch returns null.
                val next = TextBoundaries.nextBoundary((holder.selection and 0xffffffffL).toInt(), text)
                if (next != -1) {
                    // Example: cursor 2 and next boundary 4 delete the 2 chars after the cursor.
                    return DeleteSurroundingTextCommand(0, next - (holder.selection and 0xffffffffL).toInt())
                }
                return null
            }

            18 -> {
                val holder = data as TextFieldValueHolder
                // Cases 18 to 21 share one pattern. A null offset from the holder means there is
                // no target, and null is returned. Otherwise the distance between the cursor and
                // the target is deleted: before the cursor for the previous-offset cases, after it
                // for the next-offset cases.
                val number: Number? = holder.previousWordOffset()
                if (number != null) {
                    val value = number.toInt()
                    // Example: cursor 10 and previous word start 6 give
                    // DeleteSurroundingTextCommand(4, 0).
                    return DeleteSurroundingTextCommand((holder.selection and 0xffffffffL).toInt() - value, 0)
                }
                return null
            }

            19 -> {
                val holder = data as TextFieldValueHolder
                val number: Number? = holder.nextWordOffset()
                if (number != null) {
                    val value = number.toInt()
                    return DeleteSurroundingTextCommand(0, value - (holder.selection and 0xffffffffL).toInt())
                }
                return null
            }

            20 -> {
                val holder = data as TextFieldValueHolder
                val number: Number? = holder.previousLineOffset()
                if (number != null) {
                    val value = number.toInt()
                    return DeleteSurroundingTextCommand((holder.selection and 0xffffffffL).toInt() - value, 0)
                }
                return null
            }

            21 -> {
                val holder = data as TextFieldValueHolder
                val number: Number? = holder.nextLineOffset()
                if (number != null) {
                    val value = number.toInt()
                    return DeleteSurroundingTextCommand(0, value - (holder.selection and 0xffffffffL).toInt())
                }
                return null
            }

            22 -> {
                val values = data as List<*>
                // data must be a two-element list: index 0 is a Float position, and index 1 is a
                // Boolean where true selects Vertical and false selects Horizontal. Any other
                // shape throws on the casts or the indexing.
                val axis = if (values[1] as Boolean) androidx.compose.foundation.gestures.Orientation.Vertical else androidx.compose.foundation.gestures.Orientation.Horizontal
                val position = values[0] as Float
                return AxisOffsetState(axis, position)
            }

            23 -> {
                return a
            }

            24 -> {
                val range = data as AnnotatedString.Range<*>
                val item = range.item
                if (item is LinkAnnotation) {
                    val styles = item.styles
                    // Only links that carry at least one of the four style fields get an extra
                    // range.
                    if (styles != null && (styles.style != null || styles.focusedStyle != null ||
                                styles.hoveredStyle != null || styles.pressedStyle != null)) {
                        val link = range.item as LinkAnnotation
                        val linkStyles = link.styles
                        val style = linkStyles?.style
                            ?: SpanStyle()
                        val start = range.start
                        val end = range.end
                        // The original range comes first and the style range second, and both have
                        // identical bounds.
                        return listOf(range, AnnotatedString.Range(style, start, end))
                    }
                }
                // Non-link items and links without styles pass through as a single-element list.
                return listOf(range)
            }

            25 -> {
                (data as SemanticsPropertyReceiver)[SemanticsProperties.Heading] = a
                return a
            }

            26 -> {
                // The %x conversion treats a negative byte as unsigned, so 10 gives "0a" and -1
                // gives "ff". The output is always two lowercase hex digits.
                return "%02x".format(data as Byte)
            }

            27 -> {
                return a
            }

            28 -> {
                val statement = data as SQLiteStatement
                // Returns the Boolean result of step() unchanged.
                return statement.step()
            }

            else -> {
                (data as Action).run()
                // Runs the Action and returns Unit. This covers every index not matched above.
                return a
            }
        }
    }
}
