/*
 * Implements seven view model actions plus a fallback behind one bound function reference;
 * caseIndex picks the branch, and the receiver is set through the FunctionReferenceImpl
 * constructor. State changes follow one pattern: read uiState, build a replacement with
 * SelsaRaUiState.copy, and retry compareAndSet until it succeeds, running side effects only after
 * the write lands. The other branches check the active playlist or the sync flag first, then hand
 * work to runWithPinCheck, a coroutine launch or loadChannels.
 */
package app.core;

import com.selsara.app.data.model.AppUpdateInfo;
import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.PlaylistEntity;

import java.util.List;

import app.core.wv4;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

// Bound references to view model actions, selected by caseIndex.
public final class PlaylistActionLambda extends FunctionReferenceImpl implements Function0 {
    public final int caseIndex;

    /**
     * Forwards the first six values to FunctionReferenceImpl, whose receiver field invoke later
     * casts to MainViewModel; arity is not stored.
     */
    public PlaylistActionLambda(int parameterCount, Object target, Class owner, String name, String signature, int flags, int arity, int caseIndex) {
        super(
            parameterCount,
            target,
            owner,
            name,
            signature,
            flags
        );
        this.caseIndex = caseIndex;
    }

    /**
     * Every case takes V as the MainViewModel and returns wv4.a on every path.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                {
                    MainViewModel model = (MainViewModel) ((MainViewModel) this.receiver);
                    
                    // The flag is set before the state swap, so it is already true when
                    // onSlotsChanged runs.
                    model.slotsReset = true;
                    // Four null entries form the cleared slot list, which is both put into the new
                    // state and saved.
                    List<LiveChannelEntity> updatedList = CollectionsKt.listOf(new LiveChannelEntity[]{null, null, null, null});
                    
                    MutableStateFlow stateFlow = model.uiState;
                    for (;;) {
                        Object oldState = stateFlow.getValue();
                        
                        SelsaRaUiState state = (SelsaRaUiState) oldState;
                        SelsaRaUiState clearedState = SelsaRaUiState.copy(state, false, null, null, null, false, null, null, null, null, 0, null, null,
                                null, null, null, null, null, false, null, null, null, null, null, null, 0, null, null,
                                null, null, null, null, null, null, null, null, null, null, false, null, null, 0, null,
                                null, null, null, null, null, null, null, null, null, null, null, 0, false, null, false,
                                null, updatedList, 0, 0L, null, null, null, null, false, null, null, null, null, null, false,
                                null, null, null, null, false, null, null, null, null, null, false, null, false, null,
                                0, 0, false, false, false, null, false, 0, null, null, 0, null, false, null, null, null,
                                null, -1, -402653185, -1, 2047);
                        
                        // A failed compareAndSet means another writer changed uiState after the
                        // read, so the loop rebuilds from the fresh value. Saving and notifying
                        // happen once, after success.
                        if (stateFlow.compareAndSet(oldState, clearedState)) {
                            model.saveSlotChannels(updatedList);
                            model.onSlotsChanged();
                            return wv4.a;
                        }
                    }
                }
            case 1:
                {
                    MainViewModel model = (MainViewModel) ((MainViewModel) this.receiver);
                    MutableStateFlow stateFlow = model.uiState;
                    // The strings come from the language setting read before the loop, so the
                    // prompt title uses the language in effect at that moment.
                    AppContext localizedStrings = LocaleProvider.forLanguageCode(((SelsaRaUiState) stateFlow.getValue()).settings.getAppLanguage());
                    // Clears any stored callback before the change-PIN prompt opens.
                    model.pinCallback = null;
                    for (;;) {
                        Object oldState2 = stateFlow.getValue();
                        SelsaRaUiState state2 = (SelsaRaUiState) oldState2;
                        
                        // The new PinPromptState starts the change-PIN flow at verifying the old
                        // PIN, with an empty entry and the localized changePin title.
                        SelsaRaUiState updatedState = SelsaRaUiState.copy(state2, false, null, null, null, false, null, null, null, null, 0, null, null,
                                null, null, null, null, null, false, null, null, null, null, null, null, 0, null, null,
                                null, null, null, null, null, null, null, null, null, null, false, null, null, 0, null,
                                null, null, null, null, null, null, null, null, null, null, null, 0, false, null, false,
                                null, null, 0, 0L, null, null, null, null, false, null, null, null,
                                new PinPromptState(localizedStrings.changePin, AccessDialogType.CHANGE_VERIFY_OLD, "", null), null, false, null, null, null, null,
                                false, null, null, null, null, null, false, null, false, null, 0, 0, false, false, false,
                                null, false, 0, null, null, 0, null, false, null, null, null, null, -1, -1, -262209, 2047);
                        
                        if (stateFlow.compareAndSet(oldState2, updatedState)) {
                            return wv4.a;
                        }
                    }
                }
            case 2:
                {
                    MainViewModel model = (MainViewModel) ((MainViewModel) this.receiver);
                    MutableStateFlow stateFlow = model.uiState;
                    PlaylistEntity p = ((SelsaRaUiState) stateFlow.getValue()).activePlaylist;
                    
                    if (p != null) {
                        long liveStreamID = p.getId();
                        Object obj = stateFlow.getValue();
                        // A PIN is required only when a non-blank parental PIN is set; the XOR
                        // with true negates isBlank.
                        boolean pinVerificationRequired = StringsKt.isBlank(((SelsaRaUiState) obj).settings.getParentalPin()) ^ true;
                        AppContext localizedStrings = LocaleProvider.forLanguageCode(((SelsaRaUiState) stateFlow.getValue()).settings.getAppLanguage());
                        
                        // liveStreamID holds the active playlist's id, and UnlockAction receives
                        // it once the PIN check allows the action.
                        model.runWithPinCheck(pinVerificationRequired, localizedStrings.unlock, new UnlockAction(model, liveStreamID, 0));
                    }
                    return wv4.a;
                }
            case 3:
                {
                    
                    MainViewModel model = (MainViewModel) ((MainViewModel) this.receiver);
                    MutableStateFlow stateFlow = model.uiState;
                    
                    PlaylistEntity currentlySelectedPlaylist = ((SelsaRaUiState) stateFlow.getValue()).activePlaylist;
                    // Without an active playlist there is nothing to refresh.
                    if (currentlySelectedPlaylist == null) {
                        return wv4.a;
                    }
                    
                    // The refresh is skipped while isSyncing is true.
                    if (((SelsaRaUiState) stateFlow.getValue()).isSyncing) {
                        return wv4.a;
                    }
                    
                    // beginRefresh runs before the refresh job is launched in the view model's
                    // scope, and the job receives the playlist captured above.
                    model.beginRefresh();
                    
                    CoroutineLauncher.launch(
                        CoroutineLauncher.scopeFor(model),
                        null,
                        null,
                        (scope, continuation) -> new PlaylistRefreshJob(2, model, currentlySelectedPlaylist).run(continuation),
                        3
                    );
                    return wv4.a;
                }
            case 4:
                ((MainViewModel) ((MainViewModel) this.receiver)).openQrCameraScanner();
                return wv4.a;
            case 5:
                ((MainViewModel) ((MainViewModel) this.receiver)).startUpdateDownload();
                return wv4.a;
            case 6:
                {
                    MainViewModel pairingViewModel = (MainViewModel) ((MainViewModel) this.receiver);
                    MutableStateFlow stateFlow = pairingViewModel.uiState;
                    AppUpdateInfo appUpdateInfo = ((SelsaRaUiState) stateFlow.getValue()).availableUpdate;
                    // Stays 0 when no update is available, and a 0 later skips the preference job.
                    int targetVersionCode = 0;
                    if (appUpdateInfo != null) {
                        targetVersionCode = appUpdateInfo.getVersionCode();
                    }
                    for (;;) {
                        Object currentState = stateFlow.getValue();
                        SelsaRaUiState plusState = (SelsaRaUiState) currentState;
                        
                        SelsaRaUiState updatedState = SelsaRaUiState.copy(plusState, false, null, null, null, false, null, null, null, null, 0, null, null,
                                null, null, null, null, null, false, null, null, null, null, null, null, 0, null, null,
                                null, null, null, null, null, null, null, null, null, null, false, null, null, 0, null,
                                null, null, null, null, null, null, null, null, null, null, null, 0, false, null, false,
                                null, null, 0, 0L, null, null, null, null, false, null, null, null, null, null, false, null,
                                null, null, null, false, null, null, null, null, null, false, null, false, null, 0, 0,
                                false, false, false, null, false, 0, null, null, 0, null, false, null, null, null, null, -1,
                                -1, -4194305, 2047);
                        
                        // The preference job is launched only after the state write succeeds, and
                        // only for a positive version code.
                        if (stateFlow.compareAndSet(currentState, updatedState)) {
                            if (targetVersionCode > 0) {
                                
                                CoroutineLauncher.launch(
                                    CoroutineLauncher.scopeFor(pairingViewModel),
                                    null,
                                    null,
                                    new PreferenceUpdateAction(pairingViewModel, targetVersionCode, null, 0),
                                    3
                                );
                            }
                            return wv4.a;
                        }
                    }
                }
            }
            // Fallback for caseIndex values above 6: grows the channel page size and reloads the
            // channels.
            MainViewModel pairingViewModel = (MainViewModel) ((MainViewModel) this.receiver);
            MutableStateFlow stateFlow = pairingViewModel.uiState;
            PlaylistEntity playlistEntity = ((SelsaRaUiState) stateFlow.getValue()).activePlaylist;
            if (playlistEntity != null) {
                long pid = playlistEntity.getId();
                int currentLimit = ((SelsaRaUiState) stateFlow.getValue()).liveChannels.size();
                // The limit grows only when the loaded list has reached the current limit and that
                // limit is still under 2000.
                if (currentLimit >= pairingViewModel.channelLimit && pairingViewModel.channelLimit < 2000) {
                    int newLimit = pairingViewModel.channelLimit + 240;
                    int adjustedNewLimit = newLimit;
                    // Caps the limit at 2000. For example, a limit of 1920 with 1920 channels
                    // loaded becomes 2160, which is clamped to 2000; once the limit is 2000,
                    // nothing is reloaded.
                    if (newLimit > 2000) {
                        adjustedNewLimit = 2000;
                    }
                    pairingViewModel.channelLimit = adjustedNewLimit;
                    // The reload keeps the current category and filter query, so only the size
                    // changes.
                    pairingViewModel.loadChannels(pid, ((SelsaRaUiState) stateFlow.getValue()).selectedLiveCategoryId, ((SelsaRaUiState) stateFlow.getValue()).liveFilterQuery);
                }
            }
            return wv4.a;
    }
}
