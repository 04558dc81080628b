package app.core

import app.core.av2
import app.core.el2
import app.core.iw3
import app.core.md4
import app.core.n31

/** Yields every entry of the wrapped map as an [el2] key/value pair. */
internal fun entryIterator(wrapper: n31): Iterator<Any?> = iterator {
    PackedMapFlow(wrapper.V.a) { index ->
        yield(el2(wrapper.V.b[index], wrapper.V.c[index], 1))
    }
}

/** Yields every key of the wrapped map. */
internal fun keyIterator(wrapper: n31): Iterator<Any?> = iterator {
    val map = wrapper.V
    val keys = map.b
    PackedMapFlow(map.a) { index ->
        yield(keys[index])
    }
}

/** Yields every element of the wrapped set. */
internal fun elementIterator(wrapper: iw3): Iterator<Any?> = iterator {
    val set = wrapper.U
    val elements = set.b
    PackedMapFlow(set.a) { index ->
        yield(elements[index])
    }
}

/** Yields every value of the wrapped map. */
internal fun valueIterator(wrapper: md4): Iterator<Any?> = iterator {
    // Throws ClassCastException when V is not an av2.
    val map = wrapper.V as av2
    val values = map.c
    PackedMapFlow(map.a) { index ->
        yield(values[index])
    }
}

/**
 * Calls [emit] with the index of every full slot of a packed metadata array,
 * eight one-byte slots per word. A slot is full when its byte is below 0x80.
 * The word at `size - 2` only holds seven slots and the final word is not read.
 */
private inline fun PackedMapFlow(
    words: LongArray,
    emit: (Int) -> Unit
) {
    // With fewer than two words the range is empty and nothing is emitted.
    val lastEntryWord = words.size - 2
    for (wordIdx in 0..lastEntryWord) {
        var w = words[wordIdx]
        val bytesInWord = if (wordIdx == lastEntryWord) 7 else 8
        var byteIdx = 0
        while (byteIdx < bytesInWord) {
            // Only the low byte is tested, so the sign bits that shr fills in at the top never
            // reach a test.
            if ((w and 0xFFL) < 0x80L) {
                // Slot index is word * 8 + byte, e.g. byte 3 of word 2 is slot 19.
                emit((wordIdx shl 3) + byteIdx)
            }
            w = w shr 8
            byteIdx++
        }
    }
}
