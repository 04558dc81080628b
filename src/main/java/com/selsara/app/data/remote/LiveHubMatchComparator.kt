package com.selsara.app.data.remote

/**
 * Live matches sort first, then upcoming, then all others; ties compare equal.
 */
private val liveHubMatchComparator =
    compareBy<LiveSportMatchItem> { if (it.isLive) 0 else if (it.isUpcoming) 1 else 2 }
