// The UI state under the names the decompiled files use, and its copy(...) with named arguments.
package app.core

import android.graphics.Bitmap
import com.selsara.app.data.model.AppUpdateInfo
import com.selsara.app.data.model.CinemaGenre
import com.selsara.app.data.model.EpgProgramEntity
import com.selsara.app.data.model.EpgProgramReminder
import com.selsara.app.data.model.EpisodeWatchEntity
import com.selsara.app.data.model.LiveChannelEntity
import com.selsara.app.data.model.MediaCategoryEntity
import com.selsara.app.data.model.MediaControlTargetType
import com.selsara.app.data.model.PairingSessionInfo
import com.selsara.app.data.model.PlaybackRequest
import com.selsara.app.data.model.PlayerSettings
import com.selsara.app.data.model.PlaylistEntity
import com.selsara.app.data.model.SeriesDetailData
import com.selsara.app.data.model.SeriesEntity
import com.selsara.app.data.model.UserMediaControlEntity
import com.selsara.app.data.model.VodMovieEntity
import com.selsara.app.data.remote.HomeLiveHubData

typealias MainUiState = SelsaRaUiState
typealias HomeUiState = SelsaRaUiState
typealias AppUiState = SelsaRaUiState
typealias UiState = SelsaRaUiState
typealias PlaylistUiState = SelsaRaUiState

/** Marks a named argument of copy(...) that was not passed. */
private object KeepField

@Suppress("UNCHECKED_CAST")
private fun <T> pick(value: T, vararg aliases: Any?): T {
    for (alias in aliases) if (alias !== KeepField) return alias as T
    return value
}

/**
 * A copy with the given fields changed, as the Kotlin data class copy(...) of this state. The
 * other names the files use for a field (screen for currentDestination...) may stand in its place.
 */
fun SelsaRaUiState.copy(
    isInitialized: Boolean = this.isInitialized,
    isTvDevice: Boolean = this.isTvDevice,
    currentDestination: HomeScreenTab = this.currentDestination,
    playlists: List<PlaylistEntity> = this.playlists,
    activePlaylist: PlaylistEntity? = this.activePlaylist,
    isSyncing: Boolean = this.isSyncing,
    syncStatusMessage: String = this.syncStatusMessage,
    errorBanner: String? = this.errorBanner,
    liveCategories: List<MediaCategoryEntity> = this.liveCategories,
    liveCategoryCounts: Map<String, Int> = this.liveCategoryCounts,
    totalLiveCount: Int = this.totalLiveCount,
    selectedLiveCategoryId: String = this.selectedLiveCategoryId,
    liveFilterQuery: String = this.liveFilterQuery,
    liveChannels: List<LiveChannelEntity> = this.liveChannels,
    allLiveChannels: List<LiveChannelEntity> = this.allLiveChannels,
    favoriteChannels: List<LiveChannelEntity> = this.favoriteChannels,
    recentChannels: List<LiveChannelEntity> = this.recentChannels,
    selectedLiveChannel: LiveChannelEntity? = this.selectedLiveChannel,
    isLiveFullscreen: Boolean = this.isLiveFullscreen,
    epgByChannelId: Map<String, List<EpgProgramEntity>> = this.epgByChannelId,
    epgReminders: Map<String, EpgProgramReminder> = this.epgReminders,
    triggeredEpgReminder: EpgProgramReminder? = this.triggeredEpgReminder,
    epgReminderToast: String? = this.epgReminderToast,
    vodCategories: List<MediaCategoryEntity> = this.vodCategories,
    vodCategoryCounts: Map<String, Int> = this.vodCategoryCounts,
    totalVodCount: Int = this.totalVodCount,
    selectedVodCategoryId: String = this.selectedVodCategoryId,
    selectedVodGenre: CinemaGenre = this.selectedVodGenre,
    genreFilteredMovies: List<VodMovieEntity>? = this.genreFilteredMovies,
    vodFilterQuery: String = this.vodFilterQuery,
    movies: List<VodMovieEntity> = this.movies,
    featuredMovies: List<VodMovieEntity> = this.featuredMovies,
    imdbTopMovies: List<VodMovieEntity> = this.imdbTopMovies,
    forYouMovies: List<VodMovieEntity> = this.forYouMovies,
    forYouMoviesSubtitle: String = this.forYouMoviesSubtitle,
    favoriteMovies: List<VodMovieEntity> = this.favoriteMovies,
    continueWatchingMovies: List<VodMovieEntity> = this.continueWatchingMovies,
    activeMovieDetail: VodMovieEntity? = this.activeMovieDetail,
    isMovieDetailLoading: Boolean = this.isMovieDetailLoading,
    seriesCategories: List<MediaCategoryEntity> = this.seriesCategories,
    seriesCategoryCounts: Map<String, Int> = this.seriesCategoryCounts,
    totalSeriesCount: Int = this.totalSeriesCount,
    selectedSeriesCategoryId: String = this.selectedSeriesCategoryId,
    selectedSeriesGenre: CinemaGenre = this.selectedSeriesGenre,
    genreFilteredSeries: List<SeriesEntity>? = this.genreFilteredSeries,
    seriesFilterQuery: String = this.seriesFilterQuery,
    seriesList: List<SeriesEntity> = this.seriesList,
    featuredSeries: List<SeriesEntity> = this.featuredSeries,
    imdbTopSeries: List<SeriesEntity> = this.imdbTopSeries,
    forYouSeries: List<SeriesEntity> = this.forYouSeries,
    forYouSeriesSubtitle: String = this.forYouSeriesSubtitle,
    favoriteSeries: List<SeriesEntity> = this.favoriteSeries,
    continueWatchingEpisodes: List<EpisodeWatchEntity> = this.continueWatchingEpisodes,
    activeSeriesDetail: SeriesDetailData? = this.activeSeriesDetail,
    selectedSeasonNumber: Int = this.selectedSeasonNumber,
    isSeriesDetailLoading: Boolean = this.isSeriesDetailLoading,
    activePlayback: PlaybackRequest? = this.activePlayback,
    showStandalonePlayer: Boolean = this.showStandalonePlayer,
    nextSeriesEpisodeLabel: String? = this.nextSeriesEpisodeLabel,
    multiViewSlots: List<LiveChannelEntity?> = this.multiViewSlots,
    activeMultiViewSlotIndex: Int = this.activeMultiViewSlotIndex,
    multiViewPickerPlaylistId: Long = this.multiViewPickerPlaylistId,
    multiViewPickerCategoryId: String = this.multiViewPickerCategoryId,
    multiViewPickerQuery: String = this.multiViewPickerQuery,
    multiViewPickerCategories: List<MediaCategoryEntity> = this.multiViewPickerCategories,
    multiViewPickerChannels: List<LiveChannelEntity> = this.multiViewPickerChannels,
    isMultiViewPickerLoading: Boolean = this.isMultiViewPickerLoading,
    userMediaControls: Map<String, UserMediaControlEntity> = this.userMediaControls,
    pinnedHomeItems: List<UserMediaControlEntity> = this.pinnedHomeItems,
    longPressMenuTarget: LongPressMenuTarget? = this.longPressMenuTarget,
    pinPromptState: PinPromptState? = this.pinPromptState,
    languageVariantModalState: LanguageVariantModalState? = this.languageVariantModalState,
    showMobileCastModal: Boolean = this.showMobileCastModal,
    searchState: SearchState = this.searchState,
    settings: PlayerSettings = this.settings,
    appVersionName: String = this.appVersionName,
    pairingSession: PairingSessionInfo? = this.pairingSession,
    pairingQrBitmap: Bitmap? = this.pairingQrBitmap,
    isPairingLoading: Boolean = this.isPairingLoading,
    pairingChallengeNumbers: List<String> = this.pairingChallengeNumbers,
    deviceLinkKey: String = this.deviceLinkKey,
    pinStatusMessage: String? = this.pinStatusMessage,
    cloudSyncMessage: String? = this.cloudSyncMessage,
    availableUpdate: AppUpdateInfo? = this.availableUpdate,
    showUpdateDialog: Boolean = this.showUpdateDialog,
    updateDownloadState: UpdateDownloadState = this.updateDownloadState,
    isPlaylistBootLoading: Boolean = this.isPlaylistBootLoading,
    loadingPlaylistName: String = this.loadingPlaylistName,
    homeShineTicket: Int = this.homeShineTicket,
    homeScrollTopTicket: Int = this.homeScrollTopTicket,
    isAccountDisabledLocked: Boolean = this.isAccountDisabledLocked,
    isSubscriptionExpiredLocked: Boolean = this.isSubscriptionExpiredLocked,
    isManagingPlaylistsWhileExpired: Boolean = this.isManagingPlaylistsWhileExpired,
    subscriptionExpiredDateText: String = this.subscriptionExpiredDateText,
    showExpiryReminderOverlay: Boolean = this.showExpiryReminderOverlay,
    expiryReminderDaysLeft: Int = this.expiryReminderDaysLeft,
    expiryReminderDateText: String = this.expiryReminderDateText,
    settingsJumpSection: String? = this.settingsJumpSection,
    settingsJumpTicket: Int = this.settingsJumpTicket,
    disabledSupportUrl: String = this.disabledSupportUrl,
    isParentalSessionUnlocked: Boolean = this.isParentalSessionUnlocked,
    liveHub: HomeLiveHubData = this.liveHub,
    selectedSportsFeed: String = this.selectedSportsFeed,
    matchedSportChannels: Map<String, String> = this.matchedSportChannels,
    sportMatchFinderModalState: SportMatchFilter? = this.sportMatchFinderModalState,
    screen: Any? = KeepField,
    currentScreen: Any? = KeepField,
    selectedPlaylist: Any? = KeepField,
    isLoading: Any? = KeepField,
    error: Any? = KeepField,
    errorMessage: Any? = KeepField,
    liveCategoryId: Any? = KeepField,
    liveSearchQuery: Any? = KeepField,
    vodCategoryId: Any? = KeepField,
    vodSearchQuery: Any? = KeepField,
    seriesCategoryId: Any? = KeepField,
    seriesSearchQuery: Any? = KeepField,
    epgData: Any? = KeepField,
    epgByChannel: Any? = KeepField,
    reminders: Any? = KeepField,
    triggeredReminder: Any? = KeepField,
    seriesDetail: Any? = KeepField,
    selectedSeason: Any? = KeepField,
    multiViewChannels: Any? = KeepField,
    multiViewFocusIndex: Any? = KeepField,
    pickerCategories: Any? = KeepField,
    pickerChannels: Any? = KeepField,
    isPickerLoading: Any? = KeepField,
    pinPrompt: Any? = KeepField,
    pinnedItems: Any? = KeepField,
    pinnedControls: Any? = KeepField,
    loadingMessage: Any? = KeepField,
    isPlaylistLoading: Any? = KeepField,
    episodeWatches: Any? = KeepField,
    series: Any? = KeepField,
    shortLinkCode: Any? = KeepField,
    statusMessage: Any? = KeepField,
    activeReminder: Any? = KeepField,
    parentalUnlocked: Any? = KeepField,
    isPinUnlocked: Any? = KeepField,
    challengeNumbers: Any? = KeepField,
    qrBitmap: Any? = KeepField,
    updateInfo: Any? = KeepField,
    isUpdateDialogVisible: Any? = KeepField,
    expired: Any? = KeepField,
    expiredDateText: Any? = KeepField,
    showExpiryWarning: Any? = KeepField,
    expiryWarningDays: Any? = KeepField,
    expiryWarningDateText: Any? = KeepField,
    accountDisabledLink: Any? = KeepField,
    settingsEntryAnchor: Any? = KeepField,
    isPlayerFullscreen: Any? = KeepField,
    pendingPlayback: Any? = KeepField,
    sportMatchDetail: Any? = KeepField,
    playlistGeneration: Any? = KeepField,
    libraryGeneration: Any? = KeepField,
    // The add-playlist form's open and saving flags and the season reset request are not UI-state
    // fields (the form and the season row keep them in their own remembered state): ignored.
    @Suppress("UNUSED_PARAMETER") isPlaylistFormOpen: Any? = KeepField,
    @Suppress("UNUSED_PARAMETER") isPlaylistFormSaving: Any? = KeepField,
    @Suppress("UNUSED_PARAMETER") resetSeasonSelection: Any? = KeepField
): SelsaRaUiState = SelsaRaUiState(
    isInitialized,
    isTvDevice,
    pick(currentDestination, screen, currentScreen),
    playlists,
    pick(activePlaylist, selectedPlaylist),
    isSyncing,
    pick(syncStatusMessage, loadingMessage),
    pick(errorBanner, error, errorMessage),
    liveCategories,
    liveCategoryCounts,
    totalLiveCount,
    pick(selectedLiveCategoryId, liveCategoryId),
    pick(liveFilterQuery, liveSearchQuery),
    liveChannels,
    allLiveChannels,
    favoriteChannels,
    recentChannels,
    selectedLiveChannel,
    pick(isLiveFullscreen, isPlayerFullscreen),
    pick(epgByChannelId, epgData, epgByChannel),
    pick(epgReminders, reminders),
    pick(triggeredEpgReminder, triggeredReminder, activeReminder),
    epgReminderToast,
    vodCategories,
    vodCategoryCounts,
    totalVodCount,
    pick(selectedVodCategoryId, vodCategoryId),
    selectedVodGenre,
    genreFilteredMovies,
    pick(vodFilterQuery, vodSearchQuery),
    movies,
    featuredMovies,
    imdbTopMovies,
    forYouMovies,
    forYouMoviesSubtitle,
    favoriteMovies,
    continueWatchingMovies,
    activeMovieDetail,
    isMovieDetailLoading,
    seriesCategories,
    seriesCategoryCounts,
    totalSeriesCount,
    pick(selectedSeriesCategoryId, seriesCategoryId),
    selectedSeriesGenre,
    genreFilteredSeries,
    pick(seriesFilterQuery, seriesSearchQuery),
    pick(seriesList, series),
    featuredSeries,
    imdbTopSeries,
    forYouSeries,
    forYouSeriesSubtitle,
    favoriteSeries,
    pick(continueWatchingEpisodes, episodeWatches),
    pick(activeSeriesDetail, seriesDetail),
    pick(selectedSeasonNumber, selectedSeason),
    isSeriesDetailLoading,
    pick(activePlayback, pendingPlayback),
    showStandalonePlayer,
    nextSeriesEpisodeLabel,
    pick(multiViewSlots, multiViewChannels),
    pick(activeMultiViewSlotIndex, multiViewFocusIndex),
    multiViewPickerPlaylistId,
    multiViewPickerCategoryId,
    multiViewPickerQuery,
    pick(multiViewPickerCategories, pickerCategories),
    pick(multiViewPickerChannels, pickerChannels),
    pick(isMultiViewPickerLoading, isPickerLoading),
    pick(userMediaControls, pinnedControls),
    pick(pinnedHomeItems, pinnedItems),
    longPressMenuTarget,
    pick(pinPromptState, pinPrompt),
    languageVariantModalState,
    showMobileCastModal,
    searchState,
    settings,
    appVersionName,
    pairingSession,
    pick(pairingQrBitmap, qrBitmap),
    isPairingLoading,
    pick(pairingChallengeNumbers, challengeNumbers),
    pick(deviceLinkKey, shortLinkCode),
    pick(pinStatusMessage, statusMessage),
    cloudSyncMessage,
    pick(availableUpdate, updateInfo),
    pick(showUpdateDialog, isUpdateDialogVisible),
    updateDownloadState,
    pick(isPlaylistBootLoading, isLoading, isPlaylistLoading),
    loadingPlaylistName,
    pick(homeShineTicket, playlistGeneration),
    pick(homeScrollTopTicket, libraryGeneration),
    isAccountDisabledLocked,
    pick(isSubscriptionExpiredLocked, expired),
    isManagingPlaylistsWhileExpired,
    pick(subscriptionExpiredDateText, expiredDateText),
    pick(showExpiryReminderOverlay, showExpiryWarning),
    pick(expiryReminderDaysLeft, expiryWarningDays),
    pick(expiryReminderDateText, expiryWarningDateText),
    pick(settingsJumpSection, settingsEntryAnchor),
    settingsJumpTicket,
    pick(disabledSupportUrl, accountDisabledLink),
    pick(isParentalSessionUnlocked, parentalUnlocked, isPinUnlocked),
    liveHub,
    selectedSportsFeed,
    matchedSportChannels,
    pick(sportMatchFinderModalState, sportMatchDetail)
)

val SelsaRaUiState.screen: HomeScreenTab get() = currentDestination
val SelsaRaUiState.currentScreen: HomeScreenTab get() = currentDestination
val SelsaRaUiState.selectedPlaylist: PlaylistEntity? get() = activePlaylist
val SelsaRaUiState.isLoading: Boolean get() = isPlaylistBootLoading
val SelsaRaUiState.error: String? get() = errorBanner
val SelsaRaUiState.errorMessage: String? get() = errorBanner
val SelsaRaUiState.liveCategoryId: String get() = selectedLiveCategoryId
val SelsaRaUiState.liveSearchQuery: String get() = liveFilterQuery
val SelsaRaUiState.vodCategoryId: String get() = selectedVodCategoryId
val SelsaRaUiState.vodSearchQuery: String get() = vodFilterQuery
val SelsaRaUiState.seriesCategoryId: String get() = selectedSeriesCategoryId
val SelsaRaUiState.seriesSearchQuery: String get() = seriesFilterQuery
val SelsaRaUiState.epgData: Map<String, List<EpgProgramEntity>> get() = epgByChannelId
val SelsaRaUiState.epgByChannel: Map<String, List<EpgProgramEntity>> get() = epgByChannelId
val SelsaRaUiState.reminders: Map<String, EpgProgramReminder> get() = epgReminders
val SelsaRaUiState.triggeredReminder: EpgProgramReminder? get() = triggeredEpgReminder
val SelsaRaUiState.seriesDetail: SeriesDetailData? get() = activeSeriesDetail
val SelsaRaUiState.selectedSeason: Int get() = selectedSeasonNumber
val SelsaRaUiState.multiViewChannels: List<LiveChannelEntity?> get() = multiViewSlots
val SelsaRaUiState.multiViewFocusIndex: Int get() = activeMultiViewSlotIndex
val SelsaRaUiState.pickerCategories: List<MediaCategoryEntity> get() = multiViewPickerCategories
val SelsaRaUiState.pickerChannels: List<LiveChannelEntity> get() = multiViewPickerChannels
val SelsaRaUiState.isPickerLoading: Boolean get() = isMultiViewPickerLoading
val SelsaRaUiState.statusMessage: String? get() = pinStatusMessage
val SelsaRaUiState.activeReminder: EpgProgramReminder? get() = triggeredEpgReminder
val SelsaRaUiState.shortLinkCode: String get() = deviceLinkKey
val SelsaRaUiState.series: List<SeriesEntity> get() = seriesList
val SelsaRaUiState.episodeWatches: List<EpisodeWatchEntity> get() = continueWatchingEpisodes
val SelsaRaUiState.isPlaylistLoading: Boolean get() = isPlaylistBootLoading
val SelsaRaUiState.loadingMessage: String get() = syncStatusMessage
val SelsaRaUiState.pinnedControls: Map<String, UserMediaControlEntity> get() = userMediaControls
val SelsaRaUiState.pinnedItems: List<UserMediaControlEntity> get() = pinnedHomeItems
val SelsaRaUiState.pinPrompt: PinPromptState? get() = pinPromptState
val SelsaRaUiState.parentalUnlocked: Boolean get() = isParentalSessionUnlocked
val SelsaRaUiState.isPinUnlocked: Boolean get() = isParentalSessionUnlocked
val SelsaRaUiState.challengeNumbers: List<String> get() = pairingChallengeNumbers
val SelsaRaUiState.qrBitmap: Bitmap? get() = pairingQrBitmap
val SelsaRaUiState.updateInfo: AppUpdateInfo? get() = availableUpdate
val SelsaRaUiState.isUpdateDialogVisible: Boolean get() = showUpdateDialog
val SelsaRaUiState.expired: Boolean get() = isSubscriptionExpiredLocked
val SelsaRaUiState.expiredDateText: String get() = subscriptionExpiredDateText
val SelsaRaUiState.showExpiryWarning: Boolean get() = showExpiryReminderOverlay
val SelsaRaUiState.expiryWarningDays: Int get() = expiryReminderDaysLeft
val SelsaRaUiState.expiryWarningDateText: String get() = expiryReminderDateText
val SelsaRaUiState.accountDisabledLink: String get() = disabledSupportUrl
val SelsaRaUiState.settingsEntryAnchor: String? get() = settingsJumpSection
val SelsaRaUiState.isPlayerFullscreen: Boolean get() = isLiveFullscreen
val SelsaRaUiState.pendingPlayback: PlaybackRequest? get() = activePlayback
val SelsaRaUiState.skipEnrichment: Boolean get() = isSyncing
val SelsaRaUiState.sportMatchDetail: SportMatchFilter? get() = sportMatchFinderModalState
/** Bumped when a playlist finishes loading, as the home shine ticket is. */
val SelsaRaUiState.playlistGeneration: Int get() = homeShineTicket
/** Bumped when a playlist finishes loading, as the home scroll-to-top ticket is. */
val SelsaRaUiState.libraryGeneration: Int get() = homeScrollTopTicket
/** No setting turns the player's overlays off. */
val SelsaRaUiState.overlaysEnabled: Boolean get() = true
/** The playlist menu's open flag is the top bar's own remembered state, not part of the UI state. */
val SelsaRaUiState.isPlaylistMenuOpen: Boolean get() = false
/** A season reset is never requested through the UI state. */
val SelsaRaUiState.resetSeasonSelection: Boolean get() = false

fun SelsaRaUiState.isHidden(type: MediaControlTargetType, targetId: String): Boolean = isTargetHidden(type, targetId)

fun SelsaRaUiState.isMovieLocked(movie: VodMovieEntity): Boolean = isMovieRestricted(movie)

fun SelsaRaUiState.isSeriesLocked(series: SeriesEntity): Boolean = isSeriesRestricted(series)

fun SelsaRaUiState.isChannelLocked(channel: LiveChannelEntity): Boolean = isChannelRestricted(channel)

fun SelsaRaUiState.mediaControl(type: MediaControlTargetType, targetId: String): UserMediaControlEntity? =
    findUserMediaControl(type, targetId)

// The lists the home screen (HomeComposables.HomeContent) reads, by its names.
val SelsaRaUiState.chartMovies: List<VodMovieEntity> get() = imdbTopMovies
val SelsaRaUiState.movieHighlights: List<VodMovieEntity> get() = featuredMovies
val SelsaRaUiState.seriesHighlights: List<SeriesEntity> get() = featuredSeries
val SelsaRaUiState.recentMovies: List<VodMovieEntity> get() = continueWatchingMovies
val SelsaRaUiState.recentSeries: List<SeriesEntity> get() = favoriteSeries
val SelsaRaUiState.preferredMovies: List<VodMovieEntity> get() = forYouMovies
val SelsaRaUiState.preferredSeries: List<SeriesEntity> get() = forYouSeries
val SelsaRaUiState.liveChannelsPrimary: List<LiveChannelEntity> get() = favoriteChannels
val SelsaRaUiState.liveChannelsSecondary: List<LiveChannelEntity> get() = recentChannels
val SelsaRaUiState.liveChannelsTertiary: List<LiveChannelEntity> get() = allLiveChannels
val SelsaRaUiState.mediaControls: Map<String, UserMediaControlEntity> get() = userMediaControls
val SelsaRaUiState.movieCategories: List<MediaCategoryEntity> get() = vodCategories
/** Adult titles show in the home rows only while the parental session is unlocked. */
val SelsaRaUiState.showAdultContent: Boolean get() = isParentalSessionUnlocked
