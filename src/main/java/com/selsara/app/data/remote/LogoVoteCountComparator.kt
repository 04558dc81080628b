/*
 * Falls back to descending voteCount only when the wrapped comparator reports a tie, so more-voted
 * logos sort earlier.
 */
package com.selsara.app.data.remote

class LogoVoteCountComparator<T> constructor(private val previousComparator: Comparator<LogoCandidate>) :
    Comparator<LogoCandidate> {
    override fun compare(o1: LogoCandidate, o2: LogoCandidate): Int {
        val base = previousComparator.compare(o1, o2)
        if (base != 0) return base
        return compareValues(o2.voteCount, o1.voteCount)
    }
}
