/*
 * Weather always comes from the direct fetch, with forceWeather passed through.
 */
package com.selsara.app.data.remote

private suspend fun HomeLiveHubClient.loadLiveHubWeather(
    forceWeather: Boolean
): HomeWeatherInfo? {
    return fetchDirectOpenMeteo(forceWeather)
}
