/*
 * Runs one of five coroutine jobs, chosen by variant, reusing payload, forced and input with a
 * different meaning in each. The jobs cover a collection sync, mirroring a boolean state, a write
 * connection, a periodic server-code refresh and an app-update check. Each branch casts payload
 * and input to the types it needs, so a caller must pair the variant with matching objects.
 */
package app.core

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.selsara.app.data.model.AppUpdateInfo
import com.selsara.app.data.remote.DnsBootstrapResolver
import com.selsara.app.data.remote.checkLatestUpdate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

class SyncTask(private val variant: Int, private val payload: Any?, private val forced: Boolean, private val input: Any?) {

    /**
     * Any variant outside 0 to 3 falls through to the update check, and a mismatched payload or
     * input fails its cast with ClassCastException.
     */
    suspend fun run(scope: CoroutineScope): Any? {
        return when (variant) {
            0 -> syncCollection(scope)
            1 -> updateFlowState(scope)
            2 -> connectManager(scope)
            3 -> refreshServerCodesWithRetry(scope)
            else -> checkForAppUpdate(scope)
        }
    }

    private suspend fun syncCollection(scope: CoroutineScope): Any? {
        val coordinator = payload as SyncCoordinator
        val engine = coordinator.engine
        val col = input as Collection<*>
        // The caller gets whatever the awaited sync result is.
        return engine.startSync(col, forced).await()
    }

    private suspend fun updateFlowState(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val flag = payload as MutableState<Boolean>?
        if (forced) {
            flag?.value = false
        } else {
            @Suppress("UNCHECKED_CAST")
            val source = input as State<Boolean>
            snapshotFlow { source.value }.collect { value -> flag?.value = value }
        }
    }

    private suspend fun connectManager(scope: CoroutineScope) {
        val holder = payload as ConnectionHolder
        val mgr = holder.connectionManager
        @Suppress("UNCHECKED_CAST")
        mgr.connectionPool.withConnection(false, WriteConnectionBlock(holder, forced, input as Array<String>, null))
    }

    // Every five minutes: refresh server codes, merge the hosts and reload when either step reported a change.
    private suspend fun refreshServerCodesWithRetry(scope: CoroutineScope) {
        val vm = input as MainViewModel
        while (scope.isActive) {
            // The wait comes first, so the first refresh happens 300000 ms after start, not
            // immediately.
            delay(5 * 60_000L)
            // A throwing step counts as false, so the loop keeps going.
            val refreshed = runCatching {
                DnsBootstrapResolver.refreshLiveZoneAndServerCodes()
            }.getOrDefault(false)
            val mergedKnown = runCatching {
                vm.repository.syncServerCodeHostsIntoProfileDb()
            }.getOrDefault(false)
            // Both steps run every cycle, and either reporting true schedules one refresh after
            // 1500 ms.
            if (refreshed || mergedKnown) vm.scheduleRefresh(1500L)
        }
    }

    private suspend fun checkForAppUpdate(scope: CoroutineScope) {
        val ignoreDismissed = forced
        val vm = input as MainViewModel
        val state = vm.uiState
        // forced both shows the checking state and, below, shows the dialog even for a dismissed
        // version.
        if (ignoreDismissed) {
            state.update { it.copy(updateDownloadState = CheckingState) }
        }
        val cloudClient = vm.repository.cloudClient
        val info: AppUpdateInfo? = cloudClient.checkLatestUpdate()
        val dismissed = vm.preferences.dismissedUpdateVersionFlow.first()
        // A version code of 36 or lower is handled as no update. With dismissed 40, a
        // non-mandatory 41 shows the dialog, while 40 shows it only when forced or mandatory.
        if (info != null && info.versionCode > 36) {
            val showDialog = ignoreDismissed || info.mandatory || info.versionCode > dismissed
            state.update {
                it.copy(
                    availableUpdate = info,
                    isUpdateDialogVisible = showDialog,
                    updateDownloadState = IdleState
                )
            }
        } else {
            // The up-to-date message is set only on a forced check; otherwise the existing message
            // is kept.
            state.update {
                it.copy(
                    cloudSyncMessage = if (ignoreDismissed) "Your app is up to date." else it.cloudSyncMessage,
                    availableUpdate = null,
                    updateDownloadState = IdleState
                )
            }
        }
    }
}
