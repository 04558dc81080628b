/*
 * Uses the wrapped comparator first and breaks its ties by channel name in ascending natural
 * order.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.SearchHit

class SearchHitScoreThenTitleComparator(
    private val primary: Comparator<SearchHit>,
) : Comparator<SearchHit> {

    override fun compare(a: SearchHit, b: SearchHit): Int {
        val score = primary.compare(a, b)
        return if (score != 0) score else compareValues(a.channel.name, b.channel.name)
    }
}
