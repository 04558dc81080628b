// The reminder parts nothing drew or handed on: the card of a reminder that starts while the app is open
// (EpgReminderContent's default kind, drawn from the UI state's triggeredEpgReminder, which the reminder ticker,
// PollingTask, sets) and the alarms EpgAlarmReceiver fires, which the running view model learns of.
package app.core

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The "STARTING NOW" card of the reminder that has just started, over the screen until Watch Now or Dismiss. */
@Composable
fun TriggeredEpgReminderCard(state: SelsaRaUiState, viewModel: MainViewModel) {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.BottomEnd) {
        AnimatedVisibility(visible = state.triggeredEpgReminder != null, modifier = Modifier.widthIn(max = 420.dp)) {
            EpgReminderContent(state, viewModel, 2).invoke(this, currentComposer, 0)
        }
    }
}

/** The keys of the reminders whose alarm fired (EpgAlarmReceiver, once it dropped them from storage). */
object FiredEpgReminders {
    @JvmField
    val keys = MutableSharedFlow<String>(extraBufferCapacity = 16)
}

/**
 * A reminder whose alarm fired leaves the view model's state too, so its next save does not write it back; as
 * the ticker does for a reminder that starts while the app is open, it is marked handled and its card shows
 * (cleared after 32 s if it still shows).
 */
fun MainViewModel.followFiredEpgReminders() {
    viewModelScope.launch {
        FiredEpgReminders.keys.collect { key ->
            val reminder = uiState.value.epgReminders[key] ?: return@collect
            deletedIds += key
            uiState.update { it.copy(epgReminders = it.epgReminders - key, triggeredEpgReminder = reminder) }
            launch {
                delay(32_000L)
                uiState.update { if (it.triggeredEpgReminder?.reminderKey == key) it.copy(triggeredEpgReminder = null) else it }
            }
        }
    }
}
