/*
 * Runs one of four unrelated suspend jobs, chosen by which constructor built the object. Each
 * constructor stores its arguments in nullable fields and sets mode, and invoke dispatches on mode
 * to the matching private method. Mode 0 stamps a value with a sequence number and emits it into a
 * collector, modes 1 and 2 run timed sequences against the focus and list objects passed in, and
 * mode 3 repeats a playlist expiry check every 45 seconds. Each branch force-unwraps only the
 * fields its own constructor set, and flag carries a different meaning in each of the first three
 * modes.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.core.bc1
import app.core.ec1
import app.core.fc2
import app.core.g63
import app.core.mc1
import app.core.uq2

class PlaylistRefreshContinuation : suspend (Any?) -> Unit {
    /**
     * Fixed by the constructor used; invoke treats any value other than 0, 1 or 2 as mode 3.
     */
    private val mode: Int
    /**
     * Mode 0: whether to notify the listener. Mode 1: chooses 3 rather than 4 as the first
     * argument to g. Mode 2: when true, suppresses the reset. Mode 3 never reads it.
     */
    private var flag: Boolean = false
    private var emissionCounter: Ref.IntRef? = null
    private var trackedFlow: TrackedFlow? = null
    private var emittedValue: Any? = null
    private var focusRequester: mc1? = null
    private var itemCount: g63? = null
    private var visibleState: MutableState<Boolean>? = null
    private var focusManager: bc1? = null
    private var stateSnapshot: PlaylistUiState? = null
    private var clearedState: MutableState<Any?>? = null
    private var listState: fc2? = null
    private var busyState: MutableState<Boolean>? = null
    private var viewModel: PlaylistViewModel? = null
    private var scope: CoroutineScope? = null

    constructor(counter: Ref.IntRef, source: TrackedFlow, value: Any?, notify: Boolean) {
        mode = 0
        emissionCounter = counter
        trackedFlow = source
        emittedValue = value
        flag = notify
    }

    /**
     * Mode 1; moveBackward is stored in flag.
     */
    constructor(
        focusRequester: mc1,
        itemCount: g63,
        visibleState: MutableState<Boolean>,
        focusManager: bc1,
        moveBackward: Boolean,
    ) {
        mode = 1
        this.focusRequester = focusRequester
        this.itemCount = itemCount
        this.visibleState = visibleState
        this.focusManager = focusManager
        flag = moveBackward
    }

    /**
     * Mode 2; clearedState may be null and is then skipped, while the other arguments are
     * force-unwrapped later.
     */
    constructor(
        skipReset: Boolean,
        stateSnapshot: PlaylistUiState,
        clearedState: MutableState<Any?>?,
        listState: fc2,
        focusRequester: mc1,
        busyState: MutableState<Boolean>,
    ) {
        mode = 2
        flag = skipReset
        this.stateSnapshot = stateSnapshot
        this.clearedState = clearedState
        this.listState = listState
        this.focusRequester = focusRequester
        this.busyState = busyState
    }

    /**
     * Mode 3; scope decides how long the expiry loop keeps running.
     */
    constructor(viewModel: PlaylistViewModel, scope: CoroutineScope) {
        mode = 3
        this.viewModel = viewModel
        this.scope = scope
    }

    /**
     * Modes 1 and 2 ignore input; modes 0 and 3 cast it, and the cast throws if input is not a
     * FlowCollector or a Triple.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(input: Any?) {
        when (mode) {
            0 -> emitTracked(input as FlowCollector<Any?>)
            1 -> restoreFocus()
            2 -> resetScroll()
            else -> watchExpiry(input as Triple<PlaylistEntity?, Set<String>, Boolean>)
        }
    }

    private suspend fun emitTracked(collector: FlowCollector<Any?>) {
        val counter = emissionCounter!!
        val source = trackedFlow!!
        // The counter is set before emitting, so the holder of the IntRef can read the new
        // sequence number while the emit is running, and the listener receives that same number.
        counter.element = source.emissionSequence().holder.counter.incrementAndGet()
        collector.emit(emittedValue)
        if (flag) {
            // A null value is reported with hash 0.
            source.listener.onEmitted(Emission(emittedValue, emittedValue?.hashCode() ?: 0, counter.element))
        }
    }

    private suspend fun restoreFocus() {
        // Returns at once when h() is zero or less, leaving visibleState unchanged.
        if (itemCount!!.h() <= 0) {
            return
        }
        visibleState!!.value = false
        delay(50L)
        // Two attempts: after 50 ms, a true result from uq2.a ends the job; otherwise, after 65 ms
        // more (115 ms in total), uq2.a is called again.
        if (uq2.a(focusRequester)) {
            return
        }
        delay(65L)
        if (!uq2.a(focusRequester)) {
            // Reached only if both calls returned false; runCatching swallows any failure,
            // including a failed cast of focusManager to ec1.
            runCatching {
                (focusManager as ec1).g(if (flag) 3 else 4, true)
            }
        }
    }

    private suspend fun resetScroll() {
        val state = stateSnapshot!!
        val list = listState!!
        // Runs only when neither the caller's flag nor the snapshot asks to keep the position.
        if (!flag && !state.keepScrollPosition) {
            clearedState?.value = null
            busyState!!.value = true
            list.i(0)
            // Non-TV waits 25 ms. TV waits 45 ms and, if uq2.a returns false, waits 60 ms more and
            // calls it once more, ignoring that result (105 ms at most).
            if (!state.isTvLayout) {
                delay(25L)
            } else {
                delay(45L)
                if (!uq2.a(focusRequester)) {
                    delay(60L)
                    uq2.a(focusRequester)
                }
            }
            // A reset scrolls to 0 both before and after the delays.
            list.i(0)
        }
    }

    private suspend fun watchExpiry(snapshot: Triple<PlaylistEntity?, Set<String>, Boolean>) {
        val owner = viewModel!!
        val entity = snapshot.first
        val shownMarkers = snapshot.second
        val notify = snapshot.third

        // Playlists without an expiry date get a one-time background sync
        if (entity != null && entity.type != PlaylistType.DEMO && entity.expDateEpochSec == null) {
            // add returns false for an id already in the set, so each id triggers at most one sync
            // launch while it remains there.
            if (owner.expirySyncRequestedIds.add(entity.id)) {
                owner.viewModelScope.launch { owner.syncPlaylistExpiry(entity) }
            }
        }

        // The first check runs immediately, then one every 45 s until the scope becomes inactive;
        // delay also ends the loop by throwing when the coroutine is cancelled.
        while (scope!!.isActive) {
            checkExpiry(owner, entity, shownMarkers, notify)
            delay(45000L)
        }
    }

    private fun checkExpiry(
        owner: PlaylistViewModel,
        entity: PlaylistEntity?,
        shownMarkers: Set<String>,
        notify: Boolean,
    ) {
        val uiState = owner.uiState

        if (entity != null && entity.type != PlaylistType.DEMO) {
            // Expiry values with more than ten digits are milliseconds and are converted to seconds
            val currentTimeSec = System.currentTimeMillis() / 1000L
            // Zero or negative values count as missing. Example: 1700000000000 exceeds 9999999999
            // and becomes 1700000000.
            val safeExpiryEpoch = entity.expDateEpochSec
                ?.takeIf { it > 0L }
                ?.let { rawEpoch ->
                    if (rawEpoch > 9999999999L) rawEpoch / 1000L else rawEpoch
                }
            val isStatusExpired = entity.status.equals("Expired", ignoreCase = true)

            // US-style month, day and year text; empty when there is no usable expiry or
            // formatting throws.
            val formatted: String = safeExpiryEpoch
                ?.let { safeSeconds ->
                    runCatching {
                        val sdf: DateFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)
                        sdf.format(Date(safeSeconds * 1000L))
                    }.getOrDefault("")
                } ?: ""

            // An "Expired" status, in any letter case, counts as expired even when the date is
            // missing or still in the future.
            if (isStatusExpired || (safeExpiryEpoch != null && safeExpiryEpoch > 0 && currentTimeSec >= safeExpiryEpoch)) {
                // Expired: clear the active key and show the expired state
                owner.cachedSessionKey = null
                owner.resetSession()
                // The popup stays visible only if it was already showing on the SETTINGS or
                // ONBOARDING screen; the warning is always hidden.
                uiState.update { current ->
                    val keepPopup = current.showExpiredPopup &&
                        (current.screen == AppScreen.SETTINGS || current.screen == AppScreen.ONBOARDING)
                    current.copy(
                        activeSelection = null,
                        activeSelectionIndex = 0,
                        expired = true,
                        showExpiredPopup = keepPopup,
                        expiredDateText = formatted,
                        showExpiryWarning = false,
                    )
                }
            } else {
                // Updates only when a flag must be cleared, which avoids a state emission on every
                // 45-second tick.
                if (uiState.value.expired || uiState.value.showExpiredPopup) {
                    uiState.update { it.copy(expired = false, showExpiredPopup = false) }
                }

                // A warning needs notify to be true and an expiry date still in the future.
                if (safeExpiryEpoch != null && safeExpiryEpoch > currentTimeSec && notify) {
                    val timeRemaining = safeExpiryEpoch - currentTimeSec
                    val nearThreshold = 648_000L // 7.5 days

                    if (timeRemaining <= nearThreshold) {
                        // The day string uses the default time zone, so the markers below change
                        // at local midnight.
                        val todayStr = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
                        var baseSessionKey = owner.repository.cloudClient.deriveAccountProfileKey(entity)
                        if (baseSessionKey.isBlank()) {
                            baseSessionKey = "pl_${entity.id}"
                        }

                        val identitySpecificMarker = "${baseSessionKey}_$todayStr"
                        // A marker stored in either the key form or the id form suppresses the
                        // warning for that day.
                        val legacyMarker = "${entity.id}_$todayStr"

                        // A warning is shown at most once a day per playlist
                        if (!shownMarkers.contains(identitySpecificMarker) && !shownMarkers.contains(legacyMarker)) {
                            // Example: 200000 s left gives 2.31 days, rounded up to 3; 648000 s
                            // gives 7.5, rounded up to 8 and clamped to 7.
                            val daysLeft = (ceil(timeRemaining / 86_400.0).toInt()).coerceIn(1, 7)
                            // Set even when the state below is already current, so the marker is
                            // available on every tick.
                            owner.cachedSessionKey = identitySpecificMarker
                            // Skips the update when the same warning with the same day count is
                            // already shown.
                            if (!uiState.value.showExpiryWarning || uiState.value.expiryWarningDays != daysLeft) {
                                uiState.update {
                                    it.copy(
                                        showExpiryWarning = true,
                                        expiryWarningDays = daysLeft,
                                        expiryWarningDateText = formatted,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // No playlist or a demo playlist: clear the key and all expiry flags
            owner.cachedSessionKey = null
            // Updates only if any expiry flag is set, so repeated ticks cause no state emissions.
            if (uiState.value.expired || uiState.value.showExpiryWarning || uiState.value.showExpiredPopup) {
                uiState.update {
                    it.copy(expired = false, showExpiredPopup = false, showExpiryWarning = false)
                }
            }
        }
    }
}
