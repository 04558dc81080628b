// Stand-ins for what the library kinds of PlayerCommandAdapter read. R8 merged library function
// references into that class: kind 0 is Compose foundation's clickable node reacting to a focus
// loss (it cancels the pending key-press interactions), kind 2 a library's event dispatch, kind 6
// Room's multi-instance invalidation broadcast, kind 7 a coroutine job node's completion. The
// objects they capture are internal to those libraries, and nothing in the app creates those kinds
// (the app creates kinds 1, 3-5 and 8-28, the view-model references); the real libraries run their
// own code. Each stand-in has the members those kinds call.
package app.core

import android.os.RemoteException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

/** Kind 0's capture: the node's pending key presses (an open-addressed map) and its scope. */
class PlaybackSession {
    class Slots {
        @JvmField var metadata: LongArray = LongArray(0)
        @JvmField var keys: Array<Any?> = arrayOf()

        fun clearAll() {
            metadata = LongArray(0)
            keys = arrayOf()
        }
    }

    @JvmField var activeJob: Job? = null
    @JvmField val slots = Slots()
    @JvmField var pendingJob: CameraJob? = null
    private val scope: CoroutineScope = MainScope()
    private var collecting = false

    fun getScope(): CoroutineScope = scope

    fun startCollecting() {
        collecting = true
    }

    fun stopCollecting() {
        collecting = false
    }
}

/** A pending key press of kind 0. */
class CameraJob

/** Kind 0's cancel step for one pending press. */
@Suppress("UNUSED_PARAMETER")
class CancelAction(session: PlaybackSession, job: CameraJob, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {}
}

/** Kind 2's capture: an event channel with its scope. */
class ActionChannel(@JvmField val scope: CoroutineScope) {
    @JvmField var current: ChannelEvent? = null

    fun onEvent(event: ChannelEvent?) {
        current = event
    }
}

/** Kind 2's events. */
interface ChannelEvent

class ResetEvent : ChannelEvent

class CloseSequence : ChannelEvent

/** Kind 2's close step for a CloseSequence. */
@Suppress("UNUSED_PARAMETER")
class CloseSequenceJob(close: CloseSequence) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {}
}

/** Kind 6's capture: the invalidation tracker's observers under its lock. */
class InvalidationObservers {
    @JvmField val lock = ReentrantLock()
    @JvmField val observers: MutableMap<Any, InvalidationObserver> = LinkedHashMap()
}

/** One observer of kind 6: its table ids and names, and the client it forwards to. */
class InvalidationObserver(
    @JvmField val tableIds: IntArray,
    @JvmField val tableNames: Array<String>,
    @JvmField val allTables: Set<String>,
    @JvmField val holder: Holder,
) {
    /** The observer's holder; secondary is its multi-instance client. */
    class Holder(@JvmField val secondary: Any?)
}

/** The table names kind 6 collects. */
class ResultList : ArrayList<String>()

/** Kind 6's multi-instance client: closed flag, service and cookie. */
class MultiInstanceClient(@JvmField val service: BroadcastService?, @JvmField val cookie: Int) {
    @JvmField val closed = AtomicBoolean(false)
}

interface BroadcastService {
    @Throws(RemoteException::class)
    fun broadcastInvalidation(cookie: Int, tables: Array<String>)
}

/** Kind 7's capture: a job node told of its job's completion. */
class CompletionNode {
    @JvmField var cause: Throwable? = null

    fun onCompletion(cause: Throwable?) {
        this.cause = cause
    }
}
