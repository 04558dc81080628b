package app.core;

/**
 * The app's texts in one language, the strings table that the screens read through LocaleProvider.store.
 * LocaleProvider.forLanguageCode builds one for each language. English is the default: a text that a
 * translation leaves out keeps its English text.
 */
public final class AppContext extends AppStrings {
    /** The English texts, in slot order. */
    private static final String[] ENGLISH = {
            "Home",
            "Live TV",
            "TV Guide",
            "Movies",
            "Series",
            "Multi-View",
            "Search",
            "Settings",
            "Watch Now",
            "More Info",
            "Continue Watching",
            "Pick up right where you left off",
            "Pinned on Home",
            "Your pinned channels, movies, series and categories",
            "Movies You May Like",
            "TV Shows You May Like",
            "Movies",
            "Series",
            "Smart matches by category, language and preferred subtitles",
            "Favorite Channels",
            "Featured Cinema Movies",
            "Featured TV Shows",
            "Categories",
            "Categories",
            "Genre",
            "All Genres",
            "All Channels",
            "All Movies",
            "All Series",
            "Recently Added",
            "Favorites",
            "Recent",
            "Search by title, genre or year…",
            "Back",
            "Next",
            "Link & Manage via the Web Portal",
            "Direct sign-in inside the app is disabled for security. Scan the QR code or open the link to add and manage your playlists.",
            "1. Scan the QR or open the link",
            "2. Enter the 6-digit TV code",
            "Security Check",
            "Enter these 2 security numbers on the web page now to confirm this device:",
            "Waiting for the web connection…",
            "Manage Playlists on the Web",
            "Open the web manager in the browser",
            "New Code",
            "Link Another Device",
            "Scan QR to link the device",
            "Automatic cloud backup is on",
            "Cast to TV",
            "Item & Category Options",
            "Add to Multi-View and watch",
            "Screen",
            "Add to Favorites",
            "Remove from Favorites",
            "Add to Home",
            "Remove from Home",
            "Lock with PIN",
            "Unlock",
            "Hide from list",
            "Show item",
            "Download",
            "Download Category",
            "Download Season",
            "Remove from Continue Watching",
            "PIN Required",
            "Set a 4-digit PIN to lock content:",
            "Enter your 4-digit PIN to continue:",
            "Incorrect PIN, please try again.",
            "Confirm",
            "Cancel",
            "Choose Language / Version",
            "Available in several languages — choose the one to watch:",
            "Next Episode",
            "Next Season",
            "Press Back to hide",
            "Subtitle Language & Style",
            "Default Audio Language (Multi-Audio)",
            "Default Subtitle Language",
            "Subtitle Background",
            "With Background",
            "No Background",
            "Subtitle Font Size",
            "Small",
            "Medium",
            "Large",
            "Extra Large",
            "App Language & Region",
            "Hidden & Locked Items",
            "Show All Hidden Items",
            "Accent Color & Theme",
            "Choose the app's accent color — the default mint green, brushed gold or other unique colors.",
            "Home Section Order",
            "Move home screen sections up or down, or hide the ones you don't want.",
            "Multi-View Sources & Channels",
            "Control the playlist sources and channels assigned to the four multi-view screens.",
            "Move Up",
            "Move Down",
            "Restore Default Order",
            "Visible",
            "Hidden",
            "Spread Across Playlists",
            "Clear All Screens",
            "Open Multi-View",
            "Choose Source & Channel",
            "Link Device with a Key (Link Key)",
            "Enter the 8-digit link key from your other device to load playlists, favorites and continue watching right away.",
            "This Device's Link Key",
            "Example: 8492-5103",
            "Link with Key",
            "Change PIN",
            "Enter the current PIN (default: 0000):",
            "Enter the new 4-digit PIN:",
            "Re-enter the new PIN to confirm:",
            "The current PIN is incorrect. Enter the old PIN first.",
            "The new PINs do not match, please try again.",
            "PIN updated successfully."
    };

    /** The slots (1 = home) that the translations fill, in the order of the translating constructor. */
    private static final int[] TRANSLATED_SLOTS = {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20, 21, 22, 23, 24, 27, 28, 29, 31, 32,
            33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 53, 54, 55, 56, 57, 58, 59, 60,
            65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 79, 80, 81, 82, 83, 85, 86, 87, 88, 89
    };

    public final Language language;
    public final String home;
    public final String liveTv;
    public final String tvGuide;
    public final String movies;
    public final String series;
    public final String multiView;
    public final String search;
    public final String settings;
    public final String watchNow;
    public final String moreInfo;
    public final String continueWatching;
    public final String continueWatchingSubtitle;
    public final String pinnedOnHome;
    public final String pinnedOnHomeSubtitle;
    public final String moviesYouMayLike;
    public final String seriesYouMayLike;
    public final String moviesShort;
    public final String seriesShort;
    public final String forYouSubtitle;
    public final String favoriteChannels;
    public final String featuredMovies;
    public final String featuredSeries;
    public final String categories;
    public final String categoriesTitle;
    public final String genre;
    public final String allGenres;
    public final String allChannels;
    public final String allMovies;
    public final String allSeries;
    public final String recentlyAdded;
    public final String favorites;
    public final String recent;
    public final String searchHint;
    public final String back;
    public final String next;
    public final String webPortalTitle;
    public final String webPortalMessage;
    public final String pairingStepScan;
    public final String pairingStepCode;
    public final String securityCheckTitle;
    public final String securityCheckMessage;
    public final String waitingForWeb;
    public final String manageOnWeb;
    public final String openWebManager;
    public final String newCode;
    public final String linkAnotherDevice;
    public final String scanQrToLink;
    public final String cloudBackupActive;
    public final String castToTv;
    public final String itemOptions;
    public final String addToMultiView;
    public final String screen;
    public final String addToFavorites;
    public final String removeFromFavorites;
    public final String addToHome;
    public final String removeFromHome;
    public final String lockWithPin;
    public final String unlock;
    public final String hide;
    public final String show;
    public final String download;
    public final String downloadCategory;
    public final String downloadSeason;
    public final String removeFromContinueWatching;
    public final String pinRequired;
    public final String setPinPrompt;
    public final String enterPinPrompt;
    public final String incorrectPin;
    public final String confirm;
    public final String cancel;
    public final String chooseLanguageVersion;
    public final String chooseLanguageVersionMessage;
    public final String nextEpisode;
    /** The episode panel's heading (no translated table carries it). */
    public final String episodesLabel = "Episodes";
    public final String nextSeason;
    public final String pressBackToHide;
    public final String subtitleAppearance;
    public final String defaultAudioLanguage;
    public final String defaultSubtitleLanguage;
    public final String subtitleBackground;
    public final String withBackground;
    public final String withoutBackground;
    public final String subtitleFontSize;
    public final String small;
    public final String medium;
    public final String large;
    public final String extraLarge;
    public final String appLanguage;
    public final String hiddenAndLocked;
    public final String unhideAll;
    public final String accentTheme;
    public final String accentThemeSubtitle;
    public final String homeSectionOrder;
    public final String homeSectionOrderSubtitle;
    public final String multiViewSources;
    public final String multiViewSourcesSubtitle;
    public final String moveUp;
    public final String moveDown;
    public final String restoreDefaultOrder;
    public final String visible;
    public final String hidden;
    public final String distributeAcrossPlaylists;
    public final String clearAllScreens;
    public final String openMultiView;
    public final String chooseSourceAndChannel;
    public final String linkWithKey;
    public final String linkWithKeyMessage;
    public final String thisDeviceLinkKey;
    public final String linkKeyExample;
    public final String linkWithKeyButton;
    public final String changePin;
    public final String enterCurrentPin;
    public final String enterNewPin;
    public final String confirmNewPin;
    public final String currentPinIncorrect;
    public final String newPinsMismatch;
    public final String pinUpdated;
    /** The movie detail buttons' labels under the names PlaybackOverlayContent reads. */
    public final String playLabel;
    public final String resumeLabel;
    public final String addFavoriteLabel;
    public final String removeFavoriteLabel;
    public final String optionalActionLabel;
    public final String extraActionLabel;
    /**
     * The same texts under the names the playlists card reads (PlaylistCardContent and its link-key
     * row): the link-key title, this device's key label, the hint, the field's label and example,
     * the button, the cloud-backup badge; its empty state is the web-portal message.
     */
    public final String linkTitle;
    public final String linkKeyLabel;
    public final String addPlaylistHint;
    public final String codeLabel;
    public final String codePlaceholder;
    public final String linkButtonText;
    public final String syncInfoText;
    public final String emptyPlaylistsText;
    /** The playlists header's chips and web button, and its preparing card (PlaylistContentLambda). */
    public final String linkQr;
    public final String scanQr;
    public final String webManager;
    public final String webManagerShort;
    public final String preparing;
    public final String streaming;
    /** The filter pills' labels under the names SectionItemContent reads: all is the series' and all items the movies'. */
    public final String favoritesLabel;
    public final String recentLabel;
    public final String allLabel;
    public final String recentlyAddedLabel;
    public final String continueLabel;
    public final String allItemsLabel;
    /** The heading AnimatedCategorySection's category panel shows above its list. */
    public final String name;

    /** Every text given, in slot order. */
    public AppContext(Language language,
            String home, String liveTv, String tvGuide, String movies, String series, String multiView,
            String search, String settings, String watchNow, String moreInfo, String continueWatching,
            String continueWatchingSubtitle, String pinnedOnHome, String pinnedOnHomeSubtitle,
            String moviesYouMayLike, String seriesYouMayLike, String moviesShort, String seriesShort,
            String forYouSubtitle, String favoriteChannels, String featuredMovies, String featuredSeries,
            String categories, String categoriesTitle, String genre, String allGenres,
            String allChannels, String allMovies, String allSeries, String recentlyAdded,
            String favorites, String recent, String searchHint, String back, String next,
            String webPortalTitle, String webPortalMessage, String pairingStepScan,
            String pairingStepCode, String securityCheckTitle, String securityCheckMessage,
            String waitingForWeb, String manageOnWeb, String openWebManager, String newCode,
            String linkAnotherDevice, String scanQrToLink, String cloudBackupActive, String castToTv,
            String itemOptions, String addToMultiView, String screen, String addToFavorites,
            String removeFromFavorites, String addToHome, String removeFromHome, String lockWithPin,
            String unlock, String hide, String show, String download, String downloadCategory,
            String downloadSeason, String removeFromContinueWatching, String pinRequired,
            String setPinPrompt, String enterPinPrompt, String incorrectPin, String confirm,
            String cancel, String chooseLanguageVersion, String chooseLanguageVersionMessage,
            String nextEpisode, String nextSeason, String pressBackToHide, String subtitleAppearance,
            String defaultAudioLanguage, String defaultSubtitleLanguage, String subtitleBackground,
            String withBackground, String withoutBackground, String subtitleFontSize, String small,
            String medium, String large, String extraLarge, String appLanguage, String hiddenAndLocked,
            String unhideAll, String accentTheme, String accentThemeSubtitle, String homeSectionOrder,
            String homeSectionOrderSubtitle, String multiViewSources, String multiViewSourcesSubtitle,
            String moveUp, String moveDown, String restoreDefaultOrder, String visible, String hidden,
            String distributeAcrossPlaylists, String clearAllScreens, String openMultiView,
            String chooseSourceAndChannel, String linkWithKey, String linkWithKeyMessage,
            String thisDeviceLinkKey, String linkKeyExample, String linkWithKeyButton, String changePin,
            String enterCurrentPin, String enterNewPin, String confirmNewPin, String currentPinIncorrect,
            String newPinsMismatch, String pinUpdated) {
        this(language, new String[]{home, liveTv, tvGuide, movies, series, multiView, search, settings, watchNow, moreInfo,
                continueWatching, continueWatchingSubtitle, pinnedOnHome, pinnedOnHomeSubtitle,
                moviesYouMayLike, seriesYouMayLike, moviesShort, seriesShort, forYouSubtitle,
                favoriteChannels, featuredMovies, featuredSeries, categories, categoriesTitle, genre,
                allGenres, allChannels, allMovies, allSeries, recentlyAdded, favorites, recent, searchHint,
                back, next, webPortalTitle, webPortalMessage, pairingStepScan, pairingStepCode,
                securityCheckTitle, securityCheckMessage, waitingForWeb, manageOnWeb, openWebManager,
                newCode, linkAnotherDevice, scanQrToLink, cloudBackupActive, castToTv, itemOptions,
                addToMultiView, screen, addToFavorites, removeFromFavorites, addToHome, removeFromHome,
                lockWithPin, unlock, hide, show, download, downloadCategory, downloadSeason,
                removeFromContinueWatching, pinRequired, setPinPrompt, enterPinPrompt, incorrectPin, confirm,
                cancel, chooseLanguageVersion, chooseLanguageVersionMessage, nextEpisode, nextSeason,
                pressBackToHide, subtitleAppearance, defaultAudioLanguage, defaultSubtitleLanguage,
                subtitleBackground, withBackground, withoutBackground, subtitleFontSize, small, medium,
                large, extraLarge, appLanguage, hiddenAndLocked, unhideAll, accentTheme, accentThemeSubtitle,
                homeSectionOrder, homeSectionOrderSubtitle, multiViewSources, multiViewSourcesSubtitle,
                moveUp, moveDown, restoreDefaultOrder, visible, hidden, distributeAcrossPlaylists,
                clearAllScreens, openMultiView, chooseSourceAndChannel, linkWithKey, linkWithKeyMessage,
                thisDeviceLinkKey, linkKeyExample, linkWithKeyButton, changePin, enterCurrentPin,
                enterNewPin, confirmNewPin, currentPinIncorrect, newPinsMismatch, pinUpdated});
    }

    /**
     * The texts of TRANSLATED_SLOTS, in that order, and three masks in which bit n stands for slot n
     * (bit 0 for the language): a set bit keeps the English text of that slot.
     */
    public AppContext(Language language,
            String home, String liveTv, String tvGuide, String movies, String series, String multiView,
            String search, String settings, String watchNow, String moreInfo, String continueWatching,
            String continueWatchingSubtitle, String pinnedOnHome, String pinnedOnHomeSubtitle,
            String moviesYouMayLike, String seriesYouMayLike, String moviesShort, String seriesShort,
            String favoriteChannels, String featuredMovies, String featuredSeries, String categories,
            String categoriesTitle, String allChannels, String allMovies, String allSeries,
            String favorites, String recent, String searchHint, String back, String next,
            String webPortalTitle, String webPortalMessage, String pairingStepScan,
            String pairingStepCode, String securityCheckTitle, String securityCheckMessage,
            String waitingForWeb, String manageOnWeb, String openWebManager, String newCode,
            String linkAnotherDevice, String scanQrToLink, String cloudBackupActive, String castToTv,
            String itemOptions, String addToFavorites, String removeFromFavorites, String addToHome,
            String removeFromHome, String lockWithPin, String unlock, String hide, String show,
            String pinRequired, String setPinPrompt, String enterPinPrompt, String incorrectPin,
            String confirm, String cancel, String chooseLanguageVersion,
            String chooseLanguageVersionMessage, String nextEpisode, String nextSeason,
            String pressBackToHide, String subtitleAppearance, String subtitleBackground,
            String withBackground, String withoutBackground, String subtitleFontSize, String small,
            String large, String extraLarge, String appLanguage, String hiddenAndLocked,
            String unhideAll, int mask0, int mask1, int mask2) {
        this(language, translated(new String[]{home, liveTv, tvGuide, movies, series, multiView, search, settings, watchNow, moreInfo,
                continueWatching, continueWatchingSubtitle, pinnedOnHome, pinnedOnHomeSubtitle,
                moviesYouMayLike, seriesYouMayLike, moviesShort, seriesShort, favoriteChannels,
                featuredMovies, featuredSeries, categories, categoriesTitle, allChannels, allMovies,
                allSeries, favorites, recent, searchHint, back, next, webPortalTitle, webPortalMessage,
                pairingStepScan, pairingStepCode, securityCheckTitle, securityCheckMessage, waitingForWeb,
                manageOnWeb, openWebManager, newCode, linkAnotherDevice, scanQrToLink, cloudBackupActive,
                castToTv, itemOptions, addToFavorites, removeFromFavorites, addToHome, removeFromHome,
                lockWithPin, unlock, hide, show, pinRequired, setPinPrompt, enterPinPrompt, incorrectPin,
                confirm, cancel, chooseLanguageVersion, chooseLanguageVersionMessage, nextEpisode,
                nextSeason, pressBackToHide, subtitleAppearance, subtitleBackground, withBackground,
                withoutBackground, subtitleFontSize, small, large, extraLarge, appLanguage, hiddenAndLocked,
                unhideAll},
                new int[]{mask0, mask1, mask2}));
    }

    private AppContext(Language language, String[] texts) {
        this.language = language;
        this.home = texts[0];
        this.liveTv = texts[1];
        this.tvGuide = texts[2];
        this.movies = texts[3];
        this.series = texts[4];
        this.multiView = texts[5];
        this.search = texts[6];
        this.settings = texts[7];
        this.watchNow = texts[8];
        this.moreInfo = texts[9];
        this.continueWatching = texts[10];
        this.continueWatchingSubtitle = texts[11];
        this.pinnedOnHome = texts[12];
        this.pinnedOnHomeSubtitle = texts[13];
        this.moviesYouMayLike = texts[14];
        this.seriesYouMayLike = texts[15];
        this.moviesShort = texts[16];
        this.seriesShort = texts[17];
        this.forYouSubtitle = texts[18];
        this.favoriteChannels = texts[19];
        this.featuredMovies = texts[20];
        this.featuredSeries = texts[21];
        this.categories = texts[22];
        this.categoriesTitle = texts[23];
        this.genre = texts[24];
        this.allGenres = texts[25];
        this.allChannels = texts[26];
        this.allMovies = texts[27];
        this.allSeries = texts[28];
        this.recentlyAdded = texts[29];
        this.favorites = texts[30];
        this.recent = texts[31];
        this.searchHint = texts[32];
        this.back = texts[33];
        this.next = texts[34];
        this.webPortalTitle = texts[35];
        this.webPortalMessage = texts[36];
        this.pairingStepScan = texts[37];
        this.pairingStepCode = texts[38];
        this.securityCheckTitle = texts[39];
        this.securityCheckMessage = texts[40];
        this.waitingForWeb = texts[41];
        this.manageOnWeb = texts[42];
        this.openWebManager = texts[43];
        this.newCode = texts[44];
        this.linkAnotherDevice = texts[45];
        this.scanQrToLink = texts[46];
        this.cloudBackupActive = texts[47];
        this.castToTv = texts[48];
        this.itemOptions = texts[49];
        this.addToMultiView = texts[50];
        this.screen = texts[51];
        this.addToFavorites = texts[52];
        this.removeFromFavorites = texts[53];
        this.addToHome = texts[54];
        this.removeFromHome = texts[55];
        this.lockWithPin = texts[56];
        this.unlock = texts[57];
        this.hide = texts[58];
        this.show = texts[59];
        this.download = texts[60];
        this.downloadCategory = texts[61];
        this.downloadSeason = texts[62];
        this.removeFromContinueWatching = texts[63];
        this.pinRequired = texts[64];
        this.setPinPrompt = texts[65];
        this.enterPinPrompt = texts[66];
        this.incorrectPin = texts[67];
        this.confirm = texts[68];
        this.cancel = texts[69];
        this.chooseLanguageVersion = texts[70];
        this.chooseLanguageVersionMessage = texts[71];
        this.nextEpisode = texts[72];
        this.nextSeason = texts[73];
        this.pressBackToHide = texts[74];
        this.subtitleAppearance = texts[75];
        this.defaultAudioLanguage = texts[76];
        this.defaultSubtitleLanguage = texts[77];
        this.subtitleBackground = texts[78];
        this.withBackground = texts[79];
        this.withoutBackground = texts[80];
        this.subtitleFontSize = texts[81];
        this.small = texts[82];
        this.medium = texts[83];
        this.large = texts[84];
        this.extraLarge = texts[85];
        this.appLanguage = texts[86];
        this.hiddenAndLocked = texts[87];
        this.unhideAll = texts[88];
        this.accentTheme = texts[89];
        this.accentThemeSubtitle = texts[90];
        this.homeSectionOrder = texts[91];
        this.homeSectionOrderSubtitle = texts[92];
        this.multiViewSources = texts[93];
        this.multiViewSourcesSubtitle = texts[94];
        this.moveUp = texts[95];
        this.moveDown = texts[96];
        this.restoreDefaultOrder = texts[97];
        this.visible = texts[98];
        this.hidden = texts[99];
        this.distributeAcrossPlaylists = texts[100];
        this.clearAllScreens = texts[101];
        this.openMultiView = texts[102];
        this.chooseSourceAndChannel = texts[103];
        this.linkWithKey = texts[104];
        this.linkWithKeyMessage = texts[105];
        this.thisDeviceLinkKey = texts[106];
        this.linkKeyExample = texts[107];
        this.linkWithKeyButton = texts[108];
        this.changePin = texts[109];
        this.enterCurrentPin = texts[110];
        this.enterNewPin = texts[111];
        this.confirmNewPin = texts[112];
        this.currentPinIncorrect = texts[113];
        this.newPinsMismatch = texts[114];
        this.pinUpdated = texts[115];
        this.playLabel = this.watchNow;
        this.resumeLabel = this.continueWatching;
        this.addFavoriteLabel = this.addToFavorites;
        this.removeFavoriteLabel = this.removeFromFavorites;
        this.optionalActionLabel = this.itemOptions;
        this.extraActionLabel = this.castToTv;
        this.linkTitle = this.linkWithKey;
        this.linkKeyLabel = this.thisDeviceLinkKey;
        this.addPlaylistHint = this.linkWithKeyMessage;
        this.codeLabel = this.linkWithKey;
        this.codePlaceholder = this.linkKeyExample;
        this.linkButtonText = this.linkWithKeyButton;
        this.syncInfoText = this.cloudBackupActive;
        this.emptyPlaylistsText = this.webPortalMessage;
        this.linkQr = this.linkAnotherDevice;
        this.scanQr = this.scanQrToLink;
        this.webManager = this.manageOnWeb;
        this.webManagerShort = this.openWebManager;
        this.favoritesLabel = this.favorites;
        this.recentLabel = this.recent;
        this.allLabel = this.allSeries;
        this.recentlyAddedLabel = this.recentlyAdded;
        this.continueLabel = this.continueWatching;
        this.allItemsLabel = this.allMovies;
        this.name = this.categories;
        // No table slot carries these two: they keep the English texts the card shows itself.
        this.preparing = "Preparing Your Playlist\u2026";
        this.streaming = "Streaming categories & channel titles\u2026";
    }

    private static String[] translated(String[] given, int[] masks) {
        String[] texts = ENGLISH.clone();
        for (int i = 0; i < given.length; i++) {
            int slot = TRANSLATED_SLOTS[i];
            if ((masks[slot / 32] & (1 << (slot % 32))) == 0) {
                texts[slot - 1] = given[i];
            }
        }
        return texts;
    }
}
