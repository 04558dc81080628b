/*
 * Returns the cloud news when non-empty, otherwise fetches world news directly.
 */
package com.selsara.app.data.remote

private suspend fun HomeLiveHubClient.loadLiveHubNews(
    cloudNews: List<WorldNewsArticleItem>
): List<WorldNewsArticleItem> {
    return if (cloudNews.isNotEmpty()) cloudNews else fetchDirectBbcWorldNews()
}
