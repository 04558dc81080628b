/*
 * Only when the wrapped comparator ties does it compare width, descending, so the wider logo sorts
 * first.
 */
package com.selsara.app.data.remote

class LogoWidthComparator<T> constructor(private val previousComparator: Comparator<LogoCandidate>) :
    Comparator<LogoCandidate> {
    override fun compare(o1: LogoCandidate, o2: LogoCandidate): Int {
        val base = previousComparator.compare(o1, o2)
        if (base != 0) return base
        return compareValues(o2.width, o1.width)
    }
}
