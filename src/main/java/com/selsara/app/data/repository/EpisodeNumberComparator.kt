/*
 * Orders episodes by ascending episodeNumber through compareValues, which ranks null before any
 * value.
 */
package com.selsara.app.data.repository

import com.selsara.app.data.model.EpisodeItem

class EpisodeNumberComparator : Comparator<EpisodeItem> {
    override fun compare(o1: EpisodeItem, o2: EpisodeItem): Int {
        return compareValues(o1.episodeNumber, o2.episodeNumber)
    }
}
