/*
 * Orders search hits by descending score by comparing b's score before a's.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.SearchHit

class SearchHitScoreComparator : Comparator<SearchHit> {
    override fun compare(a: SearchHit, b: SearchHit): Int =
        compareValues(b.score, a.score)
}
