// Stand-ins for what the library kinds of LiveTvTask read. R8 merged library suspend lambdas into that
// class next to the app's own kinds: kind 0 publishes Room's invalidated tables, kinds 4, 6, 7, 8, 9
// belong to CameraX's pipe (presence source, request loop, task runner, callbacks, results), kinds 10,
// 11 to a session scope, 12 and 13 to Compose's snapshotFlow / callbackFlow plumbing, 14 to a pending
// queue, 15 to Compose's press gesture, 16 to a start gate, 17 to a lifecycle host, 18 to Room's
// observed-table sync. The objects they capture are internal to those libraries; the real libraries
// run their own code. Nothing in the app creates those kinds (it creates kind 19, the parental PIN
// change). Each stand-in has only the members those kinds call.
package app.core

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.CoroutineContext

/** Kind 0: Room's invalidation notifier, its flow of invalidated tables and its tracker's observers. */
class InvalidationNotifier(@JvmField val invalidatedTables: MutableSharedFlow<Set<String>>, @JvmField val tracker: Tracker) {
    class Tracker {
        @JvmField val observerLock = ReentrantLock()
        @JvmField val observers = LinkedHashMap<Any, Entry>()
    }

    class Entry(@JvmField val observer: Any)
}

/** Kinds 2 and 3: whether the screen may move focus now. */
interface PlayerUiState {
    val focusEnabled: Boolean
}

/** Kind 4: CameraX's camera presence source. */
interface PipPresenceSource {
    val monitoring: AtomicBoolean
    fun publish(cameras: List<*>, error: Throwable?)
    fun restart(): Any?
}

/** Kind 4: the pending-restart flag. */
class PendingFlag(@JvmField var value: Boolean)

/** Kind 4: runs [block] as a task whose result [awaitTask] waits for. */
fun runAsTask(block: () -> Any?): Deferred<Any?> = CompletableDeferred(block())

suspend fun awaitTask(task: Deferred<Any?>): Any? = task.await()

/** Kind 5: where the loaded value goes, and what loads it. */
class LoadTarget(@JvmField var value: Any?)

interface ValueLoader {
    suspend fun load(): Any?
}

/** Kind 6: CameraX's request processing loop. */
interface RequestLoop {
    val queue: ArrayDeque<Any?>
    val requests: ReceiveChannel<Any?>
    suspend fun process(request: Any?): Any?
    fun finish(error: Throwable?)
}

/** Kind 7: a task runner, its owner's context, and the request it executes. */
interface RequestRunner {
    val owner: Owner
    suspend fun execute(request: TaskRequest): Any?

    interface Owner {
        val contextProvider: Lazy<CoroutineContext>
    }
}

interface TaskRequest

/** Kind 8: a callback run in a scope with its payload. */
interface ScopedCallback {
    suspend fun invoke(scope: CoroutineScope, payload: CallbackPayload)
}

interface CallbackPayload

/** Kind 9: where a result or an error is delivered. */
interface ResultSlot {
    fun resolve(value: Any?)
    fun reject(error: Throwable)
}

/** Kinds 10 and 11: a session, its host and the action bound to it. */
interface SessionScope

interface SessionContext

interface SessionHost {
    var context: SessionContext?
    val scope: SessionScope
}

class SessionBinding(@JvmField val scope: SessionScope, @JvmField val host: SessionHost, @JvmField val kind: Int)

interface SessionAction {
    suspend fun invoke(binding: SessionBinding)
}

/** Kind 12: a snapshot-read source and the sink its changes go to (Compose's snapshotFlow). */
interface StateSource {
    fun read(): Any?
}

interface ValueSink {
    suspend fun onChanged(scope: CoroutineScope, value: Any?)
}

fun <T> observeChanges(block: () -> T): Flow<T> = androidx.compose.runtime.snapshotFlow(block)

/** Kind 13: a producer the values of a stream are sent to. */
interface ChannelProducer {
    suspend fun send(value: Any?)
}

interface ValueStream : Flow<Any?>

/** Kind 14: a queue drained under its mutex. */
interface PendingQueue {
    val mutex: Mutex
    val items: java.util.Queue<Any?>
}

/** Kind 15: Compose's press gesture scope, the pointer change and its position. */
interface PressHandlerScope

class PointerOffset(@JvmField val position: Any?)

interface PointerChange {
    val position: Any?
}

/** Kind 16: a gate awaited before the block starts. */
interface StartGate {
    suspend fun await()
}

/** Kind 17: a host with hooks around its task. */
interface LifecycleHost {
    val beforeRun: (() -> Unit)?
    val afterRun: (() -> Unit)?
}

interface HostTask {
    suspend fun run(host: LifecycleHost)
}

/** Kind 18: Room's connection, the observed-table states and the ops applied to them. */
enum class TableObserveOp { NO_OP, ADD, REMOVE }

enum class TransactionMode { DEFERRED, IMMEDIATE, EXCLUSIVE }

interface SyncConnection {
    suspend fun inTransaction(): Boolean
    suspend fun withTransaction(mode: TransactionMode, block: suspend () -> Unit)
}

interface TableSyncHost {
    val tableStates: TableStates
    suspend fun applyOps(connection: SyncConnection, ops: Array<TableObserveOp?>)

    class TableStates(size: Int) {
        @JvmField val syncLock = ReentrantLock()
        @JvmField val stateLock = ReentrantLock()
        @JvmField var isSyncing = false
        @JvmField var needsSync = false
        @JvmField val refCounts = LongArray(size)
        @JvmField val observed = BooleanArray(size)
    }
}
