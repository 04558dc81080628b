/*
 * Dispatches on an integer variant to one sync-engine refresh (0 all, 1 live, otherwise VOD) and
 * returns its result untyped.
 */
package app.core

class SyncCoordinatorJob(
    private val variant: Int,
    private val coordinator: SyncCoordinator
) {
    suspend fun run(): Any? {
        return when (variant) {
            0 -> refreshAll()
            1 -> refreshLive()
            else -> refreshVod()
        }
    }

    private suspend fun refreshAll(): Any? {
        // Returned directly, with no await, unlike the live and VOD refreshes.
        return coordinator.syncEngine.refreshAll()
    }

    private suspend fun refreshLive(): Any? {
        return coordinator.syncEngine.refreshLive().await()
    }

    private suspend fun refreshVod(): Any? {
        return coordinator.syncEngine.refreshVod().await()
    }
}
