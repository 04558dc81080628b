package app.core

import com.selsara.app.data.model.SearchHit
import com.selsara.app.data.remote.LiveSportMatchItem

/** The match finder: the match, the channels found for it, and whether its search has finished. */
data class SportMatchFilter(
    @JvmField val featured: LiveSportMatchItem,
    @JvmField val matches: List<SearchHit> = emptyList(),
    @JvmField val notified: Boolean = false
)
