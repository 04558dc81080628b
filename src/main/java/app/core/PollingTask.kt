/*
 * Runs one of several background jobs for MainViewModel, chosen by taskId: polling loops for
 * instant-disable checks, live hub refreshes, stale sync with EPG reload and device heartbeats; a
 * flow-driven expiry reminder refresher; one-shot tasks for DNS and host sync, radio unstick and a
 * subscription check; and a loop that fires due EPG reminders. The class is itself a suspend
 * lambda over a CoroutineScope, so it can be handed straight to a launcher, and invoke forwards to
 * run with no request. Most loops check that the scope is still active between delays and read or
 * update the view model's uiState.
 */
package app.core

import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.repository.triggerSilentRadioConnectionUnstick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

class PollingTask(
    private val service: MainViewModel,
    private val taskId: Int,
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block: runs the job on the launching scope. */
    override suspend fun invoke(p1: CoroutineScope) = run(p1)

    suspend fun run(scope: CoroutineScope, request: PlaybackRequest? = null) {
        when (taskId) {
            0 -> {
                CoroutineLauncher.delay(2_800L)
                while (ComposeSupport.isScopeActive(scope)) {
                    service.checkInstantDisable()
                    CoroutineLauncher.delay(4_000L)
                }
            }
            // Returns at once when request is null, which is always the case when the task is
            // started through invoke.
            1 -> service.repository.triggerSilentRadioConnectionUnstick(request ?: return)
            2 -> {
                CoroutineLauncher.delay(3_500L)
                service.refreshHomeLiveHub()
                // The first refresh runs unconditionally after 3.5 s; later ones come every 20 s
                // and only when shouldRefreshEpg holds.
                if (!ComposeSupport.isScopeActive(scope)) return
                CoroutineLauncher.delay(20_000L)
                while (true) {
                    val state = service.uiState.value
                    // True if any reminder key starts with "sport_match_", the sport match finder
                    // modal is open, or the HOME tab is shown without the standalone player; for
                    // example, HOME with the standalone player open and no such reminders skips
                    // the refresh.
                    val shouldRefreshEpg =
                        state.epgReminders.keys.any { reminderKey -> reminderKey.startsWith("sport_match_") } ||
                            state.sportMatchFinderModalState != null ||
                            (state.currentDestination == HomeScreenTab.HOME && !state.showStandalonePlayer)
                    if (shouldRefreshEpg) {
                        service.refreshHomeLiveHub()
                    }
                    if (!ComposeSupport.isScopeActive(scope)) return
                    CoroutineLauncher.delay(20_000L)
                }
            }
            3 -> {
                while (ComposeSupport.isScopeActive(scope)) {
                    // The delay comes first, so the first sync and EPG reload happen 15 min
                    // (900,000 ms) after start.
                    CoroutineLauncher.delay(15 * 60_000L)
                    service.syncIfStale()
                    service.reloadEpg()
                }
            }
            4 -> {
                CoroutineLauncher.delay(1_800L)
                while (ComposeSupport.isScopeActive(scope)) {
                    service.sendDeviceHeartbeat()
                    CoroutineLauncher.delay(30_000L)
                }
            }
            // A null active playlist skips the emission, and identical triples are dropped before
            // refreshing expiry reminders. PlaylistStateMapper reduces the UI state to the
            // reminder flag; the check runs at once and then every 45 s until the next triple.
            5 -> {
                // The unchecked cast lets the mapper serve as combine's three-argument transform.
                @Suppress("UNCHECKED_CAST")
                val mapper = PlaylistStateMapper(4, null) as suspend (PlaylistEntity?, Set<String>, SelsaRaUiState) -> Triple<PlaylistEntity?, Set<String>, Boolean>
                combine(service.repository.observeActivePlaylist(), service.preferences.shownExpiryReminderKeysFlow, service.uiState, mapper)
                    .distinctUntilChanged()
                    .collectLatest { (active, shown, notify) ->
                        // No active line (the cloud deleted it): no reminder of it stays up.
                        if (active == null) service.uiState.update { it.copy(showExpiryReminderOverlay = false) }
                        // collectLatest cancels this endless loop whenever a new distinct triple
                        // arrives, so each 45 s refresh uses the newest values.
                        while (true) {
                            service.refreshExpiryReminders(active ?: return@collectLatest, shown, notify)
                            CoroutineLauncher.delay(45_000L)
                        }
                    }
            }
            6 -> {
                DnsBootstrapResolver.refreshFromDns(service.app)
                // A thrown exception counts as no update, and only a true result schedules the
                // profile push.
                val hostUpdated = runCatching { service.repository.syncServerCodeHostsIntoProfileDb() }.getOrDefault(false)
                if (hostUpdated) {
                    service.scheduleProfilePush(1_800L)
                }
            }
            7 -> {
                service.checkInstantDisable()
                service.sendDeviceHeartbeat()
                // A sync is attempted only when the subscription is locked as expired, a playlist
                // is active and no sync is running; runCatching swallows sync failures.
                if (!service.uiState.value.isSubscriptionExpiredLocked) return
                val active = service.uiState.value.activePlaylist
                if (active == null || service.uiState.value.isSyncing) return
                runCatching { service.repository.syncPlaylist(active.id) }
            }
            else -> {
                val appContext = service.app
                // deletedIds serves as the set of reminder keys already fired, so a reminder still
                // present in uiState is not fired again.
                val handledReminderKeys = service.deletedIds
                val uiState = service.uiState
                if (!ComposeSupport.isScopeActive(scope)) return
                CoroutineLauncher.delay(4_000L)
                while (true) {
                    // Compared in whole seconds, so a reminder whose startEpochSec equals the
                    // current second is already due.
                    val currentEpochSec = System.currentTimeMillis() / 1000L
                    val reminders = uiState.value.epgReminders
                    if (reminders.isNotEmpty()) {
                        // Only the first due reminder is handled per pass, so two reminders due
                        // together fire about 4 s apart.
                        val dueReminder = reminders.values.firstOrNull { reminder ->
                            currentEpochSec >= reminder.startEpochSec && !handledReminderKeys.contains(reminder.reminderKey)
                        }
                        if (dueReminder != null) {
                            handledReminderKeys += dueReminder.reminderKey
                            EpgReminderScheduler.cancelReminder(appContext, dueReminder.reminderKey)
                            // The reminder is dropped from a copy of the map, which is both saved
                            // and written back to uiState.
                            val updated = reminders.toMutableMap().apply { remove(dueReminder.reminderKey) }
                            EpgReminderScheduler.saveReminders(appContext, updated.values)
                            EpgReminderScheduler.showReminderNotification(
                                service.app,
                                dueReminder.reminderKey,
                                dueReminder.playlistId,
                                dueReminder.channelStreamId,
                                dueReminder.channelName,
                                dueReminder.programTitle,
                            )
                            service.playAlarmTone()
                            uiState.update { it.copy(epgReminders = updated, triggeredReminder = dueReminder) }
                            // After 32 s the banner is cleared only if it still shows this
                            // reminder, so a newer reminder fired meanwhile stays visible.
                            CoroutineLauncher.launch(scope) {
                                CoroutineLauncher.delay(32_000L)
                                uiState.update { current ->
                                    if (current.triggeredReminder?.reminderKey == dueReminder.reminderKey) {
                                        current.copy(triggeredReminder = null)
                                    } else {
                                        current
                                    }
                                }
                            }
                        }
                    }
                    if (!ComposeSupport.isScopeActive(scope)) return
                    CoroutineLauncher.delay(4_000L)
                }
            }
        }
    }
}
