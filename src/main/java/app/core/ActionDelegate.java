/*
 * Packs many no-argument actions into one Function0, chosen by the variant number fixed at
 * construction. Most variants cast the receiver to MainViewModel and either call one of its
 * methods, launch coroutine work in the view model's scope, or rewrite its uiState flow
 * atomically. Variants 14 and 15 act on a BackDispatcher and variant 25 on a ChannelClosure. Every
 * path through invoke returns wv4.a.
 */
package app.core;

import kotlin.jvm.functions.Function0;
import com.selsara.app.data.model.EpgProgramReminder;
import com.selsara.app.data.model.PlaylistEntity;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.core.wv4;

public final class ActionDelegate extends mg1 implements Function0 {
    /**
     * Picks the branch that invoke runs. Values 0 to 28 have their own cases; any other value
     * takes the default branch, which does the same as case 13.
     */
    public final int variant;

    /**
     * The first seven arguments go to mg1 unchanged and only the eighth becomes the variant, so
     * the receiver stored by mg1 must match the type the chosen case casts to.
     */
    public ActionDelegate(int i, Object obj, Class cls, String str, String str2, int i2, int i3, int i4) {
        super(i, obj, cls, str, str2, i2, i3);
        this.variant = i4;
    }

    @Override
    public final Object invoke() {
        // Each case casts the receiver to the type it needs, so a receiver of another type throws
        // ClassCastException when invoked. Several variants run the same action: 3 and 5, 13 and
        // default, 14 and 15, 16 and 22, 17 and 24, 18, 21 and 23, and 19 and 20.
        switch (this.variant) {
            case 0:
                ((MainViewModel) this.receiver).playPreviousMediaItem();
                return wv4.a;
            case 1:
                ((MainViewModel) this.receiver).playNextMediaItem();
                return wv4.a;
            case 2:
                ((MainViewModel) this.receiver).syncAccount();
                return wv4.a;
            case 3:
                ((MainViewModel) this.receiver).showPlaylistManager();
                return wv4.a;
            case 4:
                // getClass() throws NullPointerException here when the receiver is null, before
                // any coroutine is launched.
                MainViewModel mainViewModel = (MainViewModel) this.receiver;
                mainViewModel.getClass();
                // Starts a PollingTask for the view model with the argument 7, launched through
                // CoroutineLauncher in the view model's own scope.
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(mainViewModel), null, null, new PollingTask(mainViewModel, 7), 3);
                return wv4.a;
            case 5:
                ((MainViewModel) this.receiver).showPlaylistManager();
                return wv4.a;
            case 6:
                MainViewModel mainViewModel2 = (MainViewModel) this.receiver;
                // The pending sport stream search, if any, is cancelled before the state update. A
                // null job is skipped.
                Job job = mainViewModel2.sportJob;
                if (job != null) {
                    job.cancel(null);
                }
                // Clears part of the UI state by replacing it with a modified copy.
                MutableStateFlow stateFlow = mainViewModel2.uiState;
                Object value;
                // The loop body is empty on purpose: all work happens in the condition. Each pass
                // reads the current state, builds a copy from it and tries to swap it in. If
                // another writer changed the flow in between, compareAndSet fails and the copy is
                // rebuilt from the fresh value, so concurrent updates are never overwritten.
                while (!stateFlow.compareAndSet(value = stateFlow.getValue(), SelsaRaUiState.copy((SelsaRaUiState) value,
                        false, null, null, null, false, null, null, null, null, 0, null, null,
                        null, null, null, null, null, false, null, null, null, null, null, null, 0, null, null,
                        null, null, null, null, null, null, null, null, null, null, false, null, null, 0, null,
                        null, null, null, null, null, null, null, null, null, null, null, 0, false, null, false,
                        null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null, false, null,
                        null, null, null, false, null, null, null, null, null, false, null, false, null, 0, 0,
                        false, false, false, null, false, 0, null, null, 0, null, false, null, null, null, null,
                        -1, -1, -1, 1023))) {
                }
                return wv4.a;
            case 7:
                // Same retry update as case 6. The copy differs only in the last four int
                // arguments.
                MutableStateFlow stateFlow2 = ((MainViewModel) this.receiver).uiState;
                Object value2;
                while (!stateFlow2.compareAndSet(value2 = stateFlow2.getValue(), SelsaRaUiState.copy((SelsaRaUiState) value2,
                        false, null, null, null, false, null, null, null, null, 0, null, null,
                        null, null, null, null, null, false, null, null, null, null, null, null, 0, null, null,
                        null, null, null, null, null, null, null, null, null, null, false, null, null, 0, null,
                        null, null, null, null, null, null, null, null, null, null, null, 0, false, null, false,
                        null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null, false, null,
                        null, null, null, false, null, null, null, null, null, false, null, false, null, 0, 0,
                        false, false, false, null, false, 0, null, null, 0, null, false, null, null, null, null,
                        -1, -1, -257, 2047))) {
                }
                return wv4.a;
            case 8:
                // Handles a triggered EPG reminder, but only when one is set. A null reminder
                // makes this a no-op.
                MainViewModel mainViewModel3 = (MainViewModel) this.receiver;
                MutableStateFlow stateFlow3 = mainViewModel3.uiState;
                // The reminder is read once here and kept in a local variable, so its ids stay
                // available after the state update below replaces the state.
                EpgProgramReminder epgProgramReminder = ((SelsaRaUiState) stateFlow3.getValue()).triggeredEpgReminder;
                if (epgProgramReminder != null) {
                    Object value3;
                    // Updates the state with the same copy arguments as case 9, then opens the
                    // reminder's match using the playlist id and channel stream id captured before
                    // the update.
                    while (!stateFlow3.compareAndSet(value3 = stateFlow3.getValue(), SelsaRaUiState.copy((SelsaRaUiState) value3,
                            false, null, null, null, false, null, null, null, null, 0, null, null,
                            null, null, null, null, null, false, null, null, null, null, null, null, 0, null, null,
                            null, null, null, null, null, null, null, null, null, null, false, null, null, 0, null,
                            null, null, null, null, null, null, null, null, null, null, null, 0, false, null, false,
                            null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null, false, null,
                            null, null, null, false, null, null, null, null, null, false, null, false, null, 0, 0,
                            false, false, false, null, false, 0, null, null, 0, null, false, null, null, null, null,
                            -2097153, -1, -1, 2047))) {
                    }
                    mainViewModel3.openSportMatchReminder(epgProgramReminder.getPlaylistId(), epgProgramReminder.getChannelStreamId());
                }
                return wv4.a;
            case 9:
                // Runs the same state update as case 8 but without checking for a reminder and
                // without opening anything.
                MutableStateFlow stateFlow4 = ((MainViewModel) this.receiver).uiState;
                Object value4;
                while (!stateFlow4.compareAndSet(value4 = stateFlow4.getValue(), SelsaRaUiState.copy((SelsaRaUiState) value4,
                        false, null, null, null, false, null, null, null, null, 0, null, null,
                        null, null, null, null, null, false, null, null, null, null, null, null, 0, null, null,
                        null, null, null, null, null, null, null, null, null, null, false, null, null, 0, null,
                        null, null, null, null, null, null, null, null, null, null, null, 0, false, null, false,
                        null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null, false, null,
                        null, null, null, false, null, null, null, null, null, false, null, false, null, 0, 0,
                        false, false, false, null, false, 0, null, null, 0, null, false, null, null, null, null,
                        -2097153, -1, -1, 2047))) {
                }
                return wv4.a;
            case 10:
                ((MainViewModel) this.receiver).playPrevious();
                return wv4.a;
            case 11:
                ((MainViewModel) this.receiver).playNextContent();
                return wv4.a;
            case 12:
                // This variant and the later ones cast V through MainViewModel before
                // casting to MainViewModel. Both casts must hold, or ClassCastException is thrown.
                MutableStateFlow stateFlow5 = ((MainViewModel) ((MainViewModel) this.receiver)).uiState;
                Object value5;
                while (!stateFlow5.compareAndSet(value5 = stateFlow5.getValue(), SelsaRaUiState.copy((SelsaRaUiState) value5,
                        false, null, null, null, false, null, null, null, null, 0, null, null,
                        null, null, null, null, null, false, null, null, null, null, null, null, 0, null, null,
                        null, null, null, null, null, null, null, null, null, null, false, null, null, 0, null,
                        null, null, null, null, null, null, null, null, null, null, null, 0, false, null, false,
                        null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null, false, null,
                        null, null, null, false, null, null, null, null, null, false, null, false, null, 0, 0,
                        false, false, false, null, false, 0, null, null, 0, null, false, null, null, null, null,
                        -1, -97, -1, 2047))) {
                }
                return wv4.a;
            case 13:
                ((MainViewModel) ((MainViewModel) this.receiver)).syncVisiblePlaylists();
                return wv4.a;
            case 14:
                ((BackDispatcher) this.receiver).updateEnabledCallbacks2();
                return wv4.a;
            case 15:
                ((BackDispatcher) this.receiver).updateEnabledCallbacks2();
                return wv4.a;
            case 16:
                ((MainViewModel) ((MainViewModel) this.receiver)).startPairingSession();
                return wv4.a;
            case 17:
                ((MainViewModel) ((MainViewModel) this.receiver)).requestPinPrompt();
                return wv4.a;
            case 18:
                MainViewModel mainViewModel4 = (MainViewModel) ((MainViewModel) this.receiver);
                mainViewModel4.getClass();
                // Requests the showcase playlist by name, with a ShowcaseRequest built for this
                // same view model. Cases 21 and 23 do exactly the same.
                mainViewModel4.requestPlaylist("TiviMates 4K Showcase", new ShowcaseRequest(mainViewModel4, null, 3));
                return wv4.a;
            case 19:
                ((MainViewModel) ((MainViewModel) this.receiver)).refresh();
                return wv4.a;
            case 20:
                ((MainViewModel) ((MainViewModel) this.receiver)).refresh();
                return wv4.a;
            case 21:
                MainViewModel mainViewModel5 = (MainViewModel) ((MainViewModel) this.receiver);
                mainViewModel5.getClass();
                mainViewModel5.requestPlaylist("TiviMates 4K Showcase", new ShowcaseRequest(mainViewModel5, null, 3));
                return wv4.a;
            case 22:
                ((MainViewModel) ((MainViewModel) this.receiver)).startPairingSession();
                return wv4.a;
            case 23:
                MainViewModel mainViewModel6 = (MainViewModel) ((MainViewModel) this.receiver);
                mainViewModel6.getClass();
                mainViewModel6.requestPlaylist("TiviMates 4K Showcase", new ShowcaseRequest(mainViewModel6, null, 3));
                return wv4.a;
            case 24:
                ((MainViewModel) ((MainViewModel) this.receiver)).requestPinPrompt();
                return wv4.a;
            case 25:
                // The receiver is passed to the static ChannelClosure.onClosed instead of being
                // called as an instance method.
                ChannelClosure.onClosed((ChannelClosure) this.receiver);
                return wv4.a;
            case 26:
                ((MainViewModel) ((MainViewModel) this.receiver)).clearPlayback();
                return wv4.a;
            case 27:
                MainViewModel mainViewModel7 = (MainViewModel) ((MainViewModel) this.receiver);
                MutableStateFlow stateFlow6 = mainViewModel7.uiState;
                // Acts only when a playlist is active. Without one, this case does nothing.
                PlaylistEntity playlistEntity = ((SelsaRaUiState) stateFlow6.getValue()).activePlaylist;
                if (playlistEntity != null) {
                    // The playlist id is read once and passed to resolveFallbackStreamUrl below.
                    long id = playlistEntity.getId();
                    // Grow the limit in steps of 240, capped at 2000
                    if (((SelsaRaUiState) stateFlow6.getValue()).seriesList.size() >= mainViewModel7.refreshTimeoutSec && mainViewModel7.refreshTimeoutSec < 2000) {
                        // The limit grows only when the series list has reached it and it is still
                        // under 2000. Example: a limit of 240 with 240 series becomes 480. A limit
                        // of 1900 becomes min(2140, 2000) = 2000, after which it never grows
                        // again.
                        mainViewModel7.refreshTimeoutSec = Math.min(mainViewModel7.refreshTimeoutSec + 240, 2000);
                        // Runs only after the limit has been raised. It passes the current series
                        // category id and filter query, read fresh from the state.
                        mainViewModel7.resolveFallbackStreamUrl(id, ((SelsaRaUiState) stateFlow6.getValue()).selectedSeriesCategoryId, ((SelsaRaUiState) stateFlow6.getValue()).seriesFilterQuery);
                    }
                }
                return wv4.a;
            case 28:
                MainViewModel mainViewModel8 = (MainViewModel) ((MainViewModel) this.receiver);
                mainViewModel8.getClass();
                // Launches ResetHomeSectionsWork in the view model's scope, the same way case 4
                // launches its task.
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(mainViewModel8), null, null, new ResetHomeSectionsWork(mainViewModel8), 3);
                return wv4.a;
            default:
                ((MainViewModel) ((MainViewModel) this.receiver)).syncVisiblePlaylists();
                return wv4.a;
        }
    }

    /**
     * Builds a variant-specific delegate whose superclass arguments are fixed except for the two
     * name strings.
     */
    public ActionDelegate(MainViewModel coroutineScopeProvider, int i) {
        // The name and signature strings depend only on i: 22, 23 and 24 each get their own pair,
        // and every other value gets the split multi-view pair. invoke still dispatches on i
        // itself, so case 22 calls startPairingSession, 23 requests the showcase playlist and 24
        // calls requestPinPrompt.
        super(0, coroutineScopeProvider, MainViewModel.class, i == 22 ? "openWebManagerInBrowser" : i == 23 ? "loadDemoShowcasePlaylist" : i == 24 ? "openQrCameraScanner" : "splitMultiViewAcrossPlaylists", i == 22 ? "openWebManagerInBrowser()V" : i == 23 ? "loadDemoShowcasePlaylist()V" : i == 24 ? "openQrCameraScanner()V" : "splitMultiViewAcrossPlaylists()V", 0, 0);
        this.variant = i;
    }
}
