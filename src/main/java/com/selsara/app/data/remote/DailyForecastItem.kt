/*
 * Holds one day's forecast: Celsius high and low, a numeric weather code and a condition text.
 */
package com.selsara.app.data.remote

data class DailyForecastItem(
    val date: String,
    val tempMaxC: Double,
    val tempMinC: Double,
    val weatherCode: Int,
    val condition: String,
)
