/*
 * Uses the cloud matches when a snapshot or any match arrived; otherwise it fetches scores
 * directly, with the sport defaulting to "all".
 */
package com.selsara.app.data.remote

private suspend fun HomeLiveHubClient.loadLiveHubMatches(
    gotBunnyDbSnapshot: Boolean,
    cloudMatches: List<LiveSportMatchItem>,
    cleanSport: String?
): List<LiveSportMatchItem> {
    return if (gotBunnyDbSnapshot || cloudMatches.isNotEmpty()) cloudMatches else fetchDirectSportScore(cleanSport ?: "all")
}
