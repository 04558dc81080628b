/*
 * Orders logo candidates by ascending langRank, so lower ranks sort first.
 */
package com.selsara.app.data.remote

class LogoLangRankComparator<T> : Comparator<LogoCandidate> {
    override fun compare(o1: LogoCandidate, o2: LogoCandidate): Int {
        return compareValues(o1.langRank, o2.langRank)
    }
}
