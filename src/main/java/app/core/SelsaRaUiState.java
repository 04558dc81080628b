/*
 * Holds one immutable snapshot of the app's screen state as final references: playlists, live,
 * movie and series catalogues, guide data, playback, multi-view, pairing, updates, subscription
 * locks and sports data. A snapshot is built either by the constructor or by copy, which takes an
 * old snapshot, replacement values and four bit masks that choose, per field, which side wins.
 * Parental rules share one path: isRestricted lets an unlocked parental session pass everything,
 * otherwise isLocked prefers a stored user control, found by findUserMediaControl, over the
 * caller's fallback. getEpgPrograms resolves a channel's guide through a chain of map keys, and
 * equals, hashCode and toString work over the field values.
 */
package app.core;

import android.graphics.Bitmap;

import com.selsara.app.data.model.AdultContentDetector;
import com.selsara.app.data.model.AppUpdateInfo;
import com.selsara.app.data.model.CinemaGenre;
import com.selsara.app.data.model.EpgProgramEntity;
import com.selsara.app.data.model.EpgProgramReminder;
import com.selsara.app.data.model.EpisodeWatchEntity;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.MediaCategoryEntity;
import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.MediaKind;
import com.selsara.app.data.model.PairingSessionInfo;
import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.PlayerSettings;
import com.selsara.app.data.model.PlaylistEntity;
import com.selsara.app.data.model.SeriesDetailData;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.model.UserMediaControlEntity;
import com.selsara.app.data.model.VodMovieEntity;
import com.selsara.app.data.remote.HomeLiveHubData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * No method here changes a field. Answers that are derived, such as visible playlists, restriction
 * checks and guide lookups, are recomputed on every call and never cached, so each call reflects
 * whatever the shared lists and maps hold at that moment.
 */
public final class SelsaRaUiState {

    /**
     * copy forces this to true whenever bit 0x1 of mask0 is clear, so any copy that does not keep
     * the old flag marks the state as initialized, whatever it was before.
     */
    public final boolean isInitialized;

    public final boolean isTvDevice;

    /**
     * equals compares this with == and not equals(), so two states match here only when they hold
     * the very same object.
     */
    @NotNull
    public final HomeScreenTab currentDestination;

    /**
     * getVisiblePlaylists filters this list on every call and never changes it. copy accepts only
     * an ArrayList for this field, while the constructor accepts any List.
     */
    @NotNull
    public final List<PlaylistEntity> playlists;

    @Nullable
    public final PlaylistEntity activePlaylist;

    public final boolean isSyncing;

    @NotNull
    public final String syncStatusMessage;

    @Nullable
    public final String errorBanner;

    @NotNull
    public final List<MediaCategoryEntity> liveCategories;

    @NotNull
    public final Map<String, Integer> liveCategoryCounts;

    /**
     * This is a separate int and nothing in this class ties it to the entries of
     * liveCategoryCounts. Whoever builds the state has to keep the two consistent. totalVodCount
     * and totalSeriesCount work the same way against their count maps.
     */
    public final int totalLiveCount;

    @NotNull
    public final String selectedLiveCategoryId;

    @NotNull
    public final String liveFilterQuery;

    @NotNull
    public final List<LiveChannelEntity> liveChannels;

    /**
     * equals and hashCode walk the whole list on each call, element by element, so comparing or
     * hashing states costs time in proportion to the number of channels held here and in the other
     * channel lists.
     */
    @NotNull
    public final List<LiveChannelEntity> allLiveChannels;

    @NotNull
    public final List<LiveChannelEntity> favoriteChannels;

    @NotNull
    public final List<LiveChannelEntity> recentChannels;

    @Nullable
    public final LiveChannelEntity selectedLiveChannel;

    public final boolean isLiveFullscreen;

    /**
     * getEpgPrograms tries several key forms against this map in a fixed order: the trimmed EPG
     * id, its lower-case form, "xtream_" plus the stream id, that key lower-cased, and the bare
     * stream id. Lists are stored under whichever of these forms the loader used.
     */
    @NotNull
    public final Map<String, List<EpgProgramEntity>> epgByChannelId;

    /**
     * hasReminder only tests whether a key is present in this map. Keys must therefore be built
     * with EpgProgramReminder.Companion.buildKey from playlist id, stream id and programme start
     * second, or the lookups will miss.
     */
    @NotNull
    public final Map<String, EpgProgramReminder> epgReminders;

    @Nullable
    public final EpgProgramReminder triggeredEpgReminder;

    @Nullable
    public final String epgReminderToast;

    @NotNull
    public final List<MediaCategoryEntity> vodCategories;

    @NotNull
    public final Map<String, Integer> vodCategoryCounts;

    public final int totalVodCount;

    @NotNull
    public final String selectedVodCategoryId;

    /**
     * Like currentDestination, equals compares this by reference with ==. selectedSeriesGenre is
     * handled the same way.
     */
    @NotNull
    public final CinemaGenre selectedVodGenre;

    /**
     * This may be null. equals uses Objects.equals for it, so a null list and an empty list are
     * unequal, and hashCode adds 0 for null. genreFilteredSeries follows the same rule.
     */
    @Nullable
    public final List<VodMovieEntity> genreFilteredMovies;

    @NotNull
    public final String vodFilterQuery;

    @NotNull
    public final List<VodMovieEntity> movies;

    @NotNull
    public final List<VodMovieEntity> featuredMovies;

    @NotNull
    public final List<VodMovieEntity> imdbTopMovies;

    @NotNull
    public final List<VodMovieEntity> forYouMovies;

    @NotNull
    public final String forYouMoviesSubtitle;

    @NotNull
    public final List<VodMovieEntity> favoriteMovies;

    @NotNull
    public final List<VodMovieEntity> continueWatchingMovies;

    @Nullable
    public final VodMovieEntity activeMovieDetail;

    public final boolean isMovieDetailLoading;

    @NotNull
    public final List<MediaCategoryEntity> seriesCategories;

    @NotNull
    public final Map<String, Integer> seriesCategoryCounts;

    public final int totalSeriesCount;

    @NotNull
    public final String selectedSeriesCategoryId;

    @NotNull
    public final CinemaGenre selectedSeriesGenre;

    @Nullable
    public final List<SeriesEntity> genreFilteredSeries;

    @NotNull
    public final String seriesFilterQuery;

    @NotNull
    public final List<SeriesEntity> seriesList;

    @NotNull
    public final List<SeriesEntity> featuredSeries;

    @NotNull
    public final List<SeriesEntity> imdbTopSeries;

    @NotNull
    public final List<SeriesEntity> forYouSeries;

    @NotNull
    public final String forYouSeriesSubtitle;

    @NotNull
    public final List<SeriesEntity> favoriteSeries;

    @NotNull
    public final List<EpisodeWatchEntity> continueWatchingEpisodes;

    @Nullable
    public final SeriesDetailData activeSeriesDetail;

    /**
     * This is stored as given. Nothing here checks it against the seasons in activeSeriesDetail.
     */
    public final int selectedSeasonNumber;

    public final boolean isSeriesDetailLoading;

    @Nullable
    public final PlaybackRequest activePlayback;

    public final boolean showStandalonePlayer;

    @Nullable
    public final String nextSeriesEpisodeLabel;

    @NotNull
    public final List<LiveChannelEntity> multiViewSlots;

    /**
     * This is any int. Nothing here checks it against the size of multiViewSlots, so code that
     * indexes the slots with it must check the bounds itself.
     */
    public final int activeMultiViewSlotIndex;

    /**
     * hashCode folds this long into an int by XOR-ing its high and low 32 bits, the same fold
     * Long.hashCode uses.
     */
    public final long multiViewPickerPlaylistId;

    @NotNull
    public final String multiViewPickerCategoryId;

    @NotNull
    public final String multiViewPickerQuery;

    @NotNull
    public final List<MediaCategoryEntity> multiViewPickerCategories;

    @NotNull
    public final List<LiveChannelEntity> multiViewPickerChannels;

    public final boolean isMultiViewPickerLoading;

    /**
     * Keys are the target type's enum name, an underscore, then the target id, for example
     * "MOVIE_77" for type MOVIE and id "77". findUserMediaControl builds the key the same way, so
     * an entry stored under any other form is never found.
     */
    @NotNull
    public final Map<String, UserMediaControlEntity> userMediaControls;

    /**
     * isPinnedToHome reads userMediaControls and not this list, so the two sources have to agree
     * for pinned state to show the same way in both places.
     */
    @NotNull
    public final List<UserMediaControlEntity> pinnedHomeItems;

    @Nullable
    public final LongPressMenuTarget longPressMenuTarget;

    @Nullable
    public final PinPromptState pinPromptState;

    @Nullable
    public final LanguageVariantModalState languageVariantModalState;

    public final boolean showMobileCastModal;

    @NotNull
    public final SearchState searchState;

    @NotNull
    public final PlayerSettings settings;

    /**
     * copy never replaces this. It takes the value from the source state whatever the masks say,
     * so a new version name needs the constructor.
     */
    @NotNull
    public final String appVersionName;

    @Nullable
    public final PairingSessionInfo pairingSession;

    @Nullable
    public final Bitmap pairingQrBitmap;

    public final boolean isPairingLoading;

    @NotNull
    public final List<String> pairingChallengeNumbers;

    @NotNull
    public final String deviceLinkKey;

    @Nullable
    public final String pinStatusMessage;

    @Nullable
    public final String cloudSyncMessage;

    @Nullable
    public final AppUpdateInfo availableUpdate;

    public final boolean showUpdateDialog;

    @NotNull
    public final UpdateDownloadState updateDownloadState;

    public final boolean isPlaylistBootLoading;

    @NotNull
    public final String loadingPlaylistName;

    /**
     * Changing only this int is enough to make a state unequal to the previous one, because equals
     * and hashCode both include it. The same holds for homeScrollTopTicket and settingsJumpTicket.
     */
    public final int homeShineTicket;

    public final int homeScrollTopTicket;

    public final boolean isAccountDisabledLocked;

    public final boolean isSubscriptionExpiredLocked;

    public final boolean isManagingPlaylistsWhileExpired;

    @NotNull
    public final String subscriptionExpiredDateText;

    public final boolean showExpiryReminderOverlay;

    public final int expiryReminderDaysLeft;

    @NotNull
    public final String expiryReminderDateText;

    @Nullable
    public final String settingsJumpSection;

    public final int settingsJumpTicket;

    @NotNull
    public final String disabledSupportUrl;

    /**
     * When true, isRestricted returns false for every target, and getVisiblePlaylists also returns
     * locked playlists. Hidden playlists stay out either way.
     */
    public final boolean isParentalSessionUnlocked;

    @NotNull
    public final HomeLiveHubData liveHub;

    @NotNull
    public final String selectedSportsFeed;

    @NotNull
    public final Map<String, String> matchedSportChannels;

    @Nullable
    public final SportMatchFilter sportMatchFinderModalState;

    public SelsaRaUiState(boolean isInitialized, boolean isTvDevice, @NotNull HomeScreenTab currentDestination,
            @NotNull List<PlaylistEntity> playlists, @Nullable PlaylistEntity activePlaylist, boolean isSyncing,
            @NotNull String syncStatusMessage, @Nullable String errorBanner,
            @NotNull List<MediaCategoryEntity> liveCategories, @NotNull Map<String, Integer> liveCategoryCounts,
            int totalLiveCount, @NotNull String selectedLiveCategoryId, @NotNull String liveFilterQuery,
            @NotNull List<LiveChannelEntity> liveChannels, @NotNull List<LiveChannelEntity> allLiveChannels,
            @NotNull List<LiveChannelEntity> favoriteChannels, @NotNull List<LiveChannelEntity> recentChannels,
            @Nullable LiveChannelEntity selectedLiveChannel, boolean isLiveFullscreen,
            @NotNull Map<String, List<EpgProgramEntity>> epgByChannelId,
            @NotNull Map<String, EpgProgramReminder> epgReminders, @Nullable EpgProgramReminder triggeredEpgReminder,
            @Nullable String epgReminderToast, @NotNull List<MediaCategoryEntity> vodCategories,
            @NotNull Map<String, Integer> vodCategoryCounts, int totalVodCount, @NotNull String selectedVodCategoryId,
            @NotNull CinemaGenre selectedVodGenre, @Nullable List<VodMovieEntity> genreFilteredMovies,
            @NotNull String vodFilterQuery, @NotNull List<VodMovieEntity> movies,
            @NotNull List<VodMovieEntity> featuredMovies, @NotNull List<VodMovieEntity> imdbTopMovies,
            @NotNull List<VodMovieEntity> forYouMovies, @NotNull String forYouMoviesSubtitle,
            @NotNull List<VodMovieEntity> favoriteMovies, @NotNull List<VodMovieEntity> continueWatchingMovies,
            @Nullable VodMovieEntity activeMovieDetail, boolean isMovieDetailLoading,
            @NotNull List<MediaCategoryEntity> seriesCategories, @NotNull Map<String, Integer> seriesCategoryCounts,
            int totalSeriesCount, @NotNull String selectedSeriesCategoryId, @NotNull CinemaGenre selectedSeriesGenre,
            @Nullable List<SeriesEntity> genreFilteredSeries, @NotNull String seriesFilterQuery,
            @NotNull List<SeriesEntity> seriesList, @NotNull List<SeriesEntity> featuredSeries,
            @NotNull List<SeriesEntity> imdbTopSeries, @NotNull List<SeriesEntity> forYouSeries,
            @NotNull String forYouSeriesSubtitle, @NotNull List<SeriesEntity> favoriteSeries,
            @NotNull List<EpisodeWatchEntity> continueWatchingEpisodes, @Nullable SeriesDetailData activeSeriesDetail,
            int selectedSeasonNumber, boolean isSeriesDetailLoading, @Nullable PlaybackRequest activePlayback,
            boolean showStandalonePlayer, @Nullable String nextSeriesEpisodeLabel, @NotNull List<LiveChannelEntity> multiViewSlots,
            int activeMultiViewSlotIndex, long multiViewPickerPlaylistId, @NotNull String multiViewPickerCategoryId,
            @NotNull String multiViewPickerQuery, @NotNull List<MediaCategoryEntity> multiViewPickerCategories,
            @NotNull List<LiveChannelEntity> multiViewPickerChannels, boolean isMultiViewPickerLoading,
            @NotNull Map<String, UserMediaControlEntity> userMediaControls,
            @NotNull List<UserMediaControlEntity> pinnedHomeItems, @Nullable LongPressMenuTarget longPressMenuTarget,
            @Nullable PinPromptState pinPromptState, @Nullable LanguageVariantModalState languageVariantModalState,
            boolean showMobileCastModal, @NotNull SearchState searchState, @NotNull PlayerSettings settings,
            @NotNull String appVersionName, @Nullable PairingSessionInfo pairingSession,
            @Nullable Bitmap pairingQrBitmap, boolean isPairingLoading, @NotNull List<String> pairingChallengeNumbers,
            @NotNull String deviceLinkKey, @Nullable String pinStatusMessage, @Nullable String cloudSyncMessage,
            @Nullable AppUpdateInfo availableUpdate, boolean showUpdateDialog,
            @NotNull UpdateDownloadState updateDownloadState, boolean isPlaylistBootLoading,
            @NotNull String loadingPlaylistName, int homeShineTicket, int homeScrollTopTicket,
            boolean isAccountDisabledLocked, boolean isSubscriptionExpiredLocked,
            boolean isManagingPlaylistsWhileExpired, @NotNull String subscriptionExpiredDateText,
            boolean showExpiryReminderOverlay, int expiryReminderDaysLeft, @NotNull String expiryReminderDateText,
            @Nullable String settingsJumpSection, int settingsJumpTicket, @NotNull String disabledSupportUrl,
            boolean isParentalSessionUnlocked, @NotNull HomeLiveHubData liveHub, @NotNull String selectedSportsFeed,
            @NotNull Map<String, String> matchedSportChannels,
            @Nullable SportMatchFilter sportMatchFinderModalState) {
        this.isInitialized = isInitialized;
        this.isTvDevice = isTvDevice;
        this.currentDestination = currentDestination;
        this.playlists = playlists;
        this.activePlaylist = activePlaylist;
        this.isSyncing = isSyncing;
        this.syncStatusMessage = syncStatusMessage;
        this.errorBanner = errorBanner;
        this.liveCategories = liveCategories;
        this.liveCategoryCounts = liveCategoryCounts;
        this.totalLiveCount = totalLiveCount;
        this.selectedLiveCategoryId = selectedLiveCategoryId;
        this.liveFilterQuery = liveFilterQuery;
        this.liveChannels = liveChannels;
        this.allLiveChannels = allLiveChannels;
        this.favoriteChannels = favoriteChannels;
        this.recentChannels = recentChannels;
        this.selectedLiveChannel = selectedLiveChannel;
        this.isLiveFullscreen = isLiveFullscreen;
        this.epgByChannelId = epgByChannelId;
        this.epgReminders = epgReminders;
        this.triggeredEpgReminder = triggeredEpgReminder;
        this.epgReminderToast = epgReminderToast;
        this.vodCategories = vodCategories;
        this.vodCategoryCounts = vodCategoryCounts;
        this.totalVodCount = totalVodCount;
        this.selectedVodCategoryId = selectedVodCategoryId;
        this.selectedVodGenre = selectedVodGenre;
        this.genreFilteredMovies = genreFilteredMovies;
        this.vodFilterQuery = vodFilterQuery;
        this.movies = movies;
        this.featuredMovies = featuredMovies;
        this.imdbTopMovies = imdbTopMovies;
        this.forYouMovies = forYouMovies;
        this.forYouMoviesSubtitle = forYouMoviesSubtitle;
        this.favoriteMovies = favoriteMovies;
        this.continueWatchingMovies = continueWatchingMovies;
        this.activeMovieDetail = activeMovieDetail;
        this.isMovieDetailLoading = isMovieDetailLoading;
        this.seriesCategories = seriesCategories;
        this.seriesCategoryCounts = seriesCategoryCounts;
        this.totalSeriesCount = totalSeriesCount;
        this.selectedSeriesCategoryId = selectedSeriesCategoryId;
        this.selectedSeriesGenre = selectedSeriesGenre;
        this.genreFilteredSeries = genreFilteredSeries;
        this.seriesFilterQuery = seriesFilterQuery;
        this.seriesList = seriesList;
        this.featuredSeries = featuredSeries;
        this.imdbTopSeries = imdbTopSeries;
        this.forYouSeries = forYouSeries;
        this.forYouSeriesSubtitle = forYouSeriesSubtitle;
        this.favoriteSeries = favoriteSeries;
        this.continueWatchingEpisodes = continueWatchingEpisodes;
        this.activeSeriesDetail = activeSeriesDetail;
        this.selectedSeasonNumber = selectedSeasonNumber;
        this.isSeriesDetailLoading = isSeriesDetailLoading;
        this.activePlayback = activePlayback;
        this.showStandalonePlayer = showStandalonePlayer;
        this.nextSeriesEpisodeLabel = nextSeriesEpisodeLabel;
        this.multiViewSlots = multiViewSlots;
        this.activeMultiViewSlotIndex = activeMultiViewSlotIndex;
        this.multiViewPickerPlaylistId = multiViewPickerPlaylistId;
        this.multiViewPickerCategoryId = multiViewPickerCategoryId;
        this.multiViewPickerQuery = multiViewPickerQuery;
        this.multiViewPickerCategories = multiViewPickerCategories;
        this.multiViewPickerChannels = multiViewPickerChannels;
        this.isMultiViewPickerLoading = isMultiViewPickerLoading;
        this.userMediaControls = userMediaControls;
        this.pinnedHomeItems = pinnedHomeItems;
        this.longPressMenuTarget = longPressMenuTarget;
        this.pinPromptState = pinPromptState;
        this.languageVariantModalState = languageVariantModalState;
        this.showMobileCastModal = showMobileCastModal;
        this.searchState = searchState;
        this.settings = settings;
        this.appVersionName = appVersionName;
        this.pairingSession = pairingSession;
        this.pairingQrBitmap = pairingQrBitmap;
        this.isPairingLoading = isPairingLoading;
        this.pairingChallengeNumbers = pairingChallengeNumbers;
        this.deviceLinkKey = deviceLinkKey;
        this.pinStatusMessage = pinStatusMessage;
        this.cloudSyncMessage = cloudSyncMessage;
        this.availableUpdate = availableUpdate;
        this.showUpdateDialog = showUpdateDialog;
        this.updateDownloadState = updateDownloadState;
        this.isPlaylistBootLoading = isPlaylistBootLoading;
        this.loadingPlaylistName = loadingPlaylistName;
        this.homeShineTicket = homeShineTicket;
        this.homeScrollTopTicket = homeScrollTopTicket;
        this.isAccountDisabledLocked = isAccountDisabledLocked;
        this.isSubscriptionExpiredLocked = isSubscriptionExpiredLocked;
        this.isManagingPlaylistsWhileExpired = isManagingPlaylistsWhileExpired;
        this.subscriptionExpiredDateText = subscriptionExpiredDateText;
        this.showExpiryReminderOverlay = showExpiryReminderOverlay;
        this.expiryReminderDaysLeft = expiryReminderDaysLeft;
        this.expiryReminderDateText = expiryReminderDateText;
        this.settingsJumpSection = settingsJumpSection;
        this.settingsJumpTicket = settingsJumpTicket;
        this.disabledSupportUrl = disabledSupportUrl;
        this.isParentalSessionUnlocked = isParentalSessionUnlocked;
        this.liveHub = liveHub;
        this.selectedSportsFeed = selectedSportsFeed;
        this.matchedSportChannels = matchedSportChannels;
        this.sportMatchFinderModalState = sportMatchFinderModalState;
    }

    /**
     * Returns a copy of {@code state}. A set bit in the masks keeps the field of {@code state},
     * a clear bit takes the given value. A clear first bit sets isInitialized to true; the app
     * version name is always kept.
     */
    public static SelsaRaUiState copy(SelsaRaUiState state, boolean isTvDevice, HomeScreenTab currentDestination,
            ArrayList<PlaylistEntity> playlists, PlaylistEntity activePlaylist, boolean isSyncing,
            String syncStatusMessage, String errorBanner, List<MediaCategoryEntity> liveCategories,
            Map<String, Integer> liveCategoryCounts, int totalLiveCount, String selectedLiveCategoryId,
            String liveFilterQuery, List<LiveChannelEntity> liveChannels, List<LiveChannelEntity> allLiveChannels,
            List<LiveChannelEntity> favoriteChannels, List<LiveChannelEntity> recentChannels,
            LiveChannelEntity selectedLiveChannel, boolean isLiveFullscreen,
            LinkedHashMap<String, List<EpgProgramEntity>> epgByChannelId,
            Map<String, EpgProgramReminder> epgReminders, EpgProgramReminder triggeredEpgReminder,
            String epgReminderToast, List<MediaCategoryEntity> vodCategories, Map<String, Integer> vodCategoryCounts,
            int totalVodCount, String selectedVodCategoryId, CinemaGenre selectedVodGenre,
            List<VodMovieEntity> genreFilteredMovies, String vodFilterQuery, List<VodMovieEntity> movies,
            List<VodMovieEntity> featuredMovies, List<VodMovieEntity> imdbTopMovies,
            List<VodMovieEntity> forYouMovies, String forYouMoviesSubtitle, List<VodMovieEntity> favoriteMovies,
            ArrayList<VodMovieEntity> continueWatchingMovies, VodMovieEntity activeMovieDetail,
            boolean isMovieDetailLoading, List<MediaCategoryEntity> seriesCategories,
            Map<String, Integer> seriesCategoryCounts, int totalSeriesCount, String selectedSeriesCategoryId,
            CinemaGenre selectedSeriesGenre, List<SeriesEntity> genreFilteredSeries, String seriesFilterQuery,
            List<SeriesEntity> seriesList, List<SeriesEntity> featuredSeries, List<SeriesEntity> imdbTopSeries,
            List<SeriesEntity> forYouSeries, String forYouSeriesSubtitle, List<SeriesEntity> favoriteSeries,
            List<EpisodeWatchEntity> continueWatchingEpisodes, SeriesDetailData activeSeriesDetail, int selectedSeasonNumber,
            boolean isSeriesDetailLoading, PlaybackRequest activePlayback, boolean showStandalonePlayer,
            String nextSeriesEpisodeLabel, List<LiveChannelEntity> multiViewSlots, int activeMultiViewSlotIndex,
            long multiViewPickerPlaylistId, String multiViewPickerCategoryId, String multiViewPickerQuery,
            List<MediaCategoryEntity> multiViewPickerCategories, List<LiveChannelEntity> multiViewPickerChannels,
            boolean isMultiViewPickerLoading, LinkedHashMap<String, UserMediaControlEntity> userMediaControls,
            ArrayList<UserMediaControlEntity> pinnedHomeItems, LongPressMenuTarget longPressMenuTarget,
            PinPromptState pinPromptState, LanguageVariantModalState languageVariantModalState,
            boolean showMobileCastModal, SearchState searchState, PlayerSettings settings,
            PairingSessionInfo pairingSession, Bitmap pairingQrBitmap, boolean isPairingLoading,
            List<String> pairingChallengeNumbers, String deviceLinkKey, String pinStatusMessage,
            String cloudSyncMessage, AppUpdateInfo availableUpdate, boolean showUpdateDialog,
            UpdateDownloadState updateDownloadState, boolean isPlaylistBootLoading, String loadingPlaylistName,
            int homeShineTicket, int homeScrollTopTicket, boolean isAccountDisabledLocked,
            boolean isSubscriptionExpiredLocked, boolean isManagingPlaylistsWhileExpired,
            String subscriptionExpiredDateText, boolean showExpiryReminderOverlay, int expiryReminderDaysLeft,
            String expiryReminderDateText, String settingsJumpSection, int settingsJumpTicket,
            String disabledSupportUrl, boolean isParentalSessionUnlocked, HomeLiveHubData liveHub,
            String selectedSportsFeed, Map<String, String> matchedSportChannels,
            SportMatchFilter sportMatchFinderModalState, int mask0, int mask1, int mask2, int mask3) {
        // mask0 bits 0x1 to 0x80000000 cover isInitialized through featuredMovies in order, and
        // mask1 starts again at imdbTopMovies, mask2 at multiViewPickerCategories, mask3 at
        // showExpiryReminderOverlay. For example, to change only errorBanner (bit 0x80 of mask0),
        // pass mask0 = ~0x80 and -1 for the other three masks: every field comes from state except
        // errorBanner. In mask2, bits 0x800, 0x1000 and 0x100000 are never read.
        return new SelsaRaUiState(
                (mask0 & 0x1) != 0 ? state.isInitialized : true,
                (mask0 & 0x2) != 0 ? state.isTvDevice : isTvDevice,
                (mask0 & 0x4) != 0 ? state.currentDestination : currentDestination,
                (mask0 & 0x8) != 0 ? state.playlists : playlists,
                (mask0 & 0x10) != 0 ? state.activePlaylist : activePlaylist,
                (mask0 & 0x20) != 0 ? state.isSyncing : isSyncing,
                (mask0 & 0x40) != 0 ? state.syncStatusMessage : syncStatusMessage,
                (mask0 & 0x80) != 0 ? state.errorBanner : errorBanner,
                (mask0 & 0x100) != 0 ? state.liveCategories : liveCategories,
                (mask0 & 0x200) != 0 ? state.liveCategoryCounts : liveCategoryCounts,
                (mask0 & 0x400) != 0 ? state.totalLiveCount : totalLiveCount,
                (mask0 & 0x800) != 0 ? state.selectedLiveCategoryId : selectedLiveCategoryId,
                (mask0 & 0x1000) != 0 ? state.liveFilterQuery : liveFilterQuery,
                (mask0 & 0x2000) != 0 ? state.liveChannels : liveChannels,
                (mask0 & 0x4000) != 0 ? state.allLiveChannels : allLiveChannels,
                (mask0 & 0x8000) != 0 ? state.favoriteChannels : favoriteChannels,
                (mask0 & 0x10000) != 0 ? state.recentChannels : recentChannels,
                (mask0 & 0x20000) != 0 ? state.selectedLiveChannel : selectedLiveChannel,
                (mask0 & 0x40000) != 0 ? state.isLiveFullscreen : isLiveFullscreen,
                (mask0 & 0x80000) != 0 ? state.epgByChannelId : epgByChannelId,
                (mask0 & 0x100000) != 0 ? state.epgReminders : epgReminders,
                (mask0 & 0x200000) != 0 ? state.triggeredEpgReminder : triggeredEpgReminder,
                (mask0 & 0x400000) != 0 ? state.epgReminderToast : epgReminderToast,
                (mask0 & 0x800000) != 0 ? state.vodCategories : vodCategories,
                (mask0 & 0x1000000) != 0 ? state.vodCategoryCounts : vodCategoryCounts,
                (mask0 & 0x2000000) != 0 ? state.totalVodCount : totalVodCount,
                (mask0 & 0x4000000) != 0 ? state.selectedVodCategoryId : selectedVodCategoryId,
                (mask0 & 0x8000000) != 0 ? state.selectedVodGenre : selectedVodGenre,
                (mask0 & 0x10000000) != 0 ? state.genreFilteredMovies : genreFilteredMovies,
                (mask0 & 0x20000000) != 0 ? state.vodFilterQuery : vodFilterQuery,
                (mask0 & 0x40000000) != 0 ? state.movies : movies,
                (mask0 & 0x80000000) != 0 ? state.featuredMovies : featuredMovies,
                (mask1 & 0x1) != 0 ? state.imdbTopMovies : imdbTopMovies,
                (mask1 & 0x2) != 0 ? state.forYouMovies : forYouMovies,
                (mask1 & 0x4) != 0 ? state.forYouMoviesSubtitle : forYouMoviesSubtitle,
                (mask1 & 0x8) != 0 ? state.favoriteMovies : favoriteMovies,
                (mask1 & 0x10) != 0 ? state.continueWatchingMovies : continueWatchingMovies,
                (mask1 & 0x20) != 0 ? state.activeMovieDetail : activeMovieDetail,
                (mask1 & 0x40) != 0 ? state.isMovieDetailLoading : isMovieDetailLoading,
                (mask1 & 0x80) != 0 ? state.seriesCategories : seriesCategories,
                (mask1 & 0x100) != 0 ? state.seriesCategoryCounts : seriesCategoryCounts,
                (mask1 & 0x200) != 0 ? state.totalSeriesCount : totalSeriesCount,
                (mask1 & 0x400) != 0 ? state.selectedSeriesCategoryId : selectedSeriesCategoryId,
                (mask1 & 0x800) != 0 ? state.selectedSeriesGenre : selectedSeriesGenre,
                (mask1 & 0x1000) != 0 ? state.genreFilteredSeries : genreFilteredSeries,
                (mask1 & 0x2000) != 0 ? state.seriesFilterQuery : seriesFilterQuery,
                (mask1 & 0x4000) != 0 ? state.seriesList : seriesList,
                (mask1 & 0x8000) != 0 ? state.featuredSeries : featuredSeries,
                (mask1 & 0x10000) != 0 ? state.imdbTopSeries : imdbTopSeries,
                (mask1 & 0x20000) != 0 ? state.forYouSeries : forYouSeries,
                (mask1 & 0x40000) != 0 ? state.forYouSeriesSubtitle : forYouSeriesSubtitle,
                (mask1 & 0x80000) != 0 ? state.favoriteSeries : favoriteSeries,
                (mask1 & 0x100000) != 0 ? state.continueWatchingEpisodes : continueWatchingEpisodes,
                (mask1 & 0x200000) != 0 ? state.activeSeriesDetail : activeSeriesDetail,
                (mask1 & 0x400000) != 0 ? state.selectedSeasonNumber : selectedSeasonNumber,
                (mask1 & 0x800000) != 0 ? state.isSeriesDetailLoading : isSeriesDetailLoading,
                (mask1 & 0x1000000) != 0 ? state.activePlayback : activePlayback,
                (mask1 & 0x2000000) != 0 ? state.showStandalonePlayer : showStandalonePlayer,
                (mask1 & 0x4000000) != 0 ? state.nextSeriesEpisodeLabel : nextSeriesEpisodeLabel,
                (mask1 & 0x8000000) != 0 ? state.multiViewSlots : multiViewSlots,
                (mask1 & 0x10000000) != 0 ? state.activeMultiViewSlotIndex : activeMultiViewSlotIndex,
                (mask1 & 0x20000000) != 0 ? state.multiViewPickerPlaylistId : multiViewPickerPlaylistId,
                (mask1 & 0x40000000) != 0 ? state.multiViewPickerCategoryId : multiViewPickerCategoryId,
                (mask1 & 0x80000000) != 0 ? state.multiViewPickerQuery : multiViewPickerQuery,
                (mask2 & 0x1) != 0 ? state.multiViewPickerCategories : multiViewPickerCategories,
                (mask2 & 0x2) != 0 ? state.multiViewPickerChannels : multiViewPickerChannels,
                (mask2 & 0x4) != 0 ? state.isMultiViewPickerLoading : isMultiViewPickerLoading,
                (mask2 & 0x8) != 0 ? state.userMediaControls : userMediaControls,
                (mask2 & 0x10) != 0 ? state.pinnedHomeItems : pinnedHomeItems,
                (mask2 & 0x20) != 0 ? state.longPressMenuTarget : longPressMenuTarget,
                (mask2 & 0x40) != 0 ? state.pinPromptState : pinPromptState,
                (mask2 & 0x80) != 0 ? state.languageVariantModalState : languageVariantModalState,
                (mask2 & 0x100) != 0 ? state.showMobileCastModal : showMobileCastModal,
                (mask2 & 0x200) != 0 ? state.searchState : searchState,
                (mask2 & 0x400) != 0 ? state.settings : settings,
                state.appVersionName,
                (mask2 & 0x2000) != 0 ? state.pairingSession : pairingSession,
                (mask2 & 0x4000) != 0 ? state.pairingQrBitmap : pairingQrBitmap,
                (mask2 & 0x8000) != 0 ? state.isPairingLoading : isPairingLoading,
                (mask2 & 0x10000) != 0 ? state.pairingChallengeNumbers : pairingChallengeNumbers,
                (mask2 & 0x20000) != 0 ? state.deviceLinkKey : deviceLinkKey,
                (mask2 & 0x40000) != 0 ? state.pinStatusMessage : pinStatusMessage,
                (mask2 & 0x80000) != 0 ? state.cloudSyncMessage : cloudSyncMessage,
                (mask2 & 0x200000) != 0 ? state.availableUpdate : availableUpdate,
                (mask2 & 0x400000) != 0 ? state.showUpdateDialog : showUpdateDialog,
                (mask2 & 0x800000) != 0 ? state.updateDownloadState : updateDownloadState,
                (mask2 & 0x1000000) != 0 ? state.isPlaylistBootLoading : isPlaylistBootLoading,
                (mask2 & 0x2000000) != 0 ? state.loadingPlaylistName : loadingPlaylistName,
                (mask2 & 0x4000000) != 0 ? state.homeShineTicket : homeShineTicket,
                (mask2 & 0x8000000) != 0 ? state.homeScrollTopTicket : homeScrollTopTicket,
                (mask2 & 0x10000000) != 0 ? state.isAccountDisabledLocked : isAccountDisabledLocked,
                (mask2 & 0x20000000) != 0 ? state.isSubscriptionExpiredLocked : isSubscriptionExpiredLocked,
                (mask2 & 0x40000000) != 0 ? state.isManagingPlaylistsWhileExpired : isManagingPlaylistsWhileExpired,
                (mask2 & 0x80000000) != 0 ? state.subscriptionExpiredDateText : subscriptionExpiredDateText,
                (mask3 & 0x1) != 0 ? state.showExpiryReminderOverlay : showExpiryReminderOverlay,
                (mask3 & 0x2) != 0 ? state.expiryReminderDaysLeft : expiryReminderDaysLeft,
                (mask3 & 0x4) != 0 ? state.expiryReminderDateText : expiryReminderDateText,
                (mask3 & 0x8) != 0 ? state.settingsJumpSection : settingsJumpSection,
                (mask3 & 0x10) != 0 ? state.settingsJumpTicket : settingsJumpTicket,
                (mask3 & 0x20) != 0 ? state.disabledSupportUrl : disabledSupportUrl,
                (mask3 & 0x40) != 0 ? state.isParentalSessionUnlocked : isParentalSessionUnlocked,
                (mask3 & 0x80) != 0 ? state.liveHub : liveHub,
                (mask3 & 0x100) != 0 ? state.selectedSportsFeed : selectedSportsFeed,
                (mask3 & 0x200) != 0 ? state.matchedSportChannels : matchedSportChannels,
                (mask3 & 0x400) != 0 ? state.sportMatchFinderModalState : sportMatchFinderModalState);
    }

    /**
     * The lookup key is the enum name, "_" and the id, so type LIVE_CHANNEL with id "12" looks up
     * "LIVE_CHANNEL_12". It returns null when no control is stored, and isTargetHidden,
     * isPinnedToHome and isLocked each turn that null into their own default.
     */
    @Nullable
    public final UserMediaControlEntity findUserMediaControl(@NotNull MediaControlTargetType type,
            @NotNull String targetId) {
        return userMediaControls.get(type.name() + "_" + targetId);
    }

    public final int getActiveMultiViewSlotIndex() {
        return activeMultiViewSlotIndex;
    }

    @Nullable
    public final PlaylistEntity getActivePlaylist() {
        return activePlaylist;
    }

    @NotNull
    public final HomeScreenTab getCurrentDestination() {
        return currentDestination;
    }

    @Override
    public final boolean equals(Object other) {
        // The same-reference shortcut skips the field-by-field walk, which is costly here because
        // of the long lists.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a separate check.
        if (!(other instanceof SelsaRaUiState)) {
            return false;
        }
        SelsaRaUiState that = (SelsaRaUiState) other;
        // Fields marked @NotNull are compared with a direct equals() call and throw
        // NullPointerException if null. @Nullable ones go through Objects.equals. Lists match only
        // with equal elements in the same order, while maps match on their entries regardless of
        // iteration order.
        return isInitialized == that.isInitialized && isTvDevice == that.isTvDevice
                && currentDestination == that.currentDestination && Objects.equals(playlists, that.playlists)
                && Objects.equals(activePlaylist, that.activePlaylist) && isSyncing == that.isSyncing
                && syncStatusMessage.equals(that.syncStatusMessage) && Objects.equals(errorBanner, that.errorBanner)
                && Objects.equals(liveCategories, that.liveCategories)
                && Objects.equals(liveCategoryCounts, that.liveCategoryCounts)
                && totalLiveCount == that.totalLiveCount && selectedLiveCategoryId.equals(that.selectedLiveCategoryId)
                && liveFilterQuery.equals(that.liveFilterQuery) && Objects.equals(liveChannels, that.liveChannels)
                && Objects.equals(allLiveChannels, that.allLiveChannels)
                && Objects.equals(favoriteChannels, that.favoriteChannels)
                && Objects.equals(recentChannels, that.recentChannels)
                && Objects.equals(selectedLiveChannel, that.selectedLiveChannel)
                && isLiveFullscreen == that.isLiveFullscreen && Objects.equals(epgByChannelId, that.epgByChannelId)
                && Objects.equals(epgReminders, that.epgReminders)
                && Objects.equals(triggeredEpgReminder, that.triggeredEpgReminder)
                && Objects.equals(epgReminderToast, that.epgReminderToast)
                && Objects.equals(vodCategories, that.vodCategories)
                && Objects.equals(vodCategoryCounts, that.vodCategoryCounts) && totalVodCount == that.totalVodCount
                && selectedVodCategoryId.equals(that.selectedVodCategoryId)
                && selectedVodGenre == that.selectedVodGenre
                && Objects.equals(genreFilteredMovies, that.genreFilteredMovies)
                && vodFilterQuery.equals(that.vodFilterQuery) && Objects.equals(movies, that.movies)
                && Objects.equals(featuredMovies, that.featuredMovies)
                && Objects.equals(imdbTopMovies, that.imdbTopMovies) && Objects.equals(forYouMovies, that.forYouMovies)
                && forYouMoviesSubtitle.equals(that.forYouMoviesSubtitle)
                && Objects.equals(favoriteMovies, that.favoriteMovies)
                && Objects.equals(continueWatchingMovies, that.continueWatchingMovies)
                && Objects.equals(activeMovieDetail, that.activeMovieDetail)
                && isMovieDetailLoading == that.isMovieDetailLoading
                && Objects.equals(seriesCategories, that.seriesCategories)
                && Objects.equals(seriesCategoryCounts, that.seriesCategoryCounts)
                && totalSeriesCount == that.totalSeriesCount
                && selectedSeriesCategoryId.equals(that.selectedSeriesCategoryId)
                && selectedSeriesGenre == that.selectedSeriesGenre
                && Objects.equals(genreFilteredSeries, that.genreFilteredSeries)
                && seriesFilterQuery.equals(that.seriesFilterQuery) && Objects.equals(seriesList, that.seriesList)
                && Objects.equals(featuredSeries, that.featuredSeries)
                && Objects.equals(imdbTopSeries, that.imdbTopSeries) && Objects.equals(forYouSeries, that.forYouSeries)
                && forYouSeriesSubtitle.equals(that.forYouSeriesSubtitle)
                && Objects.equals(favoriteSeries, that.favoriteSeries)
                && Objects.equals(continueWatchingEpisodes, that.continueWatchingEpisodes)
                && Objects.equals(activeSeriesDetail, that.activeSeriesDetail)
                && selectedSeasonNumber == that.selectedSeasonNumber
                && isSeriesDetailLoading == that.isSeriesDetailLoading
                && Objects.equals(activePlayback, that.activePlayback)
                && showStandalonePlayer == that.showStandalonePlayer
                && Objects.equals(nextSeriesEpisodeLabel, that.nextSeriesEpisodeLabel)
                && multiViewSlots.equals(that.multiViewSlots)
                && activeMultiViewSlotIndex == that.activeMultiViewSlotIndex
                && multiViewPickerPlaylistId == that.multiViewPickerPlaylistId
                && multiViewPickerCategoryId.equals(that.multiViewPickerCategoryId)
                && multiViewPickerQuery.equals(that.multiViewPickerQuery)
                && Objects.equals(multiViewPickerCategories, that.multiViewPickerCategories)
                && Objects.equals(multiViewPickerChannels, that.multiViewPickerChannels)
                && isMultiViewPickerLoading == that.isMultiViewPickerLoading
                && Objects.equals(userMediaControls, that.userMediaControls)
                && Objects.equals(pinnedHomeItems, that.pinnedHomeItems)
                && Objects.equals(longPressMenuTarget, that.longPressMenuTarget)
                && Objects.equals(pinPromptState, that.pinPromptState)
                && Objects.equals(languageVariantModalState, that.languageVariantModalState)
                && showMobileCastModal == that.showMobileCastModal && searchState.equals(that.searchState)
                && settings.equals(that.settings) && appVersionName.equals(that.appVersionName)
                && Objects.equals(pairingSession, that.pairingSession)
                && Objects.equals(pairingQrBitmap, that.pairingQrBitmap) && isPairingLoading == that.isPairingLoading
                && Objects.equals(pairingChallengeNumbers, that.pairingChallengeNumbers)
                && deviceLinkKey.equals(that.deviceLinkKey) && Objects.equals(pinStatusMessage, that.pinStatusMessage)
                && Objects.equals(cloudSyncMessage, that.cloudSyncMessage)
                && Objects.equals(availableUpdate, that.availableUpdate) && showUpdateDialog == that.showUpdateDialog
                && Objects.equals(updateDownloadState, that.updateDownloadState)
                && isPlaylistBootLoading == that.isPlaylistBootLoading
                && loadingPlaylistName.equals(that.loadingPlaylistName) && homeShineTicket == that.homeShineTicket
                && homeScrollTopTicket == that.homeScrollTopTicket
                && isAccountDisabledLocked == that.isAccountDisabledLocked
                && isSubscriptionExpiredLocked == that.isSubscriptionExpiredLocked
                && isManagingPlaylistsWhileExpired == that.isManagingPlaylistsWhileExpired
                && subscriptionExpiredDateText.equals(that.subscriptionExpiredDateText)
                && showExpiryReminderOverlay == that.showExpiryReminderOverlay
                && expiryReminderDaysLeft == that.expiryReminderDaysLeft
                && expiryReminderDateText.equals(that.expiryReminderDateText)
                && Objects.equals(settingsJumpSection, that.settingsJumpSection)
                && settingsJumpTicket == that.settingsJumpTicket && disabledSupportUrl.equals(that.disabledSupportUrl)
                && isParentalSessionUnlocked == that.isParentalSessionUnlocked && liveHub.equals(that.liveHub)
                && selectedSportsFeed.equals(that.selectedSportsFeed)
                && Objects.equals(matchedSportChannels, that.matchedSportChannels)
                && Objects.equals(sportMatchFinderModalState, that.sportMatchFinderModalState);
    }

    @NotNull
    public final List<String> getPairingChallengeNumbers() {
        return pairingChallengeNumbers;
    }

    @Nullable
    public final LiveChannelEntity getSelectedLiveChannel() {
        return selectedLiveChannel;
    }

    /** Playlists that are not hidden, skipping locked ones unless the parental session is unlocked. */
    @NotNull
    public final ArrayList<PlaylistEntity> getVisiblePlaylists() {
        // A new list is built on every call, so callers may change it without touching playlists.
        // For example, a locked playlist that is not hidden appears only while
        // isParentalSessionUnlocked is true, and a hidden playlist never appears.
        ArrayList<PlaylistEntity> visible = new ArrayList<>();
        for (PlaylistEntity playlist : playlists) {
            // Both conditions must hold: the playlist is not hidden, and either the parental
            // session is unlocked or the playlist is not locked. The parentheses keep the unlock
            // from also revealing hidden playlists.
            if (!playlist.isHidden() && (isParentalSessionUnlocked || !playlist.isLocked())) {
                visible.add(playlist);
            }
        }
        return visible;
    }

    @Override
    public final int hashCode() {
        // Booleans map to 1231 for true and 1237 for false, as Boolean.hashCode does, and each
        // further field is added after multiplying by 31. The int arithmetic wraps silently on
        // overflow. Because the lists and maps are shared, the hash changes if they are mutated,
        // so a state should not sit in a hash-based collection while its lists change.
        int result = isInitialized ? 1231 : 1237;
        result = result * 31 + (isTvDevice ? 1231 : 1237);
        result = result * 31 + currentDestination.hashCode();
        result = result * 31 + playlists.hashCode();
        // Null fields add 0 here, which matches Objects.equals treating two nulls as equal in
        // equals.
        result = result * 31 + (activePlaylist == null ? 0 : activePlaylist.hashCode());
        result = result * 31 + (isSyncing ? 1231 : 1237);
        result = result * 31 + syncStatusMessage.hashCode();
        result = result * 31 + (errorBanner == null ? 0 : errorBanner.hashCode());
        result = result * 31 + liveCategories.hashCode();
        result = result * 31 + liveCategoryCounts.hashCode();
        result = result * 31 + totalLiveCount;
        result = result * 31 + selectedLiveCategoryId.hashCode();
        result = result * 31 + liveFilterQuery.hashCode();
        result = result * 31 + liveChannels.hashCode();
        result = result * 31 + allLiveChannels.hashCode();
        result = result * 31 + favoriteChannels.hashCode();
        result = result * 31 + recentChannels.hashCode();
        result = result * 31 + (selectedLiveChannel == null ? 0 : selectedLiveChannel.hashCode());
        result = result * 31 + (isLiveFullscreen ? 1231 : 1237);
        result = result * 31 + epgByChannelId.hashCode();
        result = result * 31 + epgReminders.hashCode();
        result = result * 31 + (triggeredEpgReminder == null ? 0 : triggeredEpgReminder.hashCode());
        result = result * 31 + (epgReminderToast == null ? 0 : epgReminderToast.hashCode());
        result = result * 31 + vodCategories.hashCode();
        result = result * 31 + vodCategoryCounts.hashCode();
        result = result * 31 + totalVodCount;
        result = result * 31 + selectedVodCategoryId.hashCode();
        result = result * 31 + selectedVodGenre.hashCode();
        result = result * 31 + (genreFilteredMovies == null ? 0 : genreFilteredMovies.hashCode());
        result = result * 31 + vodFilterQuery.hashCode();
        result = result * 31 + movies.hashCode();
        result = result * 31 + featuredMovies.hashCode();
        result = result * 31 + imdbTopMovies.hashCode();
        result = result * 31 + forYouMovies.hashCode();
        result = result * 31 + forYouMoviesSubtitle.hashCode();
        result = result * 31 + favoriteMovies.hashCode();
        result = result * 31 + continueWatchingMovies.hashCode();
        result = result * 31 + (activeMovieDetail == null ? 0 : activeMovieDetail.hashCode());
        result = result * 31 + (isMovieDetailLoading ? 1231 : 1237);
        result = result * 31 + seriesCategories.hashCode();
        result = result * 31 + seriesCategoryCounts.hashCode();
        result = result * 31 + totalSeriesCount;
        result = result * 31 + selectedSeriesCategoryId.hashCode();
        result = result * 31 + selectedSeriesGenre.hashCode();
        result = result * 31 + (genreFilteredSeries == null ? 0 : genreFilteredSeries.hashCode());
        result = result * 31 + seriesFilterQuery.hashCode();
        result = result * 31 + seriesList.hashCode();
        result = result * 31 + featuredSeries.hashCode();
        result = result * 31 + imdbTopSeries.hashCode();
        result = result * 31 + forYouSeries.hashCode();
        result = result * 31 + forYouSeriesSubtitle.hashCode();
        result = result * 31 + favoriteSeries.hashCode();
        result = result * 31 + continueWatchingEpisodes.hashCode();
        result = result * 31 + (activeSeriesDetail == null ? 0 : activeSeriesDetail.hashCode());
        result = result * 31 + selectedSeasonNumber;
        result = result * 31 + (isSeriesDetailLoading ? 1231 : 1237);
        result = result * 31 + (activePlayback == null ? 0 : activePlayback.hashCode());
        result = result * 31 + (showStandalonePlayer ? 1231 : 1237);
        result = result * 31 + (nextSeriesEpisodeLabel == null ? 0 : nextSeriesEpisodeLabel.hashCode());
        result = result * 31 + multiViewSlots.hashCode();
        result = result * 31 + activeMultiViewSlotIndex;
        // XOR-ing the high 32 bits into the low ones makes ids that differ only above bit 31 still
        // hash differently after the cast to int.
        result = result * 31 + (int) (multiViewPickerPlaylistId ^ (multiViewPickerPlaylistId >>> 32));
        result = result * 31 + multiViewPickerCategoryId.hashCode();
        result = result * 31 + multiViewPickerQuery.hashCode();
        result = result * 31 + multiViewPickerCategories.hashCode();
        result = result * 31 + multiViewPickerChannels.hashCode();
        result = result * 31 + (isMultiViewPickerLoading ? 1231 : 1237);
        result = result * 31 + userMediaControls.hashCode();
        result = result * 31 + pinnedHomeItems.hashCode();
        result = result * 31 + (longPressMenuTarget == null ? 0 : longPressMenuTarget.hashCode());
        result = result * 31 + (pinPromptState == null ? 0 : pinPromptState.hashCode());
        result = result * 31 + (languageVariantModalState == null ? 0 : languageVariantModalState.hashCode());
        result = result * 31 + (showMobileCastModal ? 1231 : 1237);
        result = result * 31 + searchState.hashCode();
        result = result * 31 + settings.hashCode();
        result = result * 31 + appVersionName.hashCode();
        // app version code, fixed at 36
        result = result * 31 + 36;
        result = result * 31 + (pairingSession == null ? 0 : pairingSession.hashCode());
        result = result * 31 + (pairingQrBitmap == null ? 0 : pairingQrBitmap.hashCode());
        result = result * 31 + (isPairingLoading ? 1231 : 1237);
        result = result * 31 + pairingChallengeNumbers.hashCode();
        result = result * 31 + deviceLinkKey.hashCode();
        result = result * 31 + (pinStatusMessage == null ? 0 : pinStatusMessage.hashCode());
        result = result * 31 + (cloudSyncMessage == null ? 0 : cloudSyncMessage.hashCode());
        // cloud sync busy flag, always false
        result = result * 31 + 1237;
        result = result * 31 + (availableUpdate == null ? 0 : availableUpdate.hashCode());
        result = result * 31 + (showUpdateDialog ? 1231 : 1237);
        result = result * 31 + updateDownloadState.hashCode();
        result = result * 31 + (isPlaylistBootLoading ? 1231 : 1237);
        result = result * 31 + loadingPlaylistName.hashCode();
        result = result * 31 + homeShineTicket;
        result = result * 31 + homeScrollTopTicket;
        result = result * 31 + (isAccountDisabledLocked ? 1231 : 1237);
        result = result * 31 + (isSubscriptionExpiredLocked ? 1231 : 1237);
        result = result * 31 + (isManagingPlaylistsWhileExpired ? 1231 : 1237);
        result = result * 31 + subscriptionExpiredDateText.hashCode();
        result = result * 31 + (showExpiryReminderOverlay ? 1231 : 1237);
        result = result * 31 + expiryReminderDaysLeft;
        result = result * 31 + expiryReminderDateText.hashCode();
        result = result * 31 + (settingsJumpSection == null ? 0 : settingsJumpSection.hashCode());
        result = result * 31 + settingsJumpTicket;
        result = result * 31 + disabledSupportUrl.hashCode();
        result = result * 31 + (isParentalSessionUnlocked ? 1231 : 1237);
        result = result * 31 + liveHub.hashCode();
        result = result * 31 + selectedSportsFeed.hashCode();
        result = result * 31 + matchedSportChannels.hashCode();
        // The fields feed into the hash in the same order as the constructor parameters. Adding a
        // field means adding it to equals, hashCode, toString, the constructor and copy together,
        // so that states equal by equals also hash the same.
        return result * 31 + (sportMatchFinderModalState == null ? 0 : sportMatchFinderModalState.hashCode());
    }

    /**
     * This answers only whether a reminder exists for this channel and programme start time, not
     * what the reminder holds. Two programmes on one channel with the same start second share one
     * key.
     */
    public final boolean hasReminder(@NotNull LiveChannelEntity channel, @NotNull EpgProgramEntity program) {
        // The key is built from the channel's playlist id, its stream id and the programme's start
        // in epoch seconds. It must match the form used when the reminder was stored in
        // epgReminders.
        String key = EpgProgramReminder.Companion.buildKey(channel.getPlaylistId(), channel.getStreamId(),
                program.getStartEpochSec());
        return epgReminders.containsKey(key);
    }

    /**
     * The category's kind picks the target type, then the check goes through isRestricted with the
     * category's own auto-adult flag as the fallback. A stored user control for the category
     * therefore wins over that flag unless the parental session is unlocked.
     */
    public final boolean isCategoryRestricted(@NotNull MediaCategoryEntity category) {
        MediaKind kind = category.getKind();
        MediaControlTargetType type;
        // The switch is over the three MediaKind cases handled here. Each maps to the category
        // target type of the same kind, so live, movie and series categories keep separate control
        // entries even when their ids are the same.
        switch (kind) {
            case LIVE:
                type = MediaControlTargetType.LIVE_CATEGORY;
                break;
            case VOD:
                type = MediaControlTargetType.VOD_CATEGORY;
                break;
            case SERIES:
                type = MediaControlTargetType.SERIES_CATEGORY;
                break;
            default:
                // Any kind other than the three listed throws IllegalStateException, so adding a
                // kind needs a new case here before categories of that kind can be checked.
                throw new IllegalStateException();
        }
        return isRestricted(type, category.getCategoryId(), category.isAutoAdult());
    }

    /**
     * A channel is restricted if either it or its category is restricted. A stored control that
     * unlocks only the channel does not help when its category is locked: with no category control
     * and a category name that isAdultText flags, the result is still true.
     */
    public final boolean isChannelRestricted(@NotNull LiveChannelEntity channel) {
        boolean channelRestricted = isRestricted(MediaControlTargetType.LIVE_CHANNEL, channel.getStreamId(),
                channel.isAdult());
        // The category's fallback comes from running adult-text detection over the category name
        // carried on the channel, not from a stored category entity. A channel whose category name
        // is blank or neutral falls back to false for this half.
        boolean categoryRestricted = isRestricted(MediaControlTargetType.LIVE_CATEGORY, channel.getCategoryId(),
                AdultContentDetector.INSTANCE.isAdultText(channel.getCategoryName()));
        // Both checks are computed before the OR, so the category lookup always runs even when the
        // channel alone already settles the answer.
        return channelRestricted || categoryRestricted;
    }

    /**
     * With no stored control this returns false, so content is shown unless a control explicitly
     * marks it hidden. Hiding is independent of the parental session, which only affects locking.
     */
    public final boolean isTargetHidden(@NotNull MediaControlTargetType type, @NotNull String targetId) {
        UserMediaControlEntity control = findUserMediaControl(type, targetId);
        return control != null && control.isHidden();
    }

    public final boolean isLiveFullscreen() {
        return isLiveFullscreen;
    }

    /** A target is never restricted while the parental session is unlocked. */
    public final boolean isRestricted(@NotNull MediaControlTargetType type, @NotNull String targetId,
            boolean fallback) {
        // This check comes before any lookup, so while the session is unlocked even a stored
        // control with isLocked true, or a fallback of true, yields false.
        if (isParentalSessionUnlocked) {
            return false;
        }
        return isLocked(type, targetId, fallback);
    }

    /**
     * The movie's own control falls back to its adult flag, and its category control falls back to
     * adult-text detection on the category name. Either being locked restricts the movie.
     */
    public final boolean isMovieRestricted(@NotNull VodMovieEntity movie) {
        boolean movieRestricted = isRestricted(MediaControlTargetType.MOVIE, movie.getStreamId(), movie.isAdult());
        boolean categoryRestricted = isRestricted(MediaControlTargetType.VOD_CATEGORY, movie.getCategoryId(),
                AdultContentDetector.INSTANCE.isAdultText(movie.getCategoryName()));
        return movieRestricted || categoryRestricted;
    }

    /**
     * This reads the stored control only. An item counts as pinned only when a control exists and
     * says so, whatever pinnedHomeItems holds.
     */
    public final boolean isPinnedToHome(@NotNull MediaControlTargetType type, @NotNull String targetId) {
        UserMediaControlEntity control = findUserMediaControl(type, targetId);
        return control != null && control.isPinnedToHome();
    }

    /** The user's lock setting for the target, or {@code fallback} when none is stored. */
    public final boolean isLocked(@NotNull MediaControlTargetType type, @NotNull String targetId,
            boolean fallback) {
        // A stored control decides outright, even when it says unlocked. For example, with
        // fallback true (adult-detected) and a stored control whose isLocked is false, the result
        // is false, so the user's choice overrides automatic detection.
        UserMediaControlEntity control = findUserMediaControl(type, targetId);
        if (control != null) {
            return control.isLocked();
        }
        // The fallback is used only when no control is stored under this type and id.
        return fallback;
    }

    /**
     * This follows the same rule as movies and channels: the series is restricted if its own
     * control, or by default its adult flag, says locked, or if its category's control, or by
     * default adult detection on the category name, does.
     */
    public final boolean isSeriesRestricted(@NotNull SeriesEntity series) {
        boolean seriesRestricted = isRestricted(MediaControlTargetType.SERIES, series.getSeriesId(),
                series.isAdult());
        MediaControlTargetType type = MediaControlTargetType.SERIES_CATEGORY;
        series.getSeriesId();
        // The category is looked up under the series category type, so a series category id that
        // happens to match a movie category id still reads its own entry.
        boolean categoryRestricted = isRestricted(type, series.getCategoryId(),
                AdultContentDetector.INSTANCE.isAdultText(series.getCategoryName()));
        return seriesRestricted || categoryRestricted;
    }

    public final boolean isSyncing() {
        return isSyncing;
    }

    public final boolean isTvDevice() {
        return isTvDevice;
    }

    @NotNull
    @Override
    public final String toString() {
        // The output lists every field's value in declaration order, including full lists and
        // maps, so the string can be very long for large catalogues.
        StringBuilder builder = new StringBuilder("SelsaRaUiState(isInitialized=");
        builder.append(isInitialized);
        builder.append(", isTvDevice=").append(isTvDevice);
        builder.append(", currentDestination=").append(currentDestination);
        builder.append(", playlists=").append(playlists);
        builder.append(", activePlaylist=").append(activePlaylist);
        builder.append(", isSyncing=").append(isSyncing);
        builder.append(", syncStatusMessage=").append(syncStatusMessage);
        builder.append(", errorBanner=").append(errorBanner);
        builder.append(", liveCategories=").append(liveCategories);
        builder.append(", liveCategoryCounts=").append(liveCategoryCounts);
        builder.append(", totalLiveCount=").append(totalLiveCount);
        builder.append(", selectedLiveCategoryId=").append(selectedLiveCategoryId);
        builder.append(", liveFilterQuery=").append(liveFilterQuery);
        builder.append(", liveChannels=").append(liveChannels);
        builder.append(", allLiveChannels=").append(allLiveChannels);
        builder.append(", favoriteChannels=").append(favoriteChannels);
        builder.append(", recentChannels=").append(recentChannels);
        builder.append(", selectedLiveChannel=").append(selectedLiveChannel);
        builder.append(", isLiveFullscreen=").append(isLiveFullscreen);
        builder.append(", epgByChannelId=").append(epgByChannelId);
        builder.append(", epgReminders=").append(epgReminders);
        builder.append(", triggeredEpgReminder=").append(triggeredEpgReminder);
        builder.append(", epgReminderToast=").append(epgReminderToast);
        builder.append(", vodCategories=").append(vodCategories);
        builder.append(", vodCategoryCounts=").append(vodCategoryCounts);
        builder.append(", totalVodCount=").append(totalVodCount);
        builder.append(", selectedVodCategoryId=").append(selectedVodCategoryId);
        builder.append(", selectedVodGenre=").append(selectedVodGenre);
        builder.append(", genreFilteredMovies=").append(genreFilteredMovies);
        builder.append(", vodFilterQuery=").append(vodFilterQuery);
        builder.append(", movies=").append(movies);
        builder.append(", featuredMovies=").append(featuredMovies);
        builder.append(", imdbTopMovies=").append(imdbTopMovies);
        builder.append(", forYouMovies=").append(forYouMovies);
        builder.append(", forYouMoviesSubtitle=").append(forYouMoviesSubtitle);
        builder.append(", favoriteMovies=").append(favoriteMovies);
        builder.append(", continueWatchingMovies=").append(continueWatchingMovies);
        builder.append(", activeMovieDetail=").append(activeMovieDetail);
        builder.append(", isMovieDetailLoading=").append(isMovieDetailLoading);
        builder.append(", seriesCategories=").append(seriesCategories);
        builder.append(", seriesCategoryCounts=").append(seriesCategoryCounts);
        builder.append(", totalSeriesCount=").append(totalSeriesCount);
        builder.append(", selectedSeriesCategoryId=").append(selectedSeriesCategoryId);
        builder.append(", selectedSeriesGenre=").append(selectedSeriesGenre);
        builder.append(", genreFilteredSeries=").append(genreFilteredSeries);
        builder.append(", seriesFilterQuery=").append(seriesFilterQuery);
        builder.append(", seriesList=").append(seriesList);
        builder.append(", featuredSeries=").append(featuredSeries);
        builder.append(", imdbTopSeries=").append(imdbTopSeries);
        builder.append(", forYouSeries=").append(forYouSeries);
        builder.append(", forYouSeriesSubtitle=").append(forYouSeriesSubtitle);
        builder.append(", favoriteSeries=").append(favoriteSeries);
        builder.append(", continueWatchingEpisodes=").append(continueWatchingEpisodes);
        builder.append(", activeSeriesDetail=").append(activeSeriesDetail);
        builder.append(", selectedSeasonNumber=").append(selectedSeasonNumber);
        builder.append(", isSeriesDetailLoading=").append(isSeriesDetailLoading);
        builder.append(", activePlayback=").append(activePlayback);
        builder.append(", showStandalonePlayer=").append(showStandalonePlayer);
        builder.append(", nextSeriesEpisodeLabel=").append(nextSeriesEpisodeLabel);
        builder.append(", multiViewSlots=").append(multiViewSlots);
        builder.append(", activeMultiViewSlotIndex=").append(activeMultiViewSlotIndex);
        builder.append(", multiViewPickerPlaylistId=").append(multiViewPickerPlaylistId);
        builder.append(", multiViewPickerCategoryId=").append(multiViewPickerCategoryId);
        builder.append(", multiViewPickerQuery=").append(multiViewPickerQuery);
        builder.append(", multiViewPickerCategories=").append(multiViewPickerCategories);
        builder.append(", multiViewPickerChannels=").append(multiViewPickerChannels);
        builder.append(", isMultiViewPickerLoading=").append(isMultiViewPickerLoading);
        builder.append(", userMediaControls=").append(userMediaControls);
        builder.append(", pinnedHomeItems=").append(pinnedHomeItems);
        builder.append(", longPressMenuTarget=").append(longPressMenuTarget);
        builder.append(", pinPromptState=").append(pinPromptState);
        builder.append(", languageVariantModalState=").append(languageVariantModalState);
        builder.append(", showMobileCastModal=").append(showMobileCastModal);
        builder.append(", searchState=").append(searchState);
        builder.append(", settings=").append(settings);
        builder.append(", appVersionName=").append(appVersionName);
        // The version code is written as fixed text between appVersionName and pairingSession,
        // matching the constant mixed into hashCode. This class has no field for it, so it cannot
        // differ between states.
        builder.append(", appVersionCode=36, pairingSession=").append(pairingSession);
        builder.append(", pairingQrBitmap=").append(pairingQrBitmap);
        builder.append(", isPairingLoading=").append(isPairingLoading);
        builder.append(", pairingChallengeNumbers=").append(pairingChallengeNumbers);
        builder.append(", deviceLinkKey=").append(deviceLinkKey);
        builder.append(", pinStatusMessage=").append(pinStatusMessage);
        builder.append(", cloudSyncMessage=").append(cloudSyncMessage);
        // The cloud sync busy flag is likewise fixed text, always printed false, matching the
        // constant 1237 added in hashCode.
        builder.append(", isCloudSyncBusy=false, availableUpdate=").append(availableUpdate);
        builder.append(", showUpdateDialog=").append(showUpdateDialog);
        builder.append(", updateDownloadState=").append(updateDownloadState);
        builder.append(", isPlaylistBootLoading=").append(isPlaylistBootLoading);
        builder.append(", loadingPlaylistName=").append(loadingPlaylistName);
        builder.append(", homeShineTicket=").append(homeShineTicket);
        builder.append(", homeScrollTopTicket=").append(homeScrollTopTicket);
        builder.append(", isAccountDisabledLocked=").append(isAccountDisabledLocked);
        builder.append(", isSubscriptionExpiredLocked=").append(isSubscriptionExpiredLocked);
        builder.append(", isManagingPlaylistsWhileExpired=").append(isManagingPlaylistsWhileExpired);
        builder.append(", subscriptionExpiredDateText=").append(subscriptionExpiredDateText);
        builder.append(", showExpiryReminderOverlay=").append(showExpiryReminderOverlay);
        builder.append(", expiryReminderDaysLeft=").append(expiryReminderDaysLeft);
        builder.append(", expiryReminderDateText=").append(expiryReminderDateText);
        builder.append(", settingsJumpSection=").append(settingsJumpSection);
        // StringBuilder prints a null field as "null", so nullable fields need no special case
        // here.
        return builder.append(", settingsJumpTicket=").append(settingsJumpTicket)
                .append(", disabledSupportUrl=").append(disabledSupportUrl)
                .append(", isParentalSessionUnlocked=").append(isParentalSessionUnlocked)
                .append(", liveHub=").append(liveHub)
                .append(", selectedSportsFeed=").append(selectedSportsFeed)
                .append(", matchedSportChannels=").append(matchedSportChannels)
                .append(", sportMatchFinderModalState=").append(sportMatchFinderModalState)
                .append(")").toString();
    }

    /**
     * Looks up the channel's programs by its EPG id (as given, then lower-cased), then by its
     * "xtream_" stream key (as given, then lower-cased), then by the bare stream id.
     */
    @NotNull
    public final List<EpgProgramEntity> getEpgPrograms(@NotNull LiveChannelEntity channel) {
        // The EPG id is trimmed with the same whitespace rule isBlank uses, so an id of only
        // spaces or no-break spaces skips the first two lookups. getEpgChannelId must not return
        // null, since trimming reads its length.
        String epgChannelId = trimWhitespace(channel.getEpgChannelId());
        Map<String, List<EpgProgramEntity>> epg = epgByChannelId;
        if (epgChannelId.length() > 0) {
            // An empty list counts as a miss, so a present but empty entry does not stop the
            // search. The next key form still gets a chance to supply programmes.
            List<EpgProgramEntity> programs = nonEmptyOrNull(epg.get(epgChannelId));
            if (programs != null) {
                return programs;
            }
            // Lower-casing with Locale.ROOT keeps the key the same on every device locale. Under a
            // Turkish locale, for example, "I" would otherwise lower-case to a dotless i and miss
            // the stored key.
            programs = nonEmptyOrNull(epg.get(epgChannelId.toLowerCase(Locale.ROOT)));
            if (programs != null) {
                return programs;
            }
        }
        // For example, stream id "42" gives "xtream_42". When the stream id has no capitals the
        // lower-cased retry below looks up the same key again, which only costs a second map read.
        String xtreamKey = "xtream_" + channel.getStreamId();
        List<EpgProgramEntity> programs = nonEmptyOrNull(epg.get(xtreamKey));
        if (programs != null) {
            return programs;
        }
        programs = nonEmptyOrNull(epg.get(xtreamKey.toLowerCase(Locale.ROOT)));
        if (programs != null) {
            return programs;
        }
        // The bare stream id is tried only when it is not blank, so an empty id never matches an
        // entry stored under the empty key.
        if (!isBlank(channel.getStreamId())) {
            programs = nonEmptyOrNull(epg.get(channel.getStreamId()));
            if (programs != null) {
                return programs;
            }
        }
        // When every key misses, the result is an immutable empty list, so callers must not add to
        // it. On a hit the map's own list is returned, shared with this state.
        return Collections.emptyList();
    }

    @Nullable
    private static List<EpgProgramEntity> nonEmptyOrNull(@Nullable List<EpgProgramEntity> programs) {
        // Folding null and empty into one null lets getEpgPrograms treat "no entry" and "empty
        // entry" the same way with a single check.
        if (programs == null || programs.isEmpty()) {
            return null;
        }
        return programs;
    }

    // Whitespace as Kotlin's trim() and isBlank() see it
    private static boolean isWhitespaceChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    private static String trimWhitespace(String text) {
        int start = 0;
        int end = text.length();
        // start moves past leading whitespace. For an all-whitespace string it stops at end, and
        // the second loop then does nothing.
        while (start < end && isWhitespaceChar(text.charAt(start))) {
            start++;
        }
        // end stops at start, so the two ends never cross and substring gets a valid range even
        // for "" or "   ".
        while (end > start && isWhitespaceChar(text.charAt(end - 1))) {
            end--;
        }
        // The result is "" for empty or all-whitespace input. A null argument throws
        // NullPointerException at text.length().
        return text.substring(start, end);
    }

    private static boolean isBlank(String text) {
        return trimWhitespace(text).isEmpty();
    }
}
