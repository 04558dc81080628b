/*
 * Pairs separate movie and show chart lists, each empty unless supplied.
 */
package com.selsara.app.data.remote

data class ImdbTopChartsData(
    val movies: List<ImdbChartEntry> = emptyList(),
    val shows: List<ImdbChartEntry> = emptyList()
)
