/*
 * Iterates the index ranges of text that lie between successive matches found by input.nextMatch,
 * as a split does, ending with the tail after the last match. Each range is computed lazily:
 * hasNext and next call calculateNext only while nextState is -1, meaning not yet computed, and it
 * sets 1 when a range is ready or 0 once done.
 */
package app.core

import java.util.NoSuchElementException

internal class RegexMatchIterator(
    private val input: MatcherInput
) : Iterator<IntRange> {

    private var nextState: Int = -1
    private var nextRange: IntRange? = null
    private var nextSearchIndex: Int = 0.coerceIn(0, input.text.length)
    private var startIndex: Int = nextSearchIndex
    private var matchCount: Int = 0

    private fun calculateNext() {
        val searchIndex = nextSearchIndex
        val start = startIndex
        if (searchIndex < 0) {
            nextRange = null
            nextState = 0
            return
        }

        val limit = input.limit
        // With a positive limit at most limit ranges come out, the last one holding the rest; e.g.
        // "a,b,c" split on commas with limit 2 gives 0..0 and 2..4.
        if (limit > 0 && ++matchCount >= limit || searchIndex > input.text.length) {
            // done, tail of CharSequence as result
            nextRange = IntRange(start, input.text.lastIndex)
            nextSearchIndex = -1
        } else {
            val match = input.nextMatch(input.text, searchIndex)
            if (match == null) {
                // done, tail of CharSequence as result
                nextRange = IntRange(start, input.text.lastIndex)
                nextSearchIndex = -1
            } else {
                val (index, length) = match
                nextRange = start until index
                startIndex = index + length
                // Next time start searching after the end of the match; advance if necessary the search start to avoid infinite loop on zero-width matches
                nextSearchIndex = startIndex + (if (length == 0) 1 else 0)
            }
        }

        nextState = 1
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) calculateNext()
        return nextState == 1
    }

    override fun next(): IntRange {
        if (nextState == -1) calculateNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextRange as IntRange
        nextRange = null
        nextState = -1
        return result
    }
}
