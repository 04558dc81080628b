/*
 * Suspend lambda whose behaviour depends on kind. Kind 0 launches two CoroutineBlock jobs
 * undispatched for a listener and seek callbacks. Kind 1 matches the player's refresh rate to the
 * stream frame rate when auto frame rate is on. Kind 2 launches eighteen IptvSuspendAction jobs
 * for one playlist and then loads its live, VOD and series lists. create builds a fresh instance
 * with the same input and extra, storing the scope in state for kinds 0 and 2, and invoke calls
 * create and then invokeSuspend.
 */
package app.core;

import com.selsara.app.MainActivity;
import com.selsara.app.data.model.PlaylistEntity;
import com.selsara.app.data.model.StreamTelemetry;

import androidx.compose.runtime.State;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlaylistStreamCoroutine extends BaseSuspendLambda implements Function2 {
    public final int kind;
    /**
     * Holds the MainActivity for kind 1, and for kinds 0 and 2 the CoroutineScope that create
     * stores. It is null on a kind 0 or 2 instance until create assigns it.
     */
    public Object state;
    /**
     * The listener for kind 0, the UI state for kind 1 or the playlist for kind 2.
     */
    public final Object input;
    /**
     * The seek callbacks for kind 0, the telemetry state for kind 1 or the view model for kind 2.
     */
    public final Object extra;

    public PlaylistStreamCoroutine(MainActivity activity, State uiState, State telemetry, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.state = activity;
        this.input = uiState;
        this.extra = telemetry;
    }

    /**
     * Used for kinds 0 and 2. state stays null here until create sets it on the copy it returns.
     */
    public PlaylistStreamCoroutine(Object input, Object extra, Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.input = input;
        this.extra = extra;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                PlaylistStreamCoroutine coroutine = new PlaylistStreamCoroutine((ComponentCallbackListener) this.input, (SeekCallbacks) this.extra, continuation, 0);
                coroutine.state = obj;
                return coroutine;
            case 1:
                // Kind 1 keeps the activity and drops the scope argument, since its body uses no
                // scope.
                return new PlaylistStreamCoroutine((MainActivity) this.state, (State) this.input, (State) this.extra, continuation);
            default:
                PlaylistStreamCoroutine coroutine2 = new PlaylistStreamCoroutine((PlaylistEntity) this.input, (MainViewModel) this.extra, continuation, 2);
                coroutine2.state = obj;
                return coroutine2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Always works on a new instance, so the receiver only serves as a template.
        PlaylistStreamCoroutine coroutine = (PlaylistStreamCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                // Only kind 0 returns its body's result, the second launched job. The other kinds
                // return Unit whatever their body returns.
                return coroutine.invokeSuspend(unitValue);
            case 1:
                coroutine.invokeSuspend(unitValue);
                return unitValue;
            default:
                coroutine.invokeSuspend(unitValue);
                return unitValue;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unitValue = UnitValue.INSTANCE;
        Object obj2 = this.extra;
        Object obj3 = this.input;
        switch (i) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value is a failed Result, before any work starts.
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.state;
                // UNDISPATCHED runs each new coroutine in the caller's thread until its first
                // suspension, so the first block gets going before the second is launched.
                CoroutineStart coroutineStart = CoroutineStart.UNDISPATCHED;
                DelayHelper.launch(coroutineScope, null, coroutineStart, new CoroutineBlock((ComponentCallbackListener) obj3, (SeekCallbacks) obj2, null, 1), 1);
                return DelayHelper.launch(coroutineScope, null, coroutineStart, new CoroutineBlock((ComponentCallbackListener) obj3, (SeekCallbacks) obj2, null, 2), 1);
            case 1:
                MainActivity mainActivity = (MainActivity) this.state;
                State stateFlowSource2 = (State) obj2;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                State stateFlowSource3 = (State) obj3;
                int i2 = MainActivity.DEFAULT_ZERO;
                // Needs both the autoFrameRate setting and a positive fps. An fps of 0 leaves the
                // refresh rate untouched.
                if (((SelsaRaUiState) stateFlowSource3.getValue()).settings.getAutoFrameRate() && ((StreamTelemetry) stateFlowSource2.getValue()).getFps() > 0.0f) {
                    mainActivity.getPlayerViewModel().player.matchRefreshRate(mainActivity, ((StreamTelemetry) stateFlowSource2.getValue()).getFps());
                }
                return unitValue;
            default:
                CoroutineScope coroutineScope2 = (CoroutineScope) this.state;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                long id = ((PlaylistEntity) obj3).getId();
                MainViewModel pairingViewModel = (MainViewModel) obj2;
                // Every job gets the same playlist id and view model and differs only in the
                // leading integer. Their handles are discarded and nothing here waits on them
                // before the load calls below.
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(8, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(9, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(10, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(11, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(12, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(13, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(14, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(15, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(16, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(0, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(1, id, pairingViewModel), 3);
                // This step syncs the playlist's guide on demand.
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(18, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(2, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(3, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(4, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(5, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(6, id, pairingViewModel), 3);
                DelayHelper.launch(coroutineScope2, null, null, new IptvSuspendAction(7, id, pairingViewModel), 3);
                MutableStateFlow mutableUiState = pairingViewModel.uiState;
                // Each load reads uiState afresh, so it uses the category ids and filter queries
                // current at that moment.
                pairingViewModel.loadLiveChannels(id, ((SelsaRaUiState) mutableUiState.getValue()).selectedLiveCategoryId, ((SelsaRaUiState) mutableUiState.getValue()).liveFilterQuery);
                pairingViewModel.loadVod(id, ((SelsaRaUiState) mutableUiState.getValue()).selectedVodCategoryId, ((SelsaRaUiState) mutableUiState.getValue()).vodFilterQuery);
                pairingViewModel.loadSeries(id, ((SelsaRaUiState) mutableUiState.getValue()).selectedSeriesCategoryId, ((SelsaRaUiState) mutableUiState.getValue()).seriesFilterQuery);
                // Called only after all three load requests have been made.
                pairingViewModel.onPlaylistLoaded();
                return unitValue;
        }
    }
}
