/*
 * Packs five coroutine bodies into one SuspendLambda, chosen by resumeKind: resolving playback
 * through the repository, loading playback and caching its outcome, timing when transient playback
 * chrome is shown or hidden, re-emitting a snapshot-reading block's value when the state it read
 * changes, and emitting the animator duration scale whenever a content observer signals. Each
 * constructor stores its captured values in the shared slot fields and fixes resumeKind. create
 * copies those slots into a fresh instance bound to the given completion, and invoke runs
 * invokeSuspend on that copy. invokeSuspend moves label from 0 to 1 on first entry and starts the
 * chosen body through callSuspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.core

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.StreamTelemetry
import java.lang.ref.WeakReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Coroutine body shared by several suspend lambdas; [resumeKind] selects which body runs. */
class PlaybackSuspendLambda : SuspendLambda, Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Set by the constructor that was used: 0 resolve, 1 load, 2 chrome timing, 3 snapshot block,
     * 4 content observer. Any value other than 0 to 3 takes the observer branch in create and
     * invokeSuspend.
     */
    val resumeKind: Int

    /**
     * 0 before the body starts and 1 once it has started; invokeSuspend throws for any other
     * value.
     */
    var label = 0

    /**
     * What each slot holds depends on resumeKind, so the constructor, create and invokeSuspend for
     * one kind must agree on the same slot mapping.
     */
    var slotW: Any? = null
    var slotX: Any? = null
    var slotY: Any? = null
    /**
     * Every constructor assigns this slot, which is why it can be a val; kind 3 keeps its block
     * here.
     */
    val slotZ: Any?
    var slotA: Any? = null
    var slotB: Any? = null
    var slotC: Any? = null


    /**
     * Kind 2. The body reads slotA and slotZ as Booleans, slotX as StreamTelemetry and slotY as a
     * PlaybackPhase, and it writes slotB and slotC.
     */
    constructor(
        playbackRequest: PlaybackRequest,
        availabilityStates: StateHolder,
        pipModeActive: StateHolder,
        showTransientChrome: StateHolder,
        controlsEnabled: StateHolder,
        hideJobVersion: StateHolder,
        hiddenForPip: StateHolder,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        resumeKind = 2
        slotW = playbackRequest
        slotA = availabilityStates
        slotB = pipModeActive
        slotC = showTransientChrome
        slotX = controlsEnabled
        slotY = hideJobVersion
        slotZ = hiddenForPip
    }

    /**
     * Kind 1. slotB is the key under which the load outcome is cached, and slotC, which may be
     * null, sets the active flag of the result.
     */
    constructor(
        playbackRepository: PlaybackRepository,
        mergedSettings: PlaybackConfig,
        currentUrl: Any?,
        memoryPressure: AnimationScaleSource,
        contentRevision: AlignmentConstants,
        playbackSessionStore: CacheKey,
        audioFocusCoordinator: PlayerState?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        resumeKind = 1
        slotW = playbackRepository
        slotX = mergedSettings
        slotY = currentUrl
        slotA = memoryPressure
        slotZ = contentRevision
        slotB = playbackSessionStore
        slotC = audioFocusCoordinator
    }

    /**
     * Kind 0. The three Ref.ObjectRef holders are kept as references and their elements are read
     * only when the body starts, so writes made to them before then are seen.
     */
    constructor(
        playbackRepository: PlaybackRepository,
        currentAudioSettings: Ref.ObjectRef<*>,
        currentDisplaySettings: Ref.ObjectRef<*>,
        mergedSettings: PlaybackConfig,
        currentUrl: Any?,
        currentThermalState: Ref.ObjectRef<*>,
        contentRevision: AlignmentConstants,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        resumeKind = 0
        slotW = playbackRepository
        slotA = currentAudioSettings
        slotB = currentDisplaySettings
        slotX = mergedSettings
        slotY = currentUrl
        slotC = currentThermalState
        slotZ = contentRevision
    }

    /**
     * Kind 3 stores only the block; its FlowCollector arrives as the value passed to create and is
     * placed in slotX.
     */
    constructor(block: () -> Any?, completion: Continuation<Any?>?) : super(2, completion) {
        resumeKind = 3
        slotZ = block
    }

    /**
     * Kind 4. The collector also comes through create, into slotY, and appContext is used only to
     * read the setting.
     */
    constructor(
        contentResolver: ContentResolver,
        uri: Uri,
        contentObserver: ContentObserverFactory,
        changes: Channel<*>,
        appContext: Context,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        resumeKind = 4
        slotA = contentResolver
        slotB = uri
        slotC = contentObserver
        slotX = changes
        slotZ = appContext
    }

    /**
     * Builds a new instance with label 0 from this one's slots, so every invoke runs a fresh body.
     * For kinds 3 and 4 the incoming value is the collector; kinds 0 to 2 ignore it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Any?>
        @Suppress("UNCHECKED_CAST")
        return when (resumeKind) {
            0 -> PlaybackSuspendLambda(
                slotW as PlaybackRepository,
                slotA as Ref.ObjectRef<*>,
                slotB as Ref.ObjectRef<*>,
                slotX as PlaybackConfig,
                slotY,
                slotC as Ref.ObjectRef<*>,
                slotZ as AlignmentConstants,
                continuation,
            )
            1 -> PlaybackSuspendLambda(
                slotW as PlaybackRepository,
                slotX as PlaybackConfig,
                slotY,
                slotA as AnimationScaleSource,
                slotZ as AlignmentConstants,
                slotB as CacheKey,
                slotC as PlayerState?,
                continuation,
            )
            2 -> PlaybackSuspendLambda(
                slotW as PlaybackRequest,
                slotA as StateHolder,
                slotB as StateHolder,
                slotC as StateHolder,
                slotX as StateHolder,
                slotY as StateHolder,
                slotZ as StateHolder,
                continuation,
            )
            3 -> PlaybackSuspendLambda(slotZ as () -> Any?, continuation).also { it.slotX = value }
            else -> PlaybackSuspendLambda(
                slotA as ContentResolver,
                slotB as Uri,
                slotC as ContentObserverFactory,
                slotX as Channel<*>,
                slotZ as Context,
                continuation,
            ).also { it.slotY = value }
        }
    }

    /**
     * Kind 3 always reports COROUTINE_SUSPENDED and discards what the body call returned, because
     * its endless loop ends only by an exception. The other kinds return either the direct result
     * or COROUTINE_SUSPENDED.
     */
    override fun invoke(value: Any?, completion: Continuation<Any?>): Any? =
        when (resumeKind) {
            3 -> {
                (create(value, completion) as PlaybackSuspendLambda).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> (create(value, completion) as PlaybackSuspendLambda).invokeSuspend(Result.success(Unit))
        }

    /** Runs [body] with this lambda as its continuation; returns its result or [COROUTINE_SUSPENDED]. */
    private fun callSuspending(body: suspend () -> Any?): Any? =
        body.startCoroutineUninterceptedOrReturn(this)

    @Suppress("UNCHECKED_CAST")
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The body is started once; a later resume only hands its outcome on.
        when (label) {
            0 -> label = 1
            // On resume after a suspension, a failed result is rethrown here rather than returned.
            1 -> return result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return when (resumeKind) {
            // The holders are read here, on first entry, so the repository receives their current
            // elements, and any of them may be null.
            0 -> {
            val playbackRepository = slotW as PlaybackRepository
            val audioSettings = (slotA as Ref.ObjectRef<*>).element as AudioSettings?
            val displaySettings = (slotB as Ref.ObjectRef<*>).element as DisplaySettings?
            val mergedSettings = slotX as PlaybackConfig
            val currentUrl = slotY
            val thermalState = (slotC as Ref.ObjectRef<*>).element as AnimationScaleSource?
            val contentRevision = slotZ as AlignmentConstants
            callSuspending {
                playbackRepository.resolvePlayback(
                    audioSettings,
                    displaySettings,
                    mergedSettings,
                    currentUrl,
                    thermalState,
                    contentRevision,
                )
            }
            }
            1 -> callSuspending {
            val playbackRepository = slotW as PlaybackRepository
            val mergedSettings = slotX as PlaybackConfig
            val currentUrl = slotY
            val memoryPressure = slotA as AnimationScaleSource
            val contentRevision = slotZ as AlignmentConstants
            // loadPlayback runs first, so the registry step and the cache store happen only if it
            // completes without throwing.
            val outcome = playbackRepository.loadPlayback(mergedSettings, currentUrl, memoryPressure, contentRevision)

            // Registers the component callbacks while their owner is alive, shuts them down otherwise.
            val registry = playbackRepository.callbacksRegistry
            // Locking the registry keeps the owner check, the context assignment and the
            // registration together. The context is set before registering, so a later pass sees
            // it as non-null and does not register the callbacks a second time.
            synchronized(registry) {
                val owner = (registry.ownerRef as WeakReference<*>).get() as CallbacksOwner?
                if (owner != null) {
                    if (registry.context as Context? == null) {
                        val context = owner.config.context
                        registry.context = context
                        context.registerComponentCallbacks(registry.callbacks as AppComponentCallbacks)
                    }
                } else {
                    // If the weak reference has been cleared, the registry is shut down instead.
                    registry.shutdown()
                }
            }

            // The Boolean returned by the store decides whether the key goes into the result;
            // false leaves that field null.
            val stored = playbackRepository.cacheStore.store(slotB as CacheKey, mergedSettings, outcome)
            val playbackSessionStore = slotB as CacheKey
            val audioFocusCoordinator = slotC as PlayerState?
            val isActive = audioFocusCoordinator != null && audioFocusCoordinator.isActive
            LoadSuccess(
                outcome.payload,
                mergedSettings,
                outcome.origin,
                if (stored) playbackSessionStore else null,
                outcome.sourceKey,
                outcome.isSampled,
                isActive,
            )
            }
            2 -> callSuspending {
            val request = slotW as PlaybackRequest
            val pan = slotY as StateHolder
            val playPause = slotX as StateHolder
            val playPause1 = slotB as StateHolder
            val pan1 = slotA as StateHolder
            val showChrome = slotC as StateHolder
            when {
                // The first matching case wins. When pan1 is true, playPause1 becomes true and
                // showChrome false. pan1 is cleared after 4,500 ms only if the telemetry reports
                // playing, the phase is NONE, the slotZ flag is false and there is no error text.
                pan1.value as Boolean -> {
                    playPause1.value = true
                    showChrome.value = false
                    if ((playPause.value as StreamTelemetry).isPlaying && pan.value == PlaybackPhase.NONE &&
                        !((slotZ as StateHolder).value as Boolean) && (playPause.value as StreamTelemetry).errorText == null
                    ) {
                        delay(4_500L)
                        pan1.value = false
                    }
                }
                // Otherwise, for a live request that is not catch-up, in phase NONE, with
                // playPause1 already true, the chrome shows for 10,600 ms and then hides. If the
                // coroutine is cancelled during the delay, showChrome stays true.
                playPause1.value as Boolean &&
                    request.isLive && !request.isCatchup && pan.value == PlaybackPhase.NONE -> {
                    showChrome.value = true
                    delay(10_600L)
                    showChrome.value = false
                }
            }
            Unit
            }
            3 -> callSuspending {
                // Emits the block's value, then again whenever an applied snapshot changes a state it read.
                val feed = slotX as FlowCollector<Any?>
                val readSet = MutableScatterSet<Any>()
                // Collects each state object the block reads inside the snapshot. The set is
                // cleared before every re-run, so it holds only the reads of the latest run.
                val readObserver: (Any) -> Unit = { readSet.add(it) }
                // With unlimited capacity, trySend in the apply observer never suspends and never
                // drops a change set while the channel is open.
                val callbackEvents = Channel<Set<Any>>(Channel.UNLIMITED)
                // The observer is registered before the first run, so a change applied between
                // that run and the first receive still arrives.
                val cancelForwarding = Snapshot.registerApplyObserver { changed, _ ->
                    callbackEvents.trySend(changed)
                }
                try {
                    val block = slotZ as () -> Any?
                    val firstSnapshot = Snapshot.takeSnapshot(readObserver)
                    // The snapshot is disposed even if the block throws; that exception then ends
                    // the flow, and the outer finally unregisters the observer.
                    var seen = try {
                        firstSnapshot.enter(block)
                    } finally {
                        firstSnapshot.dispose()
                    }
                    feed.emit(seen)
                    while (true) {
                        var found = false
                        // Waits for one change set, then drains any already queued, so a burst of
                        // applies causes at most one re-run. For example, three queued sets where
                        // only the second touches a recorded object give found true and a single
                        // re-run.
                        var changedObjects = callbackEvents.receive()
                        while (true) {
                            found = found || readSet.any { it in changedObjects }
                            changedObjects = callbackEvents.tryReceive().getOrNull() ?: break
                        }
                        if (found) {
                            readSet.clear()
                            val snapshot = Snapshot.takeSnapshot(readObserver)
                            val event = try {
                                snapshot.enter(slotZ as () -> Any?)
                            } finally {
                                snapshot.dispose()
                            }
                            // Results are compared with equals, so an equal result is not emitted
                            // again and collectors see only distinct consecutive values.
                            if (event != seen) {
                                feed.emit(event)
                                seen = event
                            }
                        }
                    }
                } finally {
                    // Runs on cancellation or failure, which are the only ways out of the loop.
                    cancelForwarding.dispose()
                }
            }
            else -> callSuspending {
            val playbackContentObserver = slotC as ContentObserverFactory
            val batteryAnimatorScaleSource = slotA as ContentResolver
            // With notifyForDescendants false, only changes to this exact Uri are reported.
            batteryAnimatorScaleSource.registerContentObserver(
                slotB as Uri,
                /* notifyForDescendants: */ false,
                playbackContentObserver
            )
            try {
                // Each channel element is only a signal: its value is discarded and the setting is
                // read fresh. hasNext suspends while the channel is empty and returns false once
                // it is closed, and nothing is emitted before the first element.
                val updates = (slotX as Channel<*>).iterator()
                while (updates.hasNext()) {
                    updates.next()
                    // Uses 1.0 when the setting is absent.
                    val scale: Float = Settings.Global.getFloat(
                        /* cr = */
                        (slotZ as Context).contentResolver,
                        /* name = */ "animator_duration_scale",
                        /* def = */ 1.0f
                    )
                    (slotY as FlowCollector<Any?>).emit(scale)
                }
            } finally {
                // Runs in finally, so the observer is removed when the channel closes, on
                // cancellation, or when emit throws.
                batteryAnimatorScaleSource.unregisterContentObserver(playbackContentObserver)
            }
            Unit
            }
        }
    }
}
