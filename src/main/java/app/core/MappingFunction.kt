package app.core

import android.content.Context
import com.selsara.app.data.model.CastMember
import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.SeasonInfo
import com.selsara.app.data.remote.StoryTranslationItem
import com.selsara.app.data.remote.TmdbRepository

/**
 * caseIndex selects one single-argument mapping. The argument must have the type that case
 * expects, or the cast throws.
 */
class MappingFunction(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        val a = Unit
        when (caseIndex) {
            0 -> {
                val point = data as PackedPoint
                val a1 = point.packedValue
                // Both halves holding the NaN pattern mark an unspecified point
                return if ((0x7fffffff7fffffffL and a1) != 9205357640488583168L) {
                    // The high 32 bits hold x and the low 32 bits hold y. For example,
                    // 0x3F80000040000000 gives x = 1.0f and y = 2.0f.
                    val x = Float.fromBits((a1 shr 32).toInt())
                    val y = Float.fromBits((point.packedValue and 0xffffffffL).toInt())
                    Vector2(x, y)
                } else {
                    PointConverters.unspecified
                }
            }

            1 -> {
                val vector = data as Vector2
                val x = vector.x
                val y = vector.y
                // This is the inverse of case 0. y is masked because toLong sign-extends: y =
                // -1.0f gives 0xFFFFFFFFBF800000 before the mask and 0xBF800000 after it. With x =
                // 1.0f the packed value is 0x3F800000BF800000.
                val high = x.toRawBits().toLong()
                val packed = (y.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
                return PackedPoint(packed)
            }

            2 -> {
                // Yields a value from 65536 to 2147483647 inclusive, never below 65536.
                return RandomHolder.source.instance().nextInt(2147418112) + 65536
            }

            3 -> {
                val source = data as StoryTranslationItem
                return StringFormatter.concat("sr_story_lang_", source.langCode)
            }

            4 -> {
                val source = data as CastMember
                // Key formed as name, underscore, character.
                return KeyBuilder.join(source.name, "_", source.character)
            }

            5 -> {
                val source = data as SeasonInfo
                return source.seasonNumber
            }

            6 -> {
                val source = data as EpisodeItem
                return source.id
            }

            // Cases 7 and 8 share the same mapping.
            7, 8 -> {
                val source = data as MediaCategoryEntity
                return source.uid
            }

            9 -> {
                val other = data as NamedItem
                return other.name
            }

            10 -> {
                val other = data as FocusSettings
                other.setCanFocus(false)
                return a
            }

            11 -> {
                return a
            }

            12 -> {
                val other = data as PropertyReceiver
                other.set(Keys.flagKey, true)
                return a
            }

            13 -> {
                return a
            }

            14 -> {
                return 1.0f
            }

            15 -> {
                return (data as Context).resources.displayMetrics.density
            }

            16 -> {
                val holder = data as TextFieldValueHolder
                val text = holder.buffer.text
                // The low 32 bits of selection are taken as the cursor index. At cursor 0 nothing
                // precedes it, so the result is null.
                val cursor = (holder.selection and 0xffffffffL).toInt()
                val offset: Int
                if (cursor > 0) {
                    val finder = Checks.boundaryFinder()
                    offset = if (finder == null) {
                        // With no boundary finder, the code steps back one code point, so a
                        // surrogate pair is removed whole. For example, cursor 2 after a two-char
                        // emoji gives offset 0.
                        Character.offsetByCodePoints(text, cursor, -1)
                    } else {
                        val boundary = finder.precedingBoundary(text, cursor - 1)
                        // A negative boundary falls back to the code-point step.
                        if (boundary >= 0) boundary else Character.offsetByCodePoints(text, cursor, -1)
                    }
                } else {
                    offset = -1
                }
                if (offset != -1) {
                    // The first argument is the cursor minus the boundary. For example, cursor 5
                    // and boundary 3 give 2.
                    return SurroundingDeletion((holder.selection and 0xffffffffL).toInt() - offset, 0)
                }
                return null
            }

            17 -> {
                val holder = data as TextFieldValueHolder
                val text = holder.buffer.text
                // -1 means there is no following boundary, and the result is null.
                val next = Checks.nextBoundary((holder.selection and 0xffffffffL).toInt(), text)
                if (next != -1) {
                    return SurroundingDeletion(0, next - (holder.selection and 0xffffffffL).toInt())
                }
                return null
            }

            18 -> {
                val holder = data as TextFieldValueHolder
                // Cases 18 to 21 follow the same pattern with word and line offsets. Each returns
                // null when no offset exists.
                val number: Number? = holder.previousWordOffset()
                if (number != null) {
                    val value = number.toInt()
                    return SurroundingDeletion((holder.selection and 0xffffffffL).toInt() - value, 0)
                }
                return null
            }

            19 -> {
                val holder = data as TextFieldValueHolder
                val number: Number? = holder.nextWordOffset()
                if (number != null) {
                    val value = number.toInt()
                    return SurroundingDeletion(0, value - (holder.selection and 0xffffffffL).toInt())
                }
                return null
            }

            20 -> {
                val holder = data as TextFieldValueHolder
                val number: Number? = holder.previousLineOffset()
                if (number != null) {
                    val value = number.toInt()
                    return SurroundingDeletion((holder.selection and 0xffffffffL).toInt() - value, 0)
                }
                return null
            }

            21 -> {
                val holder = data as TextFieldValueHolder
                val number: Number? = holder.nextLineOffset()
                if (number != null) {
                    val value = number.toInt()
                    return SurroundingDeletion(0, value - (holder.selection and 0xffffffffL).toInt())
                }
                return null
            }

            22 -> {
                val values = data as List<*>
                // Index 0 must be the Float position and index 1 the Boolean vertical flag. A
                // shorter list throws.
                val axis = if (values[1] as Boolean) ScrollAxis.Vertical else ScrollAxis.Horizontal
                val position = values[0] as Float
                return AxisOffsetState(axis, position)
            }

            23 -> {
                return a
            }

            24 -> {
                val range = data as SpanRange
                val item = range.item
                if (item is LinkHolder) {
                    val styles = item.styles()
                    // Only a link with at least one state style gets a second, styled range over
                    // the same start and end.
                    if (styles != null && (styles.style != null || styles.focusedStyle != null ||
                                styles.hoveredStyle != null || styles.pressedStyle != null)) {
                        val link = range.item as LinkHolder
                        val linkStyles = link.styles()
                        val style = linkStyles?.style
                            ?: SpanAttributes(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535)
                        val start = range.start
                        val end = range.end
                        return ArrayLists.fromArray(arrayOf(range, SpanRange(style, start, end)))
                    }
                }
                // Everything else maps to a single-element list containing the original range.
                return ArrayLists.fromArray(arrayOf(range))
            }

            25 -> {
                (data as PropertyReceiver).set(Keys.markerKey, a)
                return a
            }

            26 -> {
                return TmdbRepository.formatByte(data as Byte)
            }

            27 -> {
                return a
            }

            28 -> {
                val statement = data as SqliteStatement
                return statement.readValue()
            }

            else -> {
                (data as Action).perform()
                return a
            }
        }
    }
}
