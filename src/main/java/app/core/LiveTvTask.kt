/*
 * Packs about twenty unrelated suspend jobs into one class that can be launched wherever a suspend
 * (CoroutineScope) -> Unit is expected. Each constructor stores an integer kind and up to three
 * untyped captures. The invoke operator branches on that kind and casts the captures, and its
 * argument, back to the types each branch needs. The jobs range from laying out the multi-view
 * players and delayed focus requests to a serial request queue, table-observer sync under locks,
 * and firing live-match reminders. The private extensions at the bottom map the short names used
 * in the branches onto members of the view model, the multi-view controller and the UI state.
 */
package app.core

import android.util.Log
import com.selsara.app.data.model.BufferProfile
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.remote.HomeLiveHubClient
import com.selsara.app.data.remote.fetchLiveHub
import com.selsara.app.data.model.EpgProgramReminder
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.repository.IptvRepository
import com.selsara.app.data.repository.resolvePlaybackUrl
import androidx.compose.ui.focus.FocusRequester
import androidx.media3.exoplayer.source.MediaSource
import kotlin.concurrent.withLock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.withContext

/**
 * Runs one of several suspendable tasks; [taskType] selects which one and
 * [primary], [secondary] and [tertiary] hold the values it works on.
 */
class LiveTvTask(private val taskType: Int, private val primary: Any?, private val secondary: Any?, private val tertiary: Any?) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the multi-view constructor sets this. Every other kind leaves it at 0, and only kind 1
     * reads it.
     */
    private var focusIndex: Int = 0

    /**
     * Here the kind comes last and primary is null, so kinds that read primary (1, 2, 3, 15, 19,
     * 20) cannot be built through this constructor.
     */
    constructor(secondary: Any?, tertiary: Any?, taskType: Int) : this(taskType, null, secondary, tertiary)

    /**
     * Only tertiary is set. This fits the kinds that read nothing but tertiary and the call
     * argument, such as 6, 14 and 18.
     */
    constructor(tertiary: Any?, taskType: Int) : this(taskType, null, null, tertiary)

    /** As Java creates it: the three captures, the (unused) completion, then the kind. */
    @Suppress("UNUSED_PARAMETER")
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, completion: Any?, taskType: Int) :
        this(taskType, primary, secondary, tertiary)

    /** Launched in a scope: the task runs with the scope as its arg. */
    override suspend fun invoke(p1: CoroutineScope) {
        // The upcast to Any? makes overload resolution pick the operator invoke(Any?) instead of
        // recursing into this method. Its result is dropped.
        invoke(p1 as Any?)
    }

    /**
     * Kind 9: the block's value resolves the slot, and any thrown error rejects it.
     */
    constructor(slot: ResultSlot, block: suspend (CoroutineScope) -> Any?) : this(9, null, slot, block)

    /**
     * Kind 1: focusIndex is stored after the primary constructor runs. Values outside 0..3 are
     * clamped only when the layout is applied.
     */
    constructor(controller: MultiviewController, focusIndex: Int, channels: List<LiveChannelEntity?>, profile: BufferProfile) :
        this(1, controller, channels, profile) {
        this.focusIndex = focusIndex
    }

    constructor(handler: suspend (PressHandlerScope, PointerOffset) -> Any?, scope: PressHandlerScope, change: PointerChange) :
        this(15, handler, scope, change)

    constructor(gate: StartGate, block: suspend (CoroutineScope) -> Any?) : this(16, null, gate, block)

    /**
     * Kinds 0–3, 5, 14, 15, 17, 19 and 20 ignore arg, while the others cast it to a different type
     * each. Every kind outside 0..20, negatives included, falls through to the live-hub refresh,
     * which needs a CoroutineScope. A capture of the wrong type fails with ClassCastException only
     * when its branch runs.
     */
    suspend operator fun invoke(arg: Any?): Any? = when (taskType) {
        0 -> publishInvalidatedTables()
        1 -> applyMultiviewLayout()
        2 -> focusWhenUnselected()
        3 -> focusWithFallback()
        4 -> handleCameraUpdate(arg as List<*>)
        5 -> loadInto()
        6 -> runRequestLoop(arg as CoroutineScope)
        7 -> runTask(arg as CoroutineScope)
        8 -> runCallback(arg as CoroutineScope)
        9 -> completeWithResult(arg as CoroutineScope)
        10 -> runBound(arg as SessionScope)
        11 -> runInSession(arg as SessionContext)
        12 -> forwardChanges(arg as CoroutineScope)
        13 -> forwardValues(arg as ChannelProducer)
        14 -> drainPending()
        15 -> dispatchPress()
        16 -> runAfterStart(arg as CoroutineScope)
        17 -> runHostTask()
        18 -> syncObservedTables(arg as SyncConnection)
        19 -> applyParentalPin(secondary as String)
        20 -> resolvePlayback(tertiary as PlaybackRequest)
        else -> refreshLiveHub(arg as CoroutineScope)
    }

    /**
     * The names become a set, so duplicates collapse: ["a","a","b"] emits {a, b}. The observer
     * list is copied under observerLock, so the loop below runs without holding that lock.
     */
    private suspend fun publishInvalidatedTables() {
        val notifier = tertiary as InvalidationNotifier
        val tables = secondary as Array<String>
        val set = setOf(*tables)
        notifier.invalidatedTables.emit(set)
        val tracker = notifier.tracker
        val entries = tracker.observerLock.withLock { tracker.observers.values.toList() }
        for (entry in entries) {
            // Only touches each observer; a missing one fails here.
            entry.observer.javaClass
        }
    }

    /**
     * Reconciles exactly four player slots with the channel list. Slot i takes channels[i], and a
     * missing entry (a short list or null) releases that slot. The focused slot plays at volume 1
     * and the rest are muted; for example, focusIndex 7 focuses slot 3.
     */
    private fun applyMultiviewLayout() {
        val controller = primary as MultiviewController
        @Suppress("UNCHECKED_CAST")
        val channels = secondary as List<LiveChannelEntity?>
        val profile = tertiary as BufferProfile
        // Once the controller is released, nothing is changed, not even the focused slot.
        if (controller.isReleased) return
        controller.focusedSlot = focusIndex.coerceIn(0, 3)
        for (slot in 0 until 4) {
            val channel = channels.getOrNull(slot)
            val current = controller.slotChannels[slot]
            val player = controller.players[slot]
            val volume = if (slot == controller.focusedSlot) 1.0f else 0.0f
            if (channel == null) {
                if (player != null || current != null) {
                    controller.releaseSlot(slot)
                }
            } else {
                // Both uid and the untrimmed URL must match. A channel with the same uid but a new
                // URL is reloaded.
                val sameStream = current != null && current.uid == channel.uid && current.streamUrl == channel.streamUrl
                val sameProfile = controller.slotProfiles[slot] == profile
                // Fast path: the running player is kept, and only its volume and play state are
                // adjusted.
                if (player != null && sameStream && sameProfile) {
                    player.volume = volume
                    if (!player.playWhenReady) {
                        player.playWhenReady = true
                    }
                } else {
                    // The profile is only handed over through createPlayer, so a changed profile
                    // or an empty slot gets a fresh player. Otherwise the existing player just
                    // receives a new source.
                    val target = if (player == null || !sameProfile) {
                        controller.releaseSlot(slot)
                        controller.createPlayer(slot, profile)
                    } else {
                        player
                    }
                    // Slot bookkeeping is updated before the source is attached. The stored URL is
                    // trimmed, though the sameStream check compares untrimmed URLs.
                    controller.slotChannels[slot] = channel
                    controller.slotProfiles[slot] = profile
                    controller.slotReady[slot] = false
                    controller.slotUrls[slot] = channel.streamUrl.trim()
                    controller.attachListener(slot, SlotListener(slot, channel))
                    val source = controller.buildMediaSource(channel, channel.streamUrl.trim(), profile)
                    target.volume = volume
                    // With Media3's resetPosition set to true, the new source starts from its
                    // default position. prepare comes last, after the volume and playWhenReady are
                    // set.
                    target.setMediaSource(source, true)
                    target.playWhenReady = true
                    target.prepare()
                }
            }
        }
        // Slots are published once, after all four have been handled.
        controller.refreshSlots()
    }

    /**
     * Skipped when focus is disabled or the observed value is non-null. Otherwise focus is tried
     * after 40 ms and, if that fails, once more 65 ms later: at most two tries over 105 ms.
     */
    private suspend fun focusWhenUnselected() {
        val focus = secondary as FocusHandle
        if (!(primary as PlayerUiState).focusEnabled || (tertiary as ObservableValue<*>).value != null) return
        delay(40L)
        if (!tryRequestFocus(focus)) {
            delay(65L)
            tryRequestFocus(focus)
        }
    }

    /**
     * Tries the secondary handle after 55 ms. Only if that fails does it try the tertiary handle
     * 55 ms later, 110 ms in total.
     */
    private suspend fun focusWithFallback() {
        if (!(primary as PlayerUiState).focusEnabled) return
        delay(55L)
        if (!tryRequestFocus(secondary as FocusHandle)) {
            delay(55L)
            tryRequestFocus(tertiary as FocusHandle)
        }
    }

    /**
     * There are three outcomes. When monitoring is stopped, the update is logged and dropped. With
     * no restart pending, the cameras are published. With a restart pending, the source restarts
     * instead and this update's cameras are not published.
     */
    private suspend fun handleCameraUpdate(cameras: List<*>) {
        val source = secondary as PipPresenceSource
        val pendingRestart = tertiary as PendingFlag
        cameras.joinToString()
        if (!source.monitoring.get()) {
            Log.d("PipePresenceSrc", "Ignoring camera update because monitoring is stopped.")
        } else if (!pendingRestart.value) {
            source.publish(cameras, null)
        } else {
            // The flag is cleared only after the restart completes. If the restart throws, the
            // flag stays set and the next update retries it.
            awaitTask(runAsTask { source.restart() })
            pendingRestart.value = false
        }
    }

    /**
     * If load throws, the holder keeps its previous value.
     */
    private suspend fun loadInto() {
        val holder = secondary as LoadTarget
        holder.value = (tertiary as ValueLoader).load()
    }

    /**
     * Serial request processor with at most one process job running at a time. select waits either
     * for a new request, which is queued, or for the running job to finish. Cancellation ends the
     * loop quietly. Any other error is logged, handed to finish and rethrown. finish receives null
     * otherwise.
     */
    private suspend fun runRequestLoop(scope: CoroutineScope): Any? {
        val loop = tertiary as RequestLoop
        val queue = loop.queue
        var active: Job? = null
        var error: Throwable? = null
        while (scope.isActive) {
            try {
                select<Unit> {
                    loop.requests.onReceive { queue.addLast(it) }
                    // onJoin is registered only while a job is running. With no job, select waits
                    // on requests alone.
                    active?.onJoin { active = null }
                }
            } catch (e: CancellationException) {
                break
            } catch (e: Throwable) {
                Log.e("CXCP", "Encountered exception during processing", e)
                error = e
                break
            }
            // Example: while job a runs, b and c arrive, giving a queue of [b, c]. When a joins, b
            // starts and c waits for b.
            if (queue.isNotEmpty() && active == null) {
                val next = queue.first()
                val job = scope.async { loop.process(next) }
                // A job started in an already cancelled scope is cancelled at once. The request
                // then stays at the head of the queue and the loop ends.
                if (job.isCancelled) {
                    next.toString()
                    break
                }
                queue.removeFirst()
                active = job
            }
        }
        loop.finish(error)
        if (error != null) throw error
        return null
    }

    private suspend fun runTask(scope: CoroutineScope): Any? {
        val runner = secondary as RequestRunner
        val request = tertiary as TaskRequest
        // execute runs in the context the runner's owner provides. await rethrows its failure to
        // the caller.
        val deferred = scope.async(runner.owner.contextProvider.value) { runner.execute(request) }
        return deferred.await()
    }

    private suspend fun runCallback(scope: CoroutineScope) {
        (secondary as ScopedCallback).invoke(scope, tertiary as CallbackPayload)
    }

    /**
     * runCatching also catches CancellationException, so a cancelled block rejects the slot rather
     * than propagating. A null result resolves the slot with null.
     */
    private suspend fun completeWithResult(scope: CoroutineScope) {
        val slot = secondary as ResultSlot
        @Suppress("UNCHECKED_CAST")
        val block = tertiary as suspend (CoroutineScope) -> Any?
        val result = runCatching { block(scope) }
        val error = result.exceptionOrNull()
        if (error == null) {
            slot.resolve(result.getOrNull())
        } else {
            slot.reject(error)
        }
    }

    private suspend fun runBound(scope: SessionScope) {
        val action = secondary as SessionAction
        action.invoke(SessionBinding(scope, tertiary as SessionHost, 0))
    }

    private suspend fun runInSession(context: SessionContext) {
        val host = secondary as SessionHost
        // The context is set before the block runs, so the block sees the session it was called
        // with.
        host.context = context
        @Suppress("UNCHECKED_CAST")
        val block = tertiary as suspend (SessionScope) -> Any?
        block(host.scope)
    }

    /**
     * Every change read from the source reaches the sink together with this scope. collect keeps
     * this coroutine suspended until the change flow ends or the coroutine is cancelled.
     */
    private suspend fun forwardChanges(scope: CoroutineScope) {
        val source = secondary as StateSource
        val changes = observeChanges { source.read() }
        val sink = tertiary as ValueSink
        changes.collect { sink.onChanged(scope, it) }
    }

    /**
     * Without an extra context, values are collected directly. Otherwise collection and sending
     * run inside withContext(context).
     */
    private suspend fun forwardValues(producer: ChannelProducer) {
        val source = tertiary as ValueStream
        val context = secondary as CoroutineContext
        if (context == EmptyCoroutineContext) {
            source.collect { producer.send(it) }
        } else {
            withContext(context) { source.collect { producer.send(it) } }
        }
    }

    /**
     * Discards every queued item while holding the mutex. lock sits outside the try, so a
     * cancelled lock attempt has nothing to unlock.
     */
    private suspend fun drainPending() {
        val pending = tertiary as PendingQueue
        val mutex = pending.mutex
        mutex.lock()
        try {
            while (!pending.items.isEmpty()) {
                pending.items.poll()
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Hands the handler the change's position, wrapped as a PointerOffset.
     */
    private suspend fun dispatchPress() {
        @Suppress("UNCHECKED_CAST")
        val handler = primary as suspend (PressHandlerScope, PointerOffset) -> Any?
        val scope = secondary as PressHandlerScope
        handler(scope, PointerOffset((tertiary as PointerChange).position))
    }

    /**
     * The block starts only after the gate's await returns. If cancelled while waiting, the block
     * never runs.
     */
    private suspend fun runAfterStart(scope: CoroutineScope) {
        (secondary as StartGate).await()
        @Suppress("UNCHECKED_CAST")
        val block = tertiary as suspend (CoroutineScope) -> Any?
        block(scope)
    }

    /**
     * afterRun runs exactly once on both paths, including when beforeRun itself throws. The error
     * is then rethrown.
     */
    private suspend fun runHostTask() {
        val host = secondary as LifecycleHost
        try {
            host.beforeRun?.invoke()
            (tertiary as HostTask).run(host)
        } catch (e: Throwable) {
            host.afterRun?.invoke()
            throw e
        }
        host.afterRun?.invoke()
    }

    /**
     * Returns at once inside a transaction. syncLock is held for the whole pass, stateLock only
     * while the ops are computed. Example: refCounts [2, 0] with observed [false, true] gives
     * [ADD, REMOVE], and observed becomes [true, false].
     */
    private suspend fun syncObservedTables(connection: SyncConnection) {
        if (connection.inTransaction()) return
        val host = tertiary as TableSyncHost
        val states = host.tableStates
        val lock = states.syncLock
        lock.lock()
        try {
            states.isSyncing = true
            // Work out which tables changed between observed and not observed.
            val ops = states.stateLock.withLock {
                if (states.needsSync) {
                    // needsSync is cleared even when no table turns out to have changed.
                    states.needsSync = false
                    val count = states.refCounts.size
                    val result = arrayOfNulls<TableObserveOp>(count)
                    var changed = false
                    for (i in 0 until count) {
                        val observed = states.refCounts[i] > 0L
                        val op = if (observed != states.observed[i]) {
                            states.observed[i] = observed
                            changed = true
                            if (observed) TableObserveOp.ADD else TableObserveOp.REMOVE
                        } else {
                            TableObserveOp.NO_OP
                        }
                        result[i] = op
                    }
                    // Returns null when no entry flipped, so nothing is written to the database.
                    if (changed) result else null
                } else {
                    null
                }
            }
            try {
                if (ops != null && ops.isNotEmpty()) {
                    connection.withTransaction(TransactionMode.IMMEDIATE) { host.applyOps(connection, ops) }
                }
            } finally {
                // isSyncing is reset even when the transaction throws.
                states.isSyncing = false
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Order: the PIN is saved, the error is cleared and the status is set, then the cloud push is
     * scheduled.
     */
    private suspend fun applyParentalPin(pin: String) {
        val viewModel = primary as LiveTvViewModel
        viewModel.preferences.updateParentalPin(pin)
        val strings = tertiary as AppContext
        viewModel.uiState.update { it.copy(pinError = null, statusMessage = strings.pinUpdated) }
        // The profile with the new PIN is pushed to the cloud after 1200 ms.
        viewModel.pushProfileAfterPinChange(1200L)
    }

    private suspend fun resolvePlayback(item: PlaybackRequest) {
        val viewModel = primary as LiveTvViewModel
        val url = viewModel.repository.resolvePlaybackUrl(secondary as PlaylistEntity, item)
        val current = viewModel.uiState.value
        // Playback starts only if this item is still the active one and no sync is running. If the
        // user has moved on, the resolved URL is dropped.
        if (current.isPlaying && current.activePlayback?.id == item.id && !current.isSyncing) {
            viewModel.player.startPlayback(item, current.settings, url)
        }
    }

    /**
     * A failed or null fetch returns silently. Otherwise the hub is stored, a match sync may be
     * launched on IO, and at most one reminder fires per call.
     */
    private suspend fun refreshLiveHub(scope: CoroutineScope) {
        val viewModel = secondary as LiveTvViewModel
        val firedKeys = viewModel.firedReminderKeys
        val uiState = viewModel.uiState
        val query = tertiary as String
        val hub = runCatching { HomeLiveHubClient.fetchLiveHub(query) }.getOrNull() ?: return
        uiState.update { it.copy(liveHub = hub) }
        val playlist = uiState.value.activePlaylist
        // uiState.value is reread each time, so every check sees the latest state.
        if (playlist != null && !uiState.value.isSyncing && hub.matches.isNotEmpty()) {
            val alertsEnabled = uiState.value.matchAlertsEnabled
            val playlistId = playlist.id
            scope.launch(Dispatchers.IO) { viewModel.syncLiveMatches(hub, playlistId, alertsEnabled) }
        }
        val reminders = uiState.value.reminders
        if (reminders.isEmpty()) return
        // First live match that has a pending reminder not yet fired.
        val match = hub.matches.firstOrNull {
            it.isLive && reminders.containsKey(it.reminderKey()) && !firedKeys.contains(it.reminderKey())
        }
        val reminder = if (match != null) reminders[match.reminderKey()] else null
        if (reminder != null) {
            // The key is marked as fired before anything else, so later refreshes skip it even if
            // a step below fails.
            firedKeys.add(reminder.reminderKey)
            ReminderNotifier.cancel(viewModel.application, reminder.reminderKey)
            // The removal works on a copy. The copy is both saved and written back into the UI
            // state below.
            val remaining = reminders.toMutableMap()
            remaining.remove(reminder.reminderKey)
            ReminderNotifier.persist(viewModel.application, remaining.values)
            ReminderNotifier.show(
                viewModel.application,
                reminder.reminderKey,
                reminder.playlistId,
                reminder.channelStreamId,
                reminder.channelName,
                reminder.programTitle
            )
            viewModel.onReminderTriggered()
            uiState.update { it.copy(reminders = remaining, activeReminder = reminder) }
            // Launched in the caller's scope, so cancelling that scope also drops the banner
            // clearing.
            scope.launch { viewModel.announceReminder(reminder) }
        }
    }
}

// The app's names for what the reconstruction calls the live-TV view model, the multi-view controller and
// their members (kinds 1, 2, 3, 19, 20 and the default kind).
private typealias LiveTvViewModel = MainViewModel
private typealias MultiviewController = MultiViewController
private typealias FocusHandle = FocusRequester
private typealias ObservableValue<T> = androidx.compose.runtime.State<T>

private fun tryRequestFocus(focus: FocusRequester): Boolean = ClickableModifiers.tryRequestFocus(focus)

/** A released controller ignores layout requests, as setActivePlayer does while frozen. */
private val MultiViewController.isReleased: Boolean get() = frozen
/**
 * Reads and writes the controller's activeIndex directly.
 */
private var MultiViewController.focusedSlot: Int
    get() = activeIndex
    set(value) { activeIndex = value }
private val MultiViewController.slotChannels: Array<LiveChannelEntity?> get() = channels
private val MultiViewController.slotProfiles: Array<BufferProfile?> get() = profiles
/** Cleared for a fresh source, so a playback error may retry it once again (restartWithFallback). */
private val MultiViewController.slotReady: BooleanArray get() = loading
private val MultiViewController.slotUrls: Array<String> get() = urls
private fun MultiViewController.releaseSlot(slot: Int) = MultiViewController.releasePlayer(this, slot)
private fun MultiViewController.createPlayer(slot: Int, profile: BufferProfile) = MultiViewController.createPlayer(this, slot, profile)
private fun MultiViewController.attachListener(slot: Int, update: (ChannelState) -> ChannelState) = updateState(slot, update)
private fun MultiViewController.buildMediaSource(channel: LiveChannelEntity, url: String, profile: BufferProfile): MediaSource =
    createMediaSource2(channel, url, profile)
private fun MultiViewController.refreshSlots() = MultiViewController.publishPlayers(this)

/** The slot's state while its new channel loads. */
private class SlotListener(private val slot: Int, private val channel: LiveChannelEntity) : (ChannelState) -> ChannelState {
    // Ignores the incoming state and always returns a buffering state for this slot and channel.
    override fun invoke(state: ChannelState): ChannelState = ChannelState(slot, channel, buffering = true)
}

/** The PIN step's result: its error goes to the banner, the status to the PIN status line. */
private fun SelsaRaUiState.copy(pinError: String?, statusMessage: String?): SelsaRaUiState =
    copy(errorBanner = pinError, statusMessage = statusMessage)

/** After a PIN change the profile is pushed to the cloud after [delayMs], as persistOrCommitPin does. */
private fun MainViewModel.pushProfileAfterPinChange(delayMs: Long) = scheduleProfilePush(delayMs)

/**
 * Only reorders the arguments for the repository call.
 */
private suspend fun IptvRepository.resolvePlaybackUrl(playlist: PlaylistEntity, item: PlaybackRequest): String =
    resolvePlaybackUrl(item, playlist)

/**
 * Playing means that some activePlayback is set.
 */
private val SelsaRaUiState.isPlaying: Boolean get() = activePlayback != null

/** Reminders fire in-app and post their notification through EpgReminderScheduler, as the reminder loop does. */
private val MainViewModel.firedReminderKeys: MutableSet<String> get() = deletedIds
private val MainViewModel.application: SelsaRaApplication get() = app
private fun MainViewModel.onReminderTriggered() = playAlarmTone()

/** The banner of a triggered reminder clears after 32 s unless a newer one replaced it (PollingTask's loop). */
private suspend fun MainViewModel.announceReminder(reminder: EpgProgramReminder) {
    // The check happens inside update, so it is made against the state current at that moment, not
    // the state from 32 s earlier.
    delay(32_000L)
    uiState.update { current ->
        if (current.triggeredEpgReminder?.reminderKey == reminder.reminderKey) current.copy(activeReminder = null) else current
    }
}

/** Alerts for matches are on while any reminder is set. */
private val SelsaRaUiState.matchAlertsEnabled: Boolean get() = epgReminders.isNotEmpty()

/**
 * The app keeps no per-match state to sync: a match's channels are looked up when it is opened
 * (loadSportMatchStreams), so nothing is done here.
 */
@Suppress("UNUSED_PARAMETER")
private fun MainViewModel.syncLiveMatches(hub: com.selsara.app.data.remote.HomeLiveHubData, playlistId: Long, alertsEnabled: Boolean) = Unit

/**
 * Forwards each call unchanged to EpgReminderScheduler, using the application context passed in.
 */
private object ReminderNotifier {
    fun cancel(context: android.content.Context, key: String) = EpgReminderScheduler.cancelReminder(context, key)
    fun persist(context: android.content.Context, reminders: Collection<EpgProgramReminder>) =
        EpgReminderScheduler.saveReminders(context, reminders)
    fun show(context: android.content.Context, key: String, playlistId: Long, streamId: String, channelName: String, programTitle: String) =
        EpgReminderScheduler.showReminderNotification(context, key, playlistId, streamId, channelName, programTitle)
}
