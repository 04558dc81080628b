// Stand-ins for what the library kinds of SyncTask read: R8 merged two library suspend lambdas
// into that class (kind 0 awaits a sync engine's start over a collection; kind 2 runs a write
// block on a database connection pool), and the objects they capture are internal to those
// libraries. Nothing in the app creates those kinds (the view model creates kind 4, the update
// check); the real libraries run their own code. Each stand-in has the members those kinds call.
package app.core

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** Kind 0's capture: the coordinator and its sync engine. */
class SyncCoordinator(@JvmField val engine: Engine) {
    class Engine {
        @Suppress("UNUSED_PARAMETER")
        fun startSync(items: Collection<*>, forced: Boolean): Deferred<Any?> = CompletableDeferred(null)
    }
}

/** Kind 2's capture: the database's connection manager and its pool. */
class ConnectionHolder(@JvmField val connectionManager: Manager) {
    class Manager(@JvmField val connectionPool: Pool)

    class Pool {
        suspend fun withConnection(readOnly: Boolean, block: WriteConnectionBlock): Any? = block.invoke(readOnly)
    }
}

/** Kind 2's write block. */
@Suppress("UNUSED_PARAMETER")
class WriteConnectionBlock(holder: ConnectionHolder, forced: Boolean, tables: Array<String>, completion: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(p1: Any?) {}
}
