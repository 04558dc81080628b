/*
 * Runs one track choice as a coroutine body against the ExoPlayer held by a PlayerController: type
 * 0 picks an audio track, 1 a subtitle track, and any other value a video track. Each branch stops
 * once the controller is released, reads the player from playerState, and rebuilds its
 * TrackSelectionParameters with that track type's overrides cleared. When the option points at an
 * in-range track in a group of the matching type, it adds an override. It then applies the
 * parameters and passes the player's current tracks to PlayerController.updateTrackOptions. The
 * audio and subtitle branches also store the current request id on the controller first.
 */
package app.core;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.exoplayer.ExoPlayer;

import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.TrackOption;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApplyTrackSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in invokeSuspend. create copies it into each new instance, so a bound
     * instance runs the same branch as the one it came from.
     */
    public final int type;
    public final PlayerController viewModel;
    /**
     * The subtitle branch treats null as "turn text off" and the video branch as "no forced
     * track". The audio branch reads it without a null check, so it must be non-null for type 0.
     */
    public final TrackOption option;

    public ApplyTrackSelection(Continuation continuation, PlayerController viewModel, TrackOption trackOption, int type) {
        // Arity 2 matches the Function2 (scope, continuation) shape that invoke receives.
        super(2, continuation);
        this.type = type;
        this.viewModel = viewModel;
        this.option = trackOption;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Returns a fresh instance bound to the given continuation and ignores obj, the scope. The
        // three cases differ only in the type they pass on.
        switch (this.type) {
            case 0:
                return new ApplyTrackSelection(continuation, viewModel, option, 0);
            case 1:
                return new ApplyTrackSelection(continuation, viewModel, option, 1);
            default:
                return new ApplyTrackSelection(continuation, viewModel, option, 2);
        }
    }

    /**
     * Creates a bound instance and runs it straight through. Every branch returns
     * Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // All three cases behave the same. The value of invokeSuspend is dropped and Unit returned
        // directly, which is sound only because every branch of invokeSuspend returns Unit and
        // none suspends.
        switch (type) {
            case 0:
                ApplyTrackSelection applyTrackSelection = (ApplyTrackSelection) create(scope, continuation);
                Unit unit = Unit.INSTANCE;
                applyTrackSelection.invokeSuspend(unit);
                return unit;
            case 1:
                ApplyTrackSelection applyTrackSelection2 = (ApplyTrackSelection) create(scope, continuation);
                Unit unit2 = Unit.INSTANCE;
                applyTrackSelection2.invokeSuspend(unit2);
                return unit2;
            default:
                ApplyTrackSelection applyTrackSelection3 = (ApplyTrackSelection) create(scope, continuation);
                Unit unit3 = Unit.INSTANCE;
                applyTrackSelection3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TrackSelectionParameters.Builder builder;
        TrackSelectionParameters.Builder a3;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                PlayerController playerController = this.viewModel;
                // After release nothing is touched, neither the stored id nor the player, and Unit
                // is returned.
                if (!playerController.released) {
                    PlaybackRequest playbackRequest = (PlaybackRequest) playerController.requestState.getValue();
                    String id = playbackRequest != null ? playbackRequest.getId() : null;
                    // A missing request or a null id becomes an empty string, so audioTrackId is
                    // never set to null.
                    if (id == null) {
                        id = "";
                    }
                    playerController.audioTrackId = id;
                    ExoPlayer player = (ExoPlayer) playerController.playerState.getValue();
                    if (player != null) {
                        List groups = player.getCurrentTracks().getGroups();
                        // A null group leaves the player unchanged in this branch.
                        Tracks.Group group = (Tracks.Group) CollectionHelpers.getOrNull(this.option.getGroupIndex(), groups);
                        // Media3 track type 1 is audio. The check stops a stale group index that
                        // now points at a video or text group from receiving an audio override.
                        if (group != null && group.getType() == 1) {
                            int i = group.length;
                            int trackIndex = this.option.getTrackIndex();
                            // The index must fall within the group. For a group of length 3,
                            // indices 0 to 2 pass and 3 is rejected. Unlike the other two
                            // branches, a rejected choice here applies nothing at all.
                            if (trackIndex >= 0 && trackIndex < i) {
                                // Clearing the audio overrides first leaves only the new one in
                                // effect. Re-enabling type 1 undoes an earlier disable.
                                TrackSelectionParameters.Builder trackTypeDisabled = player.getTrackSelectionParameters().buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false);
                                trackTypeDisabled.addOverride(new TrackSelectionOverride(group.getMediaTrackGroup(), ListUtils.listOf(new Integer(this.option.getTrackIndex()))));
                                player.setTrackSelectionParameters(trackTypeDisabled.build());
                                // Track options are refreshed from the player only when parameters
                                // were actually set.
                                Tracks currentTracks = player.getCurrentTracks();
                                PlayerController.updateTrackOptions(this.viewModel, currentTracks);
                            }
                        }
                    }
                }
                return unit;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                PlayerController playerController2 = this.viewModel;
                if (!playerController2.released) {
                    PlaybackRequest playbackRequest2 = (PlaybackRequest) playerController2.requestState.getValue();
                    String id2 = playbackRequest2 != null ? playbackRequest2.getId() : null;
                    if (id2 == null) {
                        id2 = "";
                    }
                    // Same fallback as the audio branch: a missing request or id stores an empty
                    // string.
                    playerController2.subtitleTrackId = id2;
                    ExoPlayer player2 = (ExoPlayer) playerController2.playerState.getValue();
                    if (player2 != null) {
                        // Type 3 is Media3's text type. Its overrides are cleared on every path
                        // below, so applying always drops any earlier subtitle choice.
                        TrackSelectionParameters.Builder clearOverridesOfType = player2.getTrackSelectionParameters().buildUpon().clearOverridesOfType(3);
                        // A null option means subtitles off: the text type is disabled instead of
                        // overridden.
                        if (this.option == null) {
                            a3 = clearOverridesOfType.setTrackTypeDisabled(3, true);
                        } else {
                            List groups2 = player2.getCurrentTracks().getGroups();
                            Tracks.Group group2 = (Tracks.Group) CollectionHelpers.getOrNull(this.option.getGroupIndex(), groups2);
                            // A missing group, or one that is not text, keeps only the cleared
                            // overrides, with the disabled flag as the player had it.
                            if (group2 == null || group2.getType() != 3) {
                                builder = clearOverridesOfType;
                            } else {
                                int i2 = group2.length;
                                int trackIndex2 = this.option.getTrackIndex();
                                // An out-of-range index also falls back to the cleared builder
                                // instead of aborting.
                                if (trackIndex2 < 0 || trackIndex2 >= i2) {
                                    builder = clearOverridesOfType;
                                } else {
                                    // Text is re-enabled before the override is added, so a choice
                                    // made after "off" actually shows.
                                    clearOverridesOfType.setTrackTypeDisabled(3, false);
                                    builder = clearOverridesOfType.addOverride(new TrackSelectionOverride(group2.getMediaTrackGroup(), ListUtils.listOf(new Integer(this.option.getTrackIndex()))));
                                }
                            }
                            a3 = builder;
                        }
                        // Unlike the audio branch, parameters are applied on every path once a
                        // player exists, including the fallbacks.
                        player2.setTrackSelectionParameters(a3.build());
                        Tracks currentTracks2 = player2.getCurrentTracks();
                        PlayerController.updateTrackOptions(this.viewModel, currentTracks2);
                    }
                }
                return unit;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultChecks.throwOnFailure(obj);
                PlayerController playerController3 = this.viewModel;
                if (!playerController3.released) {
                    ExoPlayer player3 = (ExoPlayer) playerController3.playerState.getValue();
                    if (player3 != null) {
                        // Type 2 is video. Overrides and size constraints are cleared and video is
                        // re-enabled on every path, so a null or invalid option leaves the player
                        // free to pick any video track.
                        TrackSelectionParameters.Builder clearOverridesOfType2 = player3.getTrackSelectionParameters().buildUpon().clearOverridesOfType(2).clearVideoSizeConstraints();
                        TrackSelectionParameters.Builder trackTypeDisabled2 = clearOverridesOfType2.setTrackTypeDisabled(2, false);
                        if (this.option != null) {
                            List groups3 = player3.getCurrentTracks().getGroups();
                            Tracks.Group group3 = (Tracks.Group) CollectionHelpers.getOrNull(this.option.getGroupIndex(), groups3);
                            if (group3 != null && group3.getType() == 2) {
                                int i3 = group3.length;
                                int trackIndex3 = this.option.getTrackIndex();
                                if (trackIndex3 >= 0 && trackIndex3 < i3) {
                                    // The override is added only for an in-range track in a video
                                    // group. Otherwise the cleared parameters are still applied
                                    // below.
                                    trackTypeDisabled2.addOverride(new TrackSelectionOverride(group3.getMediaTrackGroup(), ListUtils.listOf(new Integer(this.option.getTrackIndex()))));
                                }
                            }
                        }
                        player3.setTrackSelectionParameters(trackTypeDisabled2.build());
                        Tracks currentTracks3 = player3.getCurrentTracks();
                        PlayerController.updateTrackOptions(this.viewModel, currentTracks3);
                    }
                }
                return unit;
        }
    }
}
