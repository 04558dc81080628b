/*
 * Performs one preference write chosen by kind, always passing the same string value to the view
 * model's preferences. Kinds 4, 6 and 7 then schedule a profile push, with 1500 for the two
 * language settings and 1200 for the PIN. Any kind not listed runs a search instead: it pauses,
 * searches the active playlist for the value and stores the results into the UI state.
 */
package app.core

import com.selsara.app.data.local.PreferencesManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SettingsUpdateWork(private val viewModel: MainViewModel, private val value: String, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val owner: PreferencesManager = viewModel.preferences
                owner.markExpiryReminderShown(value)
            }

            1 -> {
                val owner: PreferencesManager = viewModel.preferences
                owner.updateHomeSectionOrder(value)
            }

            2 -> {
                val owner: PreferencesManager = viewModel.preferences
                owner.updateMultiViewSlotRefs(value)
            }

            3 -> {
                val owner: PreferencesManager = viewModel.preferences
                owner.updateAppLanguage(value)
            }

            4 -> {
                // The language is stored before scheduleProfilePush runs, because the suspend calls run
                // in order.
                viewModel.preferences.updateDefaultAudioLanguage(value)
                viewModel.scheduleProfilePush(1500L)
            }

            5 -> {
                val owner: PreferencesManager = viewModel.preferences
                owner.updateStreamFormat(value)
            }

            6 -> {
                viewModel.preferences.updateDefaultSubtitleLanguage(value)
                viewModel.scheduleProfilePush(1500L)
            }

            7 -> {
                viewModel.preferences.updateParentalPin(value)
                viewModel.scheduleProfilePush(1200L)
            }

            8 -> {
                val owner: PreferencesManager = viewModel.preferences
                owner.updateHiddenHomeSections(value)
            }

            else -> {
                val uiState = viewModel.uiState
                // Delay is a cancellable suspension point, so a job cancelled during these 220 ms
                // never reaches the search.
                delay(220L)
                // With no active playlist, the search runs with playlist id 0.
                val playlistId = uiState.value.activePlaylist?.id ?: 0L
                val results = viewModel.repository.searchAll(playlistId, value) as SearchState
                // Retry until the state update is not overwritten by a concurrent change.
                while (true) {
                    // Only searchState is replaced in the copy. All other fields come from the
                    // state read in this attempt, so a concurrent change to them is kept when the
                    // loop retries.
                    val current = uiState.value
                    if (uiState.compareAndSet(current, current.copy(searchState = results))) break
                }
            }
        }
    }
}
