/*
 * Result of one hub fetch: optional weather, plus match and news lists.
 */
package com.selsara.app.data.remote

data class HomeLiveHubData(
    val weather: HomeWeatherInfo? = null,
    val matches: List<LiveSportMatchItem> = emptyList(),
    val news: List<WorldNewsArticleItem> = emptyList(),
)
