/*
 * Runs one of twelve coroutine bodies inside a single suspend-lambda class, picked by the integer
 * kind fixed at construction. Each body is a resumable state machine. resumeLabel records which
 * suspension point was reached, and the saved* slots carry captured values and live locals across
 * each suspension. Bodies often rearrange those slots just before suspending. Callers enter
 * through invoke: it calls create to copy the captured slots into a fresh instance bound to the
 * new completion, then calls invokeSuspend, which dispatches on kind. The bodies cover channel
 * handling, focus retries, mutex-guarded blocks, image fetching, lifecycle-bound repetition,
 * camera session and surface setup, gestures, episode downloads and recomposer startup.
 */
package app.core

import android.util.Log
import android.view.Surface
import android.view.View
import androidx.compose.ui.focus.FocusRequester
import androidx.lifecycle.Lifecycle
import app.core.BaseSuspendLambda as SuspendLambda
import com.selsara.app.data.model.EpisodeItem
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesEntity
import java.util.Objects
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend block that runs one of several coroutine tasks, chosen by [kind].
 * Values captured by a task and locals kept across suspension points live in the saved* slots.
 */
class SuspendJob(
    var savedFirst: Any?,
    var savedSecond: Any?,
    var savedThird: Any?,
    var savedFourth: Any?,
    val savedFifth: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), ComposeFunction2 {

    /**
     * Starts at 0 before the first run. Each body sets it to the number of the next suspension
     * point just before suspending. A value a body does not expect makes it throw the "resume
     * before invoke" error.
     */
    var resumeLabel = 0
    /**
     * Extra slot. create stores the invoke argument here for kinds 0, 4, 8, 10 and 11, and kinds 1
     * and 9 keep their map or playlist entity here.
     */
    var savedSixth: Any? = null

    /**
     * Fills slots two through five in order and leaves savedFirst null; create uses it for kinds
     * 0, 4 and 5.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : this(null, first, second, third, fourth, completion, kind)

    /**
     * Parameters land out of order: counter goes to savedSecond, readyState to savedThird,
     * enabledState to savedFourth and screenState to savedFifth. runMapSelection reads exactly
     * this layout.
     */
    constructor(
        targets: Map<*, *>,
        counter: IntState,
        enabledState: StateValue,
        screenState: StateValue,
        readyState: StateValue,
        completion: Continuation<Any?>?,
    ) : this(null, counter, readyState, enabledState, screenState, completion, 1) {
        // The focus-target map has no primary slot, so it is kept in savedSixth.
        savedSixth = targets
    }

    /**
     * Stores the mutex in savedFourth and the block in savedFifth for runSessionTask. The scope
     * the block runs in arrives later in savedThird, through create.
     */
    constructor(mutex: PriorityMutex, block: UnaryBlock, completion: Continuation<Any?>?) :
        this(null, null, null, mutex, block as SuspendLambda, completion, 2) {
        MutationPriority.Default
    }

    /**
     * Same slot layout as the PriorityMutex form, read by runMutation.
     */
    constructor(mutex: InterruptingMutex, block: UnaryBlock, completion: Continuation<Any?>?) :
        this(null, null, null, mutex, block as SuspendLambda, completion, 3) {
        InterruptPriority.Default
    }

    /**
     * Only the controller is kept, in savedFifth, where runPlaybackStop reads it.
     */
    constructor(controller: SessionController, completion: Continuation<Any?>?) :
        this(null, null, null, null, controller, completion, 7)

    /**
     * The controller goes to savedFourth and the session to savedFifth; the request parameter is
     * not stored in any slot.
     */
    constructor(
        controller: SessionController,
        session: CameraSession,
        request: PendingRequest?,
        completion: Continuation<Any?>?,
    ) : this(null, null, null, controller, session, completion, 6)

    /**
     * Lays out the download inputs: the view model in savedFirst, series in savedSecond, item in
     * savedThird, name in savedFourth, label in savedFifth and playlist entity in savedSixth.
     */
    constructor(
        pt: PairingViewModel,
        entity: PlaylistEntity,
        series: SeriesEntity,
        item: EpisodeItem,
        name: String,
        label: String,
        completion: Continuation<Any?>?,
    ) : this(pt, series, item, name, label, completion, 9) {
        savedSixth = entity
    }

    /**
     * Builds a fresh instance for one run, copying this instance's captured slots and binding it
     * to the given completion. The value argument is the receiver passed to invoke. It is stored
     * in savedSixth for kinds 0, 4, 8, 10 and 11, in savedThird for kinds 2 and 3, and dropped for
     * the rest. Any kind above 10 builds a kind 11 instance.
     */
    override fun create(value: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // savedFifth is a val, read once here and handed on for every kind.
        val captured = savedFifth
        return when (kind) {
            0 -> {
                val job = SuspendJob(savedSecond, savedThird, savedFourth, captured, completion, 0)
                job.savedSixth = value
                job
            }
            // Passes the slots back in the secondary constructor's parameter order, so the new
            // instance gets the same layout this one has.
            1 -> SuspendJob(
                savedSixth as Map<*, *>,
                savedSecond as IntState,
                savedFourth as StateValue,
                captured as StateValue,
                savedThird as StateValue,
                completion,
            )
            // For kinds 2 and 3 the receiver scope goes into savedThird, where the mutex bodies
            // read it on their first run.
            2 -> {
                MutationPriority.Default
                val job = SuspendJob(savedFourth as PriorityMutex, captured as UnaryBlock, completion)
                job.savedThird = value
                job
            }
            3 -> {
                InterruptPriority.Default
                val job = SuspendJob(savedFourth as InterruptingMutex, captured as UnaryBlock, completion)
                job.savedThird = value
                job
            }
            4 -> {
                val job = SuspendJob(savedSecond, savedThird, savedFourth, captured, completion, 4)
                job.savedSixth = value
                job
            }
            5 -> SuspendJob(savedSecond, savedThird, savedFourth, captured, completion, 5)
            // The new instance always gets a null request.
            6 -> SuspendJob(savedFourth as SessionController, captured as CameraSession, null, completion)
            7 -> SuspendJob(captured as SessionController, completion)
            8 -> {
                val job = SuspendJob(savedFirst, savedSecond, savedThird, savedFourth, captured, completion, 8)
                job.savedSixth = value
                job
            }
            9 -> SuspendJob(
                savedFirst as PairingViewModel,
                savedSixth as PlaylistEntity,
                savedSecond as SeriesEntity,
                savedThird as EpisodeItem,
                savedFourth as String,
                captured as String,
                completion,
            )
            10 -> {
                val job = SuspendJob(savedFirst, savedSecond, savedThird, savedFourth, captured, completion, 10)
                job.savedSixth = value
                job
            }
            else -> {
                val job = SuspendJob(savedFirst, savedSecond, savedThird, savedFourth, captured, completion, 11)
                job.savedSixth = value
                job
            }
        }
    }

    /**
     * Creates a fresh instance from the receiver and completion and starts it at once, with Unit
     * as the first result. Kind 4 expects an HttpResult receiver and every other kind a TaskScope.
     * Returns either the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        4 -> (create(p1 as HttpResult, p2 as Continuation<Any?>) as SuspendJob).invokeSuspend(Unit)
        else -> (create(p1 as TaskScope, p2 as Continuation<Any?>) as SuspendJob).invokeSuspend(Unit)
    }

    /**
     * Entry point and resume point for every kind. A resume calls this again with the suspended
     * call's result, and the selected body continues from resumeLabel.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0 -> runSyncLoop(result)
            1 -> runMapSelection(result)
            2 -> runSessionTask(result)
            3 -> runMutation(result)
            4 -> runFetchBody(result)
            5 -> runLifecycleWait(result)
            6 -> runPlaybackSync(result)
            7 -> runPlaybackStop(result)
            8 -> runSurfaceSetup(result)
            9 -> runEpisodeDownload(result)
            10 -> runSurfaces(result)
            else -> runViewSetup(result)
        }
    }

    /**
     * Consumes the UpdateChannel in savedSecond. For each value it launches an UpdateTask in the
     * scope from savedSixth, with the handler from savedThird and the state values from
     * savedFourth and savedFifth. It suspends only inside hasNext, keeping the iterator in
     * savedFirst and the scope in savedSixth meanwhile. Returns Unit once hasNext yields false.
     */
    private fun runSyncLoop(result: Any?): Any? {
        val source: ReceiveSource = savedSecond as UpdateChannel
        val scope: TaskScope
        val iterator: ReceiveIterator
        var hasNextResult: Any? = null
        var pending: Boolean
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            iterator = savedFirst as ReceiveIterator
            scope = savedSixth as TaskScope
            // On resume, result is hasNext's Boolean answer, passed through throwOnFailure first.
            Results.throwOnFailure(result)
            hasNextResult = result
            pending = true
        } else {
            Results.throwOnFailure(result)
            scope = savedSixth as TaskScope
            iterator = source.iterator()
            pending = false
        }
        while (true) {
            if (pending) {
                if (hasNextResult as Boolean) {
                    // Example: with A and B queued, next returns A, tryReceive takes B, and the
                    // launched task gets B. With only A queued, tryReceive yields nothing and A is
                    // used.
                    val received = iterator.next()
                    // Skip to the newest queued value, if any, before launching.
                    val latest = ReceiveResults.valueOrNull(source.tryReceive())
                    val item = latest ?: received
                    CoroutineHelpers.launch(
                        scope,
                        null,
                        null,
                        UpdateTask(item, savedThird as UpdateHandler, savedFourth as StateValue, savedFifth as StateValue, null, 1),
                        3,
                    )
                    // Goes back to calling hasNext for the next value.
                    pending = false
                    continue
                }
                return Unit
            }
            // Locals are parked before hasNext because it may suspend and later resume this method
            // at label 1.
            savedSixth = scope
            savedFirst = iterator
            resumeLabel = 1
            hasNextResult = iterator.hasNext(this)
            if (hasNextResult === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // hasNext answered without suspending, so its Boolean is handled in the same loop
            // pass.
            pending = true
        }
    }

    /**
     * Moves focus to the requester registered for the current screen in the map from savedSixth.
     * Nothing happens unless the counter in savedSecond is positive and the state in savedFourth
     * passes isEnabled. After a 16 ms delay it requests focus. If there is no target, the request
     * fails, or the state in savedThird is not ready, it waits 35 ms and requests once more,
     * ignoring the outcome.
     */
    private fun runMapSelection(result: Any?): Any? {
        val targets = savedSixth as Map<*, *>
        var target: FocusRequester?
        if (resumeLabel != 0) {
            if (resumeLabel != 1 && resumeLabel != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Both resume points rebuild the target from savedFirst. Label 1 falls into the first
            // attempt; label 2 skips straight to the final request.
            target = savedFirst as FocusRequester?
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            val counter = savedSecond as IntState
            StateChecks.DEFAULT
            if (counter.intValue() <= 0 || !StateChecks.isEnabled(savedFourth as StateValue)) {
                return Unit
            }
            // The screen read from savedFifth picks the target. A screen missing from the map
            // falls back to Screen.HOME, and the target stays null if HOME is absent as well.
            target = targets[(savedFifth as StateValue).getValue() as Screen] as FocusRequester?
            if (target == null) {
                target = targets[Screen.HOME] as FocusRequester?
            }
            // Saved before the delay because the local does not survive suspension.
            savedFirst = target
            resumeLabel = 1
            if (CoroutineHelpers.delay(16L, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // A resume at label 2 has already made the first attempt, so only the final request below
        // runs.
        if (resumeLabel != 2) {
            // Returning early needs all three: a target, a successful request and a ready state.
            // Anything less leads to the retry.
            if (target != null && FocusRequests.tryRequest(target) && StateChecks.isReady(savedThird as StateValue)) {
                return Unit
            }
            savedFirst = target
            resumeLabel = 2
            if (CoroutineHelpers.delay(35L, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        if (target != null) {
            FocusRequests.tryRequest(target)
        }
        return Unit
    }

    /**
     * Runs the block from savedFifth under a PriorityMutex at default priority. It registers a
     * Mutator bound to the scope's Job through tryMutate, then suspends on the mutex's lock. After
     * running the block it clears the mutex's current mutator and unlocks, on success and on
     * failure alike. The block's value is returned.
     */
    private fun runSessionTask(result: Any?): Any? {
        var mutex = savedFourth as PriorityMutex
        val lock: SuspendMutex
        val mutator: Mutator
        var block: Any? = null
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                if (resumeLabel != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 2 means the block itself suspended. The block reference is no longer
                // needed, so only the mutex, lock and mutator are restored.
                mutex = savedSixth as PriorityMutex
                lock = savedFirst as SuspendMutex
                mutator = savedThird as Mutator
            } else {
                // Label 1 means acquiring the lock suspended. The block is still needed and comes
                // back from savedSixth.
                mutex = savedSecond as PriorityMutex
                block = savedSixth
                lock = savedFirst as SuspendMutex
                mutator = savedThird as Mutator
                Results.throwOnFailure(result)
            }
        } else {
            Results.throwOnFailure(result)
            val scope = savedThird as TaskScope
            val priority = MutationPriority.Default
            // The scope must carry a Job; the !! throws if it does not.
            val job = scope.coroutineContext().get(ContextKeys.JOB)!!
            mutator = Mutator(priority, job as TaskJob)
            PriorityMutex.tryMutate(mutex, mutator)
            val mutexLock = mutex.lock
            lock = mutexLock
            block = savedFifth as SuspendLambda
            // Everything needed after locking is parked before lock() can suspend.
            savedThird = mutator
            savedFirst = lock
            savedSixth = block
            savedSecond = mutex
            resumeLabel = 1
            if (mutexLock.lock(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val outcome: Any?
        try {
            if (resumeLabel == 2) {
                Results.throwOnFailure(result)
                outcome = result
            } else {
                // Slots are re-parked in the label 2 layout, with savedSecond cleared, before the
                // block runs and possibly suspends.
                savedThird = mutator
                savedFirst = lock
                savedSixth = mutex
                savedSecond = null
                resumeLabel = 2
                // The block gets this instance as its continuation. If it suspends, it later
                // resumes here at label 2 with its value as result.
                outcome = (block as UnaryBlock).invoke(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        } catch (e: Throwable) {
            // Clears current only while it still holds this mutator. If another mutator has
            // replaced it, the loop ends and leaves that one installed.
            try {
                val current = mutex.current
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
            } catch (cleanupError: Throwable) {
                // The lock is released even if clearing throws, and the cleanup error then
                // replaces the original one.
                lock.unlock(null)
                throw cleanupError
            }
            lock.unlock(null)
            throw e
        }
        // The success path runs the same conditional clear. unlock always follows, and an error
        // here is rethrown after unlocking.
        try {
            val current = mutex.current
            do {
                if (current.compareAndSet(mutator, null)) {
                    break
                }
            } while (current.get() === mutator)
        } catch (e: Throwable) {
            lock.unlock(null)
            throw e
        }
        lock.unlock(null)
        return outcome
    }

    /**
     * Works like runSessionTask but for an InterruptingMutex. Instead of calling tryMutate, it
     * installs its Mutation in the mutex's current slot with compare-and-set. It cancels the job
     * of any Mutation it displaced, using MutationInterruptedException. It then locks, runs the
     * block from savedFifth, and clears current and unlocks on both success and failure.
     */
    private fun runMutation(result: Any?): Any? {
        var mutex = savedFourth as InterruptingMutex
        lateinit var lock: SuspendMutex
        val mutation: Mutation
        var block: Any? = null
        if (resumeLabel == 0) {
            Results.throwOnFailure(result)
            val scope = savedThird as TaskScope
            InterruptPriority.Default
            val job = scope.coroutineContext().get(ContextKeys.JOB)!!
            mutation = Mutation(job as TaskJob)
            val current = mutex.current
            // The outer loop rereads the current mutation whenever the inner compare-and-set fails
            // because another caller installed a different value.
            acquire@ while (true) {
                val previous = current.get() as Mutation?
                if (previous != null) {
                    val priority = InterruptPriority.Default
                    if (priority.compareTo(priority) < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                }
                do {
                    // Winning the swap makes this mutation current. Only then is the previous one
                    // cancelled, so the single holder it replaced is the one interrupted.
                    if (current.compareAndSet(previous, mutation)) {
                        if (previous != null) {
                            previous.job.cancel(MutationInterruptedException("Mutation interrupted"))
                        }
                        val mutexLock = mutex.lock
                        lock = mutexLock
                        block = savedFifth as SuspendLambda
                        savedThird = mutation
                        savedFirst = lock
                        savedSixth = block
                        savedSecond = mutex
                        resumeLabel = 1
                        // If lock() suspends, the method resumes at label 1 with the block still
                        // in savedSixth.
                        if (mutexLock.lock(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        break@acquire
                    }
                } while (current.get() === previous)
            }
        } else {
            if (resumeLabel != 1) {
                if (resumeLabel != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 2 resumes after the block suspended, with the block's value in result.
                mutex = savedSixth as InterruptingMutex
                lock = savedFirst as SuspendMutex
                mutation = savedThird as Mutation
            } else {
                mutex = savedSecond as InterruptingMutex
                block = savedSixth
                lock = savedFirst as SuspendMutex
                mutation = savedThird as Mutation
                Results.throwOnFailure(result)
            }
        }
        val outcome: Any?
        try {
            if (resumeLabel == 2) {
                Results.throwOnFailure(result)
                outcome = result
            } else {
                savedThird = mutation
                savedFirst = lock
                savedSixth = mutex
                savedSecond = null
                resumeLabel = 2
                outcome = (block as UnaryBlock).invoke(this)
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        } catch (e: Throwable) {
            // Clears current only while it still holds this mutation, so a newer mutation that
            // interrupted this one stays installed.
            try {
                val current = mutex.current
                while (!current.compareAndSet(mutation, null) && current.get() === mutation) {
                }
            } catch (cleanupError: Throwable) {
                lock.unlock(null)
                throw cleanupError
            }
            lock.unlock(null)
            throw e
        }
        // The success path runs the same conditional clear, then unlocks and returns the block's
        // value.
        try {
            val current = mutex.current
            do {
                if (current.compareAndSet(mutation, null)) {
                    break
                }
            } while (current.get() === mutation)
        } catch (e: Throwable) {
            lock.unlock(null)
            throw e
        }
        lock.unlock(null)
        return outcome
    }

    /**
     * Turns an HTTP response into an image FetchResult. It first passes the response, current
     * snapshot and cached response to ImageDownloader.writeToCache, and stores the returned value
     * in snapshotRef. If that gives a snapshot, the image is served from it with the rebuilt
     * response's content type. Otherwise the body is read into a buffer, which becomes the source
     * if it is non-empty. An empty buffer gives null.
     */
    private fun runFetchBody(result: Any?): Any? {
        val responseRef = savedFourth as ValueRef
        val snapshotRef = savedSecond as ValueRef
        val downloader = savedThird as ImageDownloader
        val url = downloader.url
        val response = savedSixth as HttpResult
        // Label 2 is the body read; labels 0 and 1 share the cache-write path.
        val buffered: Any?
        if (resumeLabel != 0 && resumeLabel != 1) {
            if (resumeLabel != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Results.throwOnFailure(result)
            buffered = result
        } else {
            val written: Any?
            val target: ValueRef
            if (resumeLabel != 0) {
                target = savedFirst as ValueRef
                Results.throwOnFailure(result)
                written = result
            } else {
                Results.throwOnFailure(result)
                val snapshot = snapshotRef.value as CacheSnapshot?
                val cachedResponse = responseRef.value as HttpResult?
                savedSixth = response
                // snapshotRef is parked so the resumed call can store the write result in it.
                savedFirst = snapshotRef
                resumeLabel = 1
                written = ImageDownloader.writeToCache(downloader, snapshot, cachedResponse, response, this)
                if (written === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                target = snapshotRef
            }
            // target is snapshotRef on both paths, so the cache write's result replaces the old
            // snapshot.
            target.value = written
            val snapshot = snapshotRef.value
            if (snapshot != null) {
                // The response is rebuilt from the new snapshot, and the content type below comes
                // from its headers. A missing response or missing headers leave contentType null
                // for mimeTypeOf.
                responseRef.value = downloader.toCacheResponse(snapshot as CacheSnapshot)
                val source = downloader.toImageSource(snapshotRef.value!! as CacheSnapshot)
                var contentType: String? = null
                val cacheResponse = responseRef.value as HttpResult?
                if (cacheResponse != null) {
                    val headers = cacheResponse.headers
                    if (headers != null) {
                        contentType = headers.contentType()
                    }
                }
                return FetchResult(source, ImageDownloader.mimeTypeOf(url, contentType), DataOrigin.NETWORK)
            }
            // Reached only when no snapshot resulted. A response without a body fails here with
            // "body == null".
            val body = response.body ?: throw IllegalStateException("body == null")
            savedSixth = response
            // Only the response is needed after the read, so savedFirst is cleared.
            savedFirst = null
            resumeLabel = 2
            buffered = BodyReader.readBuffer(body, this)
            if (buffered === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val buffer = buffered as DataBuffer
        // Example: a zero-byte body gives null rather than an empty image source.
        if (buffer.size > 0L) {
            val fileSystem = downloader.fileSystem()
            return FetchResult(
                BufferSource(buffer, fileSystem, null),
                ImageDownloader.mimeTypeOf(url, response.headers.contentType()),
                DataOrigin.NETWORK,
            )
        }
        return null
    }

    /**
     * Ties the RepeatBlock from savedFifth to the Lifecycle in savedSecond through a
     * RepeatObserver, then suspends until that observer resumes the waiter. Returns at once if the
     * lifecycle is already DESTROYED. However the wait ends, it cancels any job left in jobRef and
     * removes the observer before returning or rethrowing.
     */
    private fun runLifecycleWait(result: Any?): Any? {
        val lifecycle = savedSecond as Lifecycle
        val jobRef: ValueRef
        val observerRef: ValueRef
        var failure: Throwable? = null
        if (resumeLabel == 0) {
            Results.throwOnFailure(result)
            if (lifecycle.currentState == LifecycleState.DESTROYED) {
                return Unit
            }
            // Shared holders that the observer can fill. After the wait, the job and observer are
            // read back from them for cleanup.
            jobRef = ValueRef(0)
            observerRef = ValueRef(0)
            try {
                val state = savedThird as LifecycleState
                val scope = savedFourth as TaskScope
                val block = savedFifth as RepeatBlock
                savedFirst = jobRef
                savedSixth = observerRef
                resumeLabel = 1
                // The waiter wraps this coroutine's intercepted continuation, so resuming the
                // waiter re-enters this method at label 1.
                val waiter = CancellableWait(1, ContinuationIntercepts.intercepted(this))
                waiter.initCancellability()
                // Events that start and stop the block for the requested state.
                val upEvent = when (state.ordinal) {
                    2 -> LifecycleEvent.ON_CREATE
                    3 -> LifecycleEvent.ON_START
                    4 -> LifecycleEvent.ON_RESUME
                    else -> null
                }
                // Paired with upEvent by ordinal: 2 gives ON_CREATE and ON_DESTROY, 3 gives
                // ON_START and ON_STOP, 4 gives ON_RESUME and ON_PAUSE. Any other ordinal leaves
                // both events null.
                val downEvent = when (state.ordinal) {
                    2 -> LifecycleEvent.ON_DESTROY
                    3 -> LifecycleEvent.ON_STOP
                    4 -> LifecycleEvent.ON_PAUSE
                    else -> null
                }
                // A fresh mutex is created for each call and handed only to this observer.
                val mutex = SimpleMutex()
                val observer = RepeatObserver(upEvent, jobRef, scope, downEvent, waiter, mutex, block)
                // Stored before addObserver so cleanup can still remove it if registration or the
                // wait throws.
                observerRef.value = observer
                lifecycle.addObserver(observer)
                if (waiter.getResult() === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } catch (e: Throwable) {
                // Errors are held rather than thrown, so the cleanup below runs first.
                failure = e
            }
        } else {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            observerRef = savedSixth as ValueRef
            jobRef = savedFirst as ValueRef
            try {
                Results.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Cleanup runs for every exit that reaches here: a normal finish, a failed resume, or an
        // error during setup.
        val job = jobRef.value as TaskJob?
        if (job != null) {
            job.cancel(null)
        }
        val observer = observerRef.value as StateObserver?
        if (observer != null) {
            lifecycle.removeObserver(observer)
        }
        if (failure != null) {
            throw failure
        }
        return Unit
    }

    /**
     * Brings the controller from savedFourth in line with the session in savedFifth. If the
     * controller has a different active session, it switches away from that session, attaches a
     * SessionCompletion to the switch's deferred result, and stops. Otherwise it locks the
     * controller's mutex, adds the request to the pending queue and unlocks.
     */
    private fun runPlaybackSync(result: Any?): Any? {
        var controller = savedFourth as SessionController
        val request: PendingRequest?
        val lock: SuspendMutex
        if (resumeLabel != 2) {
            val proceed: FlagRef
            if (resumeLabel != 0) {
                if (resumeLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val switching = savedThird as SessionController
                val session = savedSecond as CameraSession
                val pending = savedFirst as PendingRequest?
                proceed = savedSixth as FlagRef
                Results.throwOnFailure(result)
                // A resumed switch yields a DeferredValue. Completion handling is attached to it
                // rather than awaited.
                val deferred = result as DeferredValue
                val completion = SessionCompletion(switching, deferred, pending, session)
                (deferred as JobNode).invokeOnCompletion(completion)
                // Clearing the flag makes the method return right after the handler is attached,
                // without touching the queue.
                proceed.value = false
            } else {
                Results.throwOnFailure(result)
                proceed = FlagRef(0)
                proceed.value = true
                val active = controller.activeSession
                // Example: no active session, or the same session, skips the switch and goes
                // straight to locking. A different active session takes this branch.
                if (active != null && (savedFifth as CameraSession) != active) {
                    savedSixth = proceed
                    savedFirst = null
                    savedSecond = active
                    savedThird = controller
                    resumeLabel = 1
                    val switched = SessionController.switchSession(controller, null, active, this)
                    if (switched === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // A switch that finished without suspending is handled by re-entering at label
                    // 1 with its result.
                    return runPlaybackSync(switched)
                }
            }
            if (!proceed.value) {
                return Unit
            }
            val mutex = controller.mutex
            // Only the mutex and controller survive the lock; the other slots are cleared.
            savedSixth = mutex
            savedFirst = controller
            savedSecond = null
            savedThird = null
            resumeLabel = 2
            if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            request = null
            lock = mutex
        } else {
            request = savedSecond as PendingRequest?
            controller = savedFirst as SessionController
            lock = savedSixth as SuspendMutex
            Results.throwOnFailure(result)
        }
        try {
            // unlock sits in finally, so the mutex is released even if add throws.
            controller.pending.add(request)
        } finally {
            lock.unlock(null)
        }
        CameraLog.isLoggable("CXCP")
        return Unit
    }

    /**
     * Shuts down the controller's active session. If shutdown reports true, it drains the
     * controller's pending queue under the controller's mutex. Returns Unit at once when there is
     * no active session or shutdown returns false.
     */
    private fun runPlaybackStop(result: Any?): Any? {
        var controller = savedFifth as SessionController
        val lock: SuspendMutex
        if (resumeLabel == 3) {
            val switching = savedFourth as SessionController
            val session = savedThird as CameraSession
            controller = savedSecond as SessionController
            lock = savedSixth as SuspendMutex
            try {
                Results.throwOnFailure(result)
                val deferred = result as DeferredValue
                val completion = SessionCompletion(switching, deferred, null, session)
                (deferred as JobNode).invokeOnCompletion(completion)
            } catch (e: Throwable) {
                lock.unlock(null)
                throw e
            }
        } else if (resumeLabel == 2) {
            controller = savedSecond as SessionController
            lock = savedSixth as SuspendMutex
            Results.throwOnFailure(result)
        } else {
            val session: CameraSession
            val closed: Any?
            if (resumeLabel != 0) {
                if (resumeLabel != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                session = savedFirst as CameraSession
                Results.throwOnFailure(result)
                closed = result
            } else {
                Results.throwOnFailure(result)
                // No active session means there is nothing to stop.
                session = controller.activeSession ?: return Unit
                savedFirst = session
                resumeLabel = 1
                closed = session.shutdown(this)
                if (closed === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // A false shutdown result leaves the queue untouched.
            if (!(closed as Boolean)) {
                return Unit
            }
            val mutex = controller.mutex
            savedFirst = session
            savedSixth = mutex
            savedSecond = controller
            resumeLabel = 2
            if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            lock = mutex
        }
        try {
            // Polls until the queue is empty, discarding each request; the queue is cleared, not
            // processed.
            while (!controller.pending.isEmpty()) {
                controller.pending.poll() as PendingRequest?
            }
        } catch (e: Throwable) {
            // Unlocks before rethrowing so a failure while draining does not leave the mutex held.
            lock.unlock(null)
            throw e
        }
        lock.unlock(null)
        return Unit
    }

    /**
     * Runs tap gesture detection on the PointerScope in savedFirst. It wraps that scope in a
     * PressScope and builds a TapGestureTask from the coroutine scope in savedSixth and the
     * callbacks in savedSecond through savedFifth. It hands the task to Gestures.forEachGesture
     * and returns Unit when that call ends.
     */
    private fun runSurfaceSetup(result: Any?): Any? {
        val pointerScope = savedFirst as PointerScope
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            val scope = savedSixth as TaskScope
            val pressScope = PressScope(pointerScope)
            val gesture = TapGestureTask(
                scope,
                savedSecond as CallbackBlock,
                savedThird as UnaryBlock,
                savedFourth as UnaryBlock,
                savedFifth as UnaryBlock,
                pressScope,
                null,
            )
            resumeLabel = 1
            if (Gestures.forEachGesture(pointerScope, gesture, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Starts an episode download through PairingViewModel.downloadEpisode, using the path
     * "Series/" plus the name, then passes a status message to the view model's search. Example:
     * name "Show" and label "S1E2" give the path "Series/Show" and, on success, the message
     * "Downloading • Show S1E2". A false result gives "Unable to start download".
     */
    private fun runEpisodeDownload(result: Any?): Any? {
        val name = savedFourth as String
        val started: Any?
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Results.throwOnFailure(result)
            started = result
        } else {
            Results.throwOnFailure(result)
            val pt = savedFirst as PairingViewModel
            val entity = savedSixth as PlaylistEntity
            val series = savedSecond as SeriesEntity
            val item = savedThird as EpisodeItem
            val path = StringHelpers.concat("Series/", name)
            resumeLabel = 1
            started = PairingViewModel.downloadEpisode(pt, entity, series, item, path, this)
            if (started === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val ok = started as Boolean
        val msg = if (ok) {
            "Downloading • $name " + (savedFifth as String)
        } else {
            "Unable to start download"
        }
        (savedFirst as PairingViewModel).search(msg)
        return Unit
    }

    /**
     * Obtains the Surfaces for the DeferredSurface list in savedThird and connects them to
     * streams, returning true on success and false otherwise. It requires the configurator's graph
     * state to be ready and waits up to 5000 ms for the surfaces. Under the manager's lock it then
     * records a Surface-to-DeferredSurface map and refreshes the manager. Finally each stream in
     * savedFourth gets its surface through the sink and is registered with the stream registry.
     */
    private fun runSurfaces(result: Any?): Any? {
        val scope: TaskScope
        if (resumeLabel != 0) {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            scope = savedSixth as TaskScope
        } else {
            Results.throwOnFailure(result)
            scope = savedSixth as TaskScope
            // A graph that is not ready throws "Check failed." before any waiting.
            if (!((savedFirst as SurfaceConfigurator).graphState.getValue() as GraphState).isReady()) {
                throw IllegalStateException("Check failed.")
            }
        }
        val surfaces = try {
            val awaited: Any?
            if (resumeLabel != 0) {
                // On resume, a failed await is rethrown inside the try, so a closed surface or a
                // timeout reaches the catches below.
                Results.throwOnFailure(result)
                awaited = result
            } else {
                val manager = savedSecond as SurfaceManager
                val requested = savedThird as List<*>
                savedSixth = scope
                resumeLabel = 1
                awaited = SurfaceManager.awaitSurfaces(manager, requested, 5000L, this)
                if (awaited === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            awaited as List<*>
        } catch (e: SurfaceClosedException) {
            if (CameraLog.isWarnEnabled()) {
                Log.w("CXCP", "Failed to get Surfaces: Surfaces closed", e)
            }
            val configurator = savedFirst as SurfaceConfigurator
            // Only the surface named by the exception is reported to the configurator.
            val deferred = e.surface
            configurator.onSurfaceFailed(deferred)
            return false
        } catch (e: WaitTimeoutException) {
            if (CameraLog.isWarnEnabled()) {
                Log.w("CXCP", "Failed to get Surfaces within 5000 ms")
            }
            return false
        }
        // Surfaces are used only while the scope is active and the list is non-empty; otherwise
        // false is returned.
        if (ScopeChecks.isActive(scope) && !surfaces.isEmpty()) {
            if (!surfaces.isEmpty() && !surfaces.contains(null)) {
                val manager = savedSecond as SurfaceManager
                val lock = manager.lock
                val requested = savedThird as List<*>
                synchronized(lock) {
                    val capacity = MapSizing.capacity(IterableSizing.sizeOrDefault(requested, 10))
                    // Sized from the request count with a floor of 16: whenever MapSizing returns
                    // less than 16, 16 is used.
                    val surfaceMap = LinkedHashMap<Surface, Any?>(if (capacity < 16) 16 else capacity)
                    for (deferred in requested) {
                        // Surfaces line up with requests by index: the surface at position i
                        // belongs to the i-th requested DeferredSurface.
                        val surface = surfaces[requested.indexOf(deferred as DeferredSurface)]
                            ?: throw IllegalStateException("Required value was null.")
                        surfaceMap[surface as Surface] = deferred
                    }
                    manager.surfaceMap = surfaceMap
                    SurfaceManager.refresh(manager)
                }
                val streams = savedFourth as Map<*, *>
                val deferredSurfaces = savedThird as List<*>
                val sink = savedFifth as SurfaceSink
                val surfaceManager = savedSecond as SurfaceManager
                for (entry in streams.entries) {
                    val streamId = (entry.value as StreamRef).value
                    // Each stream key is looked up in the requested list, so its surface comes
                    // from the same position.
                    val surface = surfaces[deferredSurfaces.indexOf(entry.key)] as Surface
                    if (CameraLog.isLoggable("CXCP")) {
                        Objects.toString(surface)
                        StreamRef.format(streamId)
                    }
                    sink.setSurface(streamId, surface)
                    surfaceManager.streamRegistry.register(streamId, entry.key as DeferredSurface, sink)
                }
                CameraLog.isDebugEnabled()
                return true
            }
            // Example: requests [a, b] with awaited [s1, null] make indexOf(null) return 1, so b
            // is reported to onSurfaceFailed and false is returned.
            if (CameraLog.isWarnEnabled()) {
                Log.w("CXCP", "Surface setup failed: Some Surfaces are invalid")
            }
            (savedFirst as SurfaceConfigurator).onSurfaceFailed(
                (savedThird as List<*>)[surfaces.indexOf(null)] as DeferredSurface
            )
            return false
        }
        if (CameraLog.isDebugEnabled()) {
            ScopeChecks.isActive(scope)
            Objects.toString(surfaces)
        }
        return false
    }

    /**
     * Runs the FrameRecomposer from savedSecond in its effect context. Once that ends or fails, it
     * cancels any animation-scale job and removes the RecomposerObserver from the owner's
     * lifecycle. When savedFirst holds a DurationScale, its scale factor is first set from the
     * current animation-scale value for the View's application context. A ScaleCollector is then
     * launched to follow later values.
     */
    private fun runViewSetup(result: Any?): Any? {
        val observer = savedFourth as RecomposerObserver
        val owner = savedThird as LifecycleProvider
        var scaleJob: TaskJob?
        var failure: Throwable? = null
        if (resumeLabel == 0) {
            Results.throwOnFailure(result)
            val scope = savedSixth as TaskScope
            try {
                val durationScale = (savedFirst as ValueRef).value as DurationScale?
                if (durationScale != null) {
                    val scales = AnimationScales.flowFor((savedFifth as View).context.applicationContext)
                    val floatValue = (scales.getValue() as Number).toFloat()
                    durationScale.scaleFactor.setFloat(floatValue)
                    scaleJob = CoroutineHelpers.launch(scope, null, null, ScaleCollector(scales, durationScale, null, 5), 3)
                } else {
                    scaleJob = null
                }
            } catch (e: Throwable) {
                // A failure while setting up the scale skips recomposition but still reaches
                // cleanup.
                scaleJob = null
                failure = e
            }
            if (failure == null) {
                try {
                    val recomposer = savedSecond as FrameRecomposer
                    // The scale job is parked so the resumed call can cancel it.
                    savedSixth = scaleJob
                    resumeLabel = 1
                    val block = RecomposeBlock(recomposer, null)
                    // The frame clock is taken from this coroutine's context.
                    val clock = FrameClocks.forContext(context)
                    val outcome = CoroutineHelpers.withContext(
                        recomposer.effectContext,
                        RecomposeTask(recomposer, block, clock, null),
                        this,
                    )
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                } catch (e: Throwable) {
                    failure = e
                }
            }
        } else {
            if (resumeLabel != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            scaleJob = savedSixth as TaskJob?
            try {
                Results.throwOnFailure(result)
            } catch (e: Throwable) {
                failure = e
            }
        }
        // Cleanup runs on every path that reaches here, before any held failure is rethrown.
        if (scaleJob != null) {
            scaleJob.cancel(null)
        }
        owner.lifecycle().removeObserver(observer)
        if (failure != null) {
            throw failure
        }
        return Unit
    }
}
