package app.core

import com.selsara.app.data.repository.ForYouRecommendationsResult
import com.selsara.app.data.repository.computeImdbTop10InProfile
import kotlin.coroutines.cancellation.CancellationException

// Any failure other than cancellation yields null
suspend fun computeImdbTop10(vm: MainViewModel, profileId: Long, state: SelsaRaUiState): ColorStop2? {
    // runCatching also catches CancellationException, so it is rethrown to let cancellation
    // propagate from this call.
    return runCatching {
        vm.repository.computeImdbTop10InProfile(profileId, state.mediaLibrary)
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()
}

// Any failure other than cancellation yields null
suspend fun computeForYouRecommendations(vm: MainViewModel, profileId: Long, state: SelsaRaUiState): ForYouRecommendationsResult? {
    // Cancellation is rethrown here as well so that it propagates.
    return runCatching {
        vm.repository.computeForYouRecommendations(profileId, state.mediaLibrary, state.playerSettings)
    }.onFailure { if (it is CancellationException) throw it }.getOrNull()
}
