/*
 * One chart row; only imdbId and title must be supplied, the rest default to empty or zero.
 */
package com.selsara.app.data.remote

data class ImdbChartEntry(
    val imdbId: String,
    val title: String,
    val originalTitle: String = "",
    val year: Int = 0,
    val imdbRating: Double = 0.0
)
