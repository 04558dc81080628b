/*
 * Immutable value holding one location's current weather readings plus a list of daily forecast
 * items; every field has a default, so a no-argument instance has empty text, zeros, isDay true
 * and no days.
 */
package com.selsara.app.data.remote

data class HomeWeatherInfo(
    val city: String = "",
    val countryCode: String = "",
    val tempC: Double = 0.0,
    val feelsLikeC: Double = 0.0,
    val humidity: Int = 0,
    val windKmh: Double = 0.0,
    val weatherCode: Int = 0,
    val isDay: Boolean = true,
    val condition: String = "",
    val daily: List<DailyForecastItem> = emptyList()
)
