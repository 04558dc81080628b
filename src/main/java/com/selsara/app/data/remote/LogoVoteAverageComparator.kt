/*
 * Refines the wrapped comparator: only when it reports a tie are candidates ordered by descending
 * voteAverage, higher ratings first.
 */
package com.selsara.app.data.remote

class LogoVoteAverageComparator<T> constructor(private val previousComparator: Comparator<LogoCandidate>) :
    Comparator<LogoCandidate> {
    override fun compare(o1: LogoCandidate, o2: LogoCandidate): Int {
        val base = previousComparator.compare(o1, o2)
        if (base != 0) return base
        return compareValues(o2.voteAverage, o1.voteAverage)
    }
}
