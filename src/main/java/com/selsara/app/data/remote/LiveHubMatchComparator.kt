package com.selsara.app.data.remote

/**
 * Live matches sort first, then upcoming, then all others; ties compare equal.
 */
internal val liveHubMatchComparator =
    compareBy<LiveSportMatchItem> { if (it.isLive) 0 else if (it.isUpcoming) 1 else 2 }

/** The comparator under the name fetchLiveHub calls it by. */
internal fun homeLiveHubMatchComparator(): Comparator<LiveSportMatchItem> = liveHubMatchComparator
