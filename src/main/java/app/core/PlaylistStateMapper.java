/*
 * Combines a playlist, a selection set and the UI state into a Triple. Its third element says
 * whether the UI is ready, which is true only when none of boot loading, syncing, the onboarding
 * tab, the update dialog or the disabled-account lock is active. Each invoke builds a fresh
 * instance, stores the three inputs in its fields, and runs the body at once, so it returns
 * without suspending.
 */
package app.core;

import com.selsara.app.data.model.PlaylistEntity;

import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function4;

public final class PlaylistStateMapper extends SuspendLambda implements Function4<Object, Object, Object, Object, Object> {
    public PlaylistEntity playlist;
    public Set selection;
    public SelsaRaUiState uiState;

    public PlaylistStateMapper(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // A new instance per call keeps the stored inputs of concurrent invocations apart.
        PlaylistStateMapper playlistStateMapper = new PlaylistStateMapper(4, (Continuation) obj4);
        playlistStateMapper.playlist = (PlaylistEntity) obj;
        playlistStateMapper.selection = (Set) obj2;
        playlistStateMapper.uiState = (SelsaRaUiState) obj3;
        return playlistStateMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, before any field is read.
        ResultKt.throwOnFailure(obj);
        PlaylistEntity playlistEntity = this.playlist;
        Set set = this.selection;
        SelsaRaUiState selsaRaUiState = this.uiState;
        return new kotlin.Triple(playlistEntity, set, (selsaRaUiState.isPlaylistBootLoading || selsaRaUiState.isSyncing || selsaRaUiState.currentDestination == HomeScreenTab.ONBOARDING || selsaRaUiState.showUpdateDialog || selsaRaUiState.isAccountDisabledLocked) ? false : true);
    }
}
