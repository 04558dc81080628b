package app.core

import com.selsara.app.data.repository.ForYouRecommendationsResult
import com.selsara.app.data.repository.computeImdbTop10InProfile

// Any failure, cancellation included, yields null
suspend fun computeImdbTop10(vm: MainViewModel, profileId: Long, state: SelsaRaUiState): ColorStop2? {
    // runCatching also swallows CancellationException, so cancellation does not propagate from
    // this call.
    return runCatching {
        vm.repository.computeImdbTop10InProfile(profileId, state.mediaLibrary)
    }.getOrNull()
}

// Any failure, cancellation included, yields null
suspend fun computeForYouRecommendations(vm: MainViewModel, profileId: Long, state: SelsaRaUiState): ForYouRecommendationsResult? {
    // Cancellation is swallowed here as well and does not propagate.
    return runCatching {
        vm.repository.computeForYouRecommendations(profileId, state.mediaLibrary, state.playerSettings)
    }.getOrNull()
}
