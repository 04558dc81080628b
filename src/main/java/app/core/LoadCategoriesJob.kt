/*
 * Runs FlowAwaiter.collectChanges through a CacheGate at IMMEDIATE priority, and returns an empty
 * set when the gate is busy or the query throws SQLException.
 */
package app.core

import android.database.SQLException

internal class LoadCategoriesJob(
    private val repository: FlowAwaiter
) {
    suspend operator fun invoke(scope: GateScope): Set<*> = FlowAwaiter.collectChanges(repository, scope)

    suspend fun load(refreshStateGate: CacheGate): Set<*> {
        if (refreshStateGate.isBusy()) {
            return emptySet<Any?>()
        }
        return try {
            refreshStateGate.execute(FetchPriority.IMMEDIATE, ::invoke)
        } catch (e: SQLException) {
            emptySet<Any?>()
        }
    }
}
