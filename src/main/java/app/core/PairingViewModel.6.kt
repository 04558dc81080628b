package app.core

import androidx.lifecycle.viewModelScope
import com.selsara.app.SelsaRaApplication
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpgProgramReminder
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.MediaKind
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.VodMovieEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PairingViewModel(
    val app: SelsaRaApplication,
    val player: PlayerController,
    val playerController: PlayerPool
) : BaseViewModel(), CoroutineScopeProvider {
    private val _uiState = MutableStateFlow(SelsaRaUiState())
    val knownKeys = setOf<String>()

    private var managedPlaylistIdBeforeAdd: String? = null

    private var episodeState: CoroutineJob? = null
    private var liveState: CoroutineJob? = null
    private var errorState: CoroutineJob? = null

    private var currentAction = ""

    /** Pending action tied to the current access dialog. */
    private var pendingDialog: ClickHandler? = null

    fun navigateTo(targetScreen: HomeScreenTab) {
        // Captured before the destination changes so leaving MULTI_VIEW can still be detected
        // afterwards.
        val currentScreen = _uiState.value.currentDestination
        val goingToConfiguration = targetScreen == HomeScreenTab.SETTINGS || targetScreen == HomeScreenTab.ONBOARDING
        val goingToHome = targetScreen == HomeScreenTab.HOME

        // Each retry rebuilds the copy from a fresh read, so a concurrent update between read and
        // write is never overwritten; the same loop pattern is used for every state change below.
        while (true) {
        val update = _uiState.value
        // The expired-management flag survives only into SETTINGS or ONBOARDING; any other tab
        // clears it.
        val nextExpiredState  = if (goingToConfiguration) update.isManagingPlaylistsWhileExpired else false
        // Bumping the tickets makes each Home visit a distinct state even when Home is already
        // shown, so the shine and scroll-to-top run again.
        val nextHomeTicket    = if (goingToHome) update.homeShineTicket + 1 else update.homeShineTicket
        val nextHomeScroll    = if (goingToHome) update.homeScrollTopTicket + 1 else update.homeScrollTopTicket

        val updated = update.copy(
            currentDestination = targetScreen,
            autoExpandChannelList = false,
            expandedMediaTitle = null,
            guideFocusChannelId = null,
            homeShineTicket = nextHomeTicket,
            homeScrollTopTicket = nextHomeScroll,
            isManagingPlaylistsWhileExpired = nextExpiredState
        )
            if (_uiState.compareAndSet(update, updated)) break
        }

        if (goingToHome) {
            reloadEpg()
        }

        // The destination is already written, but a locked expired subscription resets the session
        // and skips all player handling below.
        if (_uiState.value.isSubscriptionExpiredLocked && !goingToConfiguration) {
            resetSession()
            return
        }
        // Returns before the MULTI_VIEW release check, so going from MULTI_VIEW to MULTI_VIEW
        // never releases the pool.
        if (targetScreen == HomeScreenTab.MULTI_VIEW) {
            player.reset()
            while (true) {
                val update = _uiState.value
                val updated = update.copy(selectedLiveChannel = null, isPlayerFullscreen = false)
                if (_uiState.compareAndSet(update, updated)) break
            }
            openMultiView()
            return
        }
        // Leaving MULTI_VIEW frees its pooled players before the single player is reused.
        if (currentScreen == HomeScreenTab.MULTI_VIEW) {
            playerController.releaseAll()
        }
        when (targetScreen) {
            HomeScreenTab.LIVE_TV -> {
                // Playback is kept when re-entering LIVE_TV or while the standalone player is
                // showing.
                val shouldResetLiveTv = currentScreen != HomeScreenTab.LIVE_TV && !_uiState.value.showStandalonePlayer
                if (shouldResetLiveTv) {
                    player.reset()
                    while (true) {
                        val s = _uiState.value
                        val u = s.copy(
                            expandedLiveChannel = null,
                            autoExpandChannelList = false,
                            selectedLiveChannel = null
                        )
                        if (_uiState.compareAndSet(s, u)) break
                    }
                }
            }
            HomeScreenTab.EPG_GUIDE -> {
                if (!_uiState.value.showStandalonePlayer) {
                    player.reset()
                    while (true) {
                        val s = _uiState.value
                        val u = s.copy(selectedLiveChannel = null)
                        if (_uiState.compareAndSet(s, u)) break
                    }
                }
                // With no active playlist the guide is not loaded.
                val activePlaylist = _uiState.value.activePlaylist ?: return
                val playlistId = activePlaylist.id
                viewModelScope.launch { loadGuideForPlaylist(playlistId) }
            }
            HomeScreenTab.ONBOARDING -> {
                resetSession()
                refresh()
            }
            else -> {
                if (!_uiState.value.showStandalonePlayer) {
                    player.reset()
                    while (true) {
                        val s = _uiState.value
                        val u = s.copy(selectedLiveChannel = null)
                        if (_uiState.compareAndSet(s, u)) break
                    }
                }
            }
        }
    }

    fun toggleProgramAlarm(channel: LiveChannelEntity, program: EpgProgramEntity) {
        val nowEpochSec = System.currentTimeMillis() / 1000L
        // Both bounds are inclusive, so at exactly endEpochSec the program counts as running and
        // finished; running is checked first. With start 1000, end 2000 and now 2000, the live
        // channel plays.
        val isProgramRunning = nowEpochSec <= program.endEpochSec && program.startEpochSec <= nowEpochSec
        val isProgramFinished = program.endEpochSec <= nowEpochSec

        when {
            isProgramRunning -> {
                playLiveChannel(channel, true)
            }
            // A finished program without catchup does nothing.
            isProgramFinished -> {
                if (channel.hasCatchup) {
                    playCatchupProgram(channel, program)
                }
            }
            else -> {
                val reminderId = EpgProgramReminder.buildKey(
                    channel.playlistId,
                    channel.streamId,
                    program.startEpochSec
                )
                // Works on a copy so the stored map is replaced, not mutated; a successful remove
                // means the alarm was set and this call toggles it off.
                val nextReminders = _uiState.value.epgReminders.toMutableMap()
                val existingReminder = nextReminders.remove(reminderId)
                if (existingReminder != null) {
                    // The alarm is cancelled before the remaining reminders are saved.
                    EpgReminderScheduler.cancelReminder(app, reminderId)
                    EpgReminderScheduler.saveReminders(app, nextReminders.values)
                    while (true) {
                        val s = _uiState.value
                        val u = s.copy(epgReminders = nextReminders)
                        if (_uiState.compareAndSet(s, u)) break
                    }
                    showMessage("Alarm removed • ${program.title}")
                } else {
                    val reminder = EpgProgramReminder(
                        reminderId,
                        channel.playlistId,
                        channel.uid,
                        channel.streamId,
                        channel.name,
                        channel.logoUrl,
                        program.title,
                        program.startEpochSec,
                        program.endEpochSec
                    )
                    nextReminders[reminderId] = reminder
                    // Saved before scheduling, so the persisted set already holds the new reminder
                    // when its alarm is scheduled.
                    EpgReminderScheduler.saveReminders(app, nextReminders.values)
                    EpgReminderScheduler.scheduleReminder(app, reminder)
                    while (true) {
                        val s = _uiState.value
                        val u = s.copy(epgReminders = nextReminders)
                        if (_uiState.compareAndSet(s, u)) break
                    }
                    showMessage("Notification alarm set for ${TimeFormat.formatClockTime(program.startEpochSec)} • ${program.title}")
                }
            }
        }
    }

    fun updateCategoryControl(category: MediaCategoryEntity) {
        val categoryTargetType = when (category.kind) {
            MediaKind.LIVE -> MediaControlTargetType.LIVE_CATEGORY
            MediaKind.VOD -> MediaControlTargetType.VOD_CATEGORY
            MediaKind.SERIES -> MediaControlTargetType.SERIES_CATEGORY
        }
        val currentState = _uiState.value
        // The control lookup and lock check use the snapshot taken here, not the state read inside
        // the retry loop.
        val existingControl = currentState.findUserMediaControl(
            categoryTargetType,
            category.categoryId
        )
        while (true) {
            val s = _uiState.value
            val u = s.copy(
                longPressMenuTarget = LongPressMenuTarget(
                    playlistId = category.playlistId,
                    targetType = categoryTargetType,
                    targetId = category.categoryId,
                    targetName = category.name,
                    displaySubtitle = category.kind.name,
                    isFavorite = existingControl?.isFavorite == true,
                    isHomePinned = existingControl?.isPinnedToHome == true,
                    isLocked = currentState.isLocked(categoryTargetType, category.categoryId, category.isAutoAdult),
                    isHidden = category.isHidden || existingControl?.isHidden == true,
                    isMenuVisible = true
                )
            )
            if (_uiState.compareAndSet(s, u)) break
        }
    }

    fun openMovie(movie: VodMovieEntity) {
        viewModelScope.launch { loadMovieDetails(movie) }
    }

    fun updateChannelControl(channel: LiveChannelEntity) {
        val controlState = _uiState.value
        // Favorite comes from the channel itself; pin and hidden come from the user's stored
        // control.
        val existingControl = controlState.findUserMediaControl(MediaControlTargetType.LIVE_CHANNEL, channel.streamId)
        while (true) {
            val s = _uiState.value
            val targetReq = MediaControlTargetType.LIVE_CHANNEL
            val u = s.copy(
                longPressMenuTarget = LongPressMenuTarget(
                    playlistId = channel.playlistId,
                    targetType = targetReq,
                    targetId = channel.streamId,
                    targetName = channel.name,
                    displaySubtitle = channel.categoryName,
                    logoUrl = channel.logoUrl,
                    isFavorite = channel.isFavorite,
                    isHomePinned = existingControl?.isPinnedToHome == true,
                    isLocked = controlState.isLocked(targetReq, channel.streamId, channel.isAdult),
                    isHidden = existingControl?.isHidden == true,
                    isMenuVisible = true,
                    targetChannel = channel
                )
            )
            if (_uiState.compareAndSet(s, u)) break
        }
    }

    /**
     * Toggles: an unlocked session is locked, otherwise the unlock dialog is shown.
     */
    fun clearSessionUnlock() {
        val currentState = _uiState.value

        if (currentState.isParentalSessionUnlocked) {
            // Currently unlocked — lock the session
            while (true) {
        val s = _uiState.value
        val u = s.copy(isParentalSessionUnlocked = false)
        if (_uiState.compareAndSet(s, u)) break
    }
        } else {
            // Not unlocked — show the session-wide unlock dialog.
            pendingDialog = null
            while (true) {
        val s = _uiState.value
        val u = s.copy(
                currentDialog = AccessDialogPrompt(
                    targetKey = "Session-Wide Unlock",
                    dialogType = AccessDialogType.UNLOCK_ACCESS,
                    titleText = "",
                    wrongCategoryItem = null
                ))
        if (_uiState.compareAndSet(s, u)) break
    }
        }
    }

    fun showPlaylistManager() {
        // Account sync starts before the session is reset, and only while the expiry reminder is
        // shown.
        if (_uiState.value.showExpiryReminderOverlay) {
            syncAccount()
        }
        resetSession()
        while (true) {
        val s = _uiState.value
        // The expired-management flag mirrors the current lock, the reminder overlay is dismissed,
        // and the jump ticket is bumped so the PLAYLISTS anchor is reached again even when
        // SETTINGS is already open.
        val u = s.copy(currentDestination = HomeScreenTab.SETTINGS, autoExpandChannelList = false, expandedMediaTitle = null, guideFocusChannelId = null, isPlayerFullscreen = false, isManagingPlaylistsWhileExpired = s.isSubscriptionExpiredLocked, showExpiryReminderOverlay = false, settingsEntryAnchor = "PLAYLISTS", settingsJumpTicket = s.settingsJumpTicket + 1)
        if (_uiState.compareAndSet(s, u)) break
    }
    }

    fun openSeries(series: SeriesEntity) {
        viewModelScope.launch { loadSeriesEpisodes(series) }
    }

    fun resetSessionState() {
        while (true) {
        val s = _uiState.value
        // The flag is set before prepareSession is launched.
        val u = s.copy(isWithoutMediaStateReady = true)
        if (_uiState.compareAndSet(s, u)) break
    }
        viewModelScope.launch { prepareSession() }
    }

}
