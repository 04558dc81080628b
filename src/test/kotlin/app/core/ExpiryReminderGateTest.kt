package app.core

import com.selsara.app.data.model.CinemaGenre
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.PlaylistType
import com.selsara.app.data.remote.HomeLiveHubData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The expiry watcher's input (PlaylistStateMapper): no renewal reminder over a lock, a sync or the update dialog. */
class ExpiryReminderGateTest {
    // The view model's first state.
    private val initial = SelsaRaUiState(
        false, true, HomeScreenTab.HOME, emptyList(), null, false, "", null, emptyList(), emptyMap(), 0, "ALL", "",
        emptyList(), emptyList(), emptyList(), emptyList(), null, false, emptyMap(), emptyMap(),
        null, null, emptyList(), emptyMap(), 0, "ALL", CinemaGenre.ALL, null, "", emptyList(), emptyList(),
        emptyList(), emptyList(), "", emptyList(), emptyList(), null, false, emptyList(), emptyMap(), 0, "ALL",
        CinemaGenre.ALL,
        null, "", emptyList(), emptyList(), emptyList(), emptyList(), "", emptyList(), emptyList(), null, 1, false,
        null, false, null, listOf<LiveChannelEntity?>(null, null, null, null), 0, 0L, "ALL", "", emptyList(),
        emptyList(), false,
        emptyMap(), emptyList(), null, null, null, false, SearchState(), PlayerSettings(), "2.1.3", null, null,
        false, emptyList(), "", null, null, null, false,
        IdleState, false, "", 1, 1, false, false, false, "", false, 0, "", null, 0,
        "https://whatsapp.vendor.example",
        false, HomeLiveHubData(), "all", emptyMap(), null
    )
    private val playlist = PlaylistEntity(id = 3, name = "Home", type = PlaylistType.XTREAM, expDateEpochSec = 1L)

    private fun notify(ui: SelsaRaUiState): Boolean = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val triple = PlaylistStateMapper(4, null).invoke(playlist, setOf("k"), ui, null) as Triple<PlaylistEntity, Set<String>, Boolean>
        assertEquals(playlist, triple.first)
        triple.third
    }

    @Test
    fun reminderIsAllowedOnlyWhenNoLockSyncOrDialogIsOnScreen() {
        val settled = initial.copy(currentDestination = HomeScreenTab.HOME, isPlaylistBootLoading = false, isSyncing = false)
        assertEquals(true, notify(settled))
        assertEquals(false, notify(settled.copy(isAccountDisabledLocked = true)))
        assertEquals(false, notify(settled.copy(isSyncing = true)))
        assertEquals(false, notify(settled.copy(showUpdateDialog = true)))
        assertEquals(false, notify(settled.copy(isPlaylistBootLoading = true)))
        assertEquals(false, notify(settled.copy(currentDestination = HomeScreenTab.ONBOARDING)))
    }
}
