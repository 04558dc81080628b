/*
 * A no-argument action whose behavior is chosen by kind, with payload, state and controller
 * holding the objects that branch needs. Kind 0 opens or plays a movie. Kind 1 runs a callback and
 * hands a search hit's channel to a second function. Kind 2 finds the entity a user media control
 * points at and updates it in the view model. Kind 3 shows a dialog for a playlist. Any other kind
 * records a series uid and toggles that series' favorite. Every branch returns Unit.INSTANCE.
 */
package app.core;

import com.selsara.app.data.model.LiveChannelEntity;
import com.selsara.app.data.model.MediaCategoryEntity;
import com.selsara.app.data.model.MediaControlTargetType;
import com.selsara.app.data.model.PlaylistEntity;
import com.selsara.app.data.model.SeriesEntity;
import com.selsara.app.data.model.UserMediaControlEntity;
import com.selsara.app.data.model.VodMovieEntity;
import com.selsara.app.data.model.SearchHit;
import androidx.compose.runtime.MutableState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaControlTask implements Function0 {
    /**
     * Selects the branch in invoke. The objects in payload, state and controller must have the
     * types that branch casts to, or invoke throws ClassCastException.
     */
    public final int kind;
    public final Object payload;
    public final Object state;
    public final Object controller;

    /**
     * Builds a kind 2 task that resolves a user media control against the given UI state.
     */
    public MediaControlTask(UserMediaControlEntity userMediaControlEntity, SelsaRaUiState mainUiState, MainViewModel coroutineScopeProvider) {
        this.kind = 2;
        this.payload = userMediaControlEntity;
        this.state = mainUiState;
        this.controller = coroutineScopeProvider;
    }

    /**
     * The second argument becomes controller and the third becomes state, which is not the field
     * order.
     */
    public MediaControlTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.payload = obj;
        this.controller = obj2;
        this.state = obj3;
    }

    @Override
    public final Object invoke() {
        MainViewModel coroutineScopeProvider;
        switch (this.kind) {
            case 0:
                VodMovieEntity vodMovieEntity = (VodMovieEntity) this.state;
                coroutineScopeProvider = (MainViewModel) this.controller;
                // The host's detailsMode decides between loading details and starting playback,
                // and playMovie gets true as its second argument.
                if (((MovieActionHost) this.payload).detailsMode) {
                    ((MainViewModel) coroutineScopeProvider).loadMovieDetails(vodMovieEntity);
                } else {
                    ((MainViewModel) coroutineScopeProvider).playMovie(vodMovieEntity, true);
                }
                return Unit.INSTANCE;
            // The callback in payload runs before the channel of the SearchHit in state is passed
            // to the function in controller.
            case 1:
                ((Function0) this.payload).invoke();
                ((Function1) this.controller).invoke(((SearchHit) this.state).getChannel());
                return Unit.INSTANCE;
            case 2:
                coroutineScopeProvider = (MainViewModel) this.controller;
                SelsaRaUiState mainUiState = (SelsaRaUiState) this.state;
                UserMediaControlEntity userMediaControlEntity = (UserMediaControlEntity) this.payload;
                MediaControlTargetType targetType = userMediaControlEntity.getTargetType();
                // Holds the first entity whose id equals the control's target id; if nothing
                // matches it stays null and no update is made. Only one case runs per call, so
                // this shared variable needs no reset between cases.
                Object obj = null;
                // Channels and movies are matched by stream id, series by series id, and the three
                // category kinds by category id, each searched in its own list of the UI state. A
                // target type not handled here throws NoWhenBranchMatchedException.
                switch (targetType) {
                    case LIVE_CHANNEL:
                        // The loop stops at the first match, so with duplicate ids the earliest
                        // entry in the list wins.
                        for (LiveChannelEntity liveChannelEntity : mainUiState.allLiveChannels) {
                            if (ComposeSupport.areEqual(liveChannelEntity.getStreamId(), userMediaControlEntity.getTargetId())) {
                                obj = liveChannelEntity;
                                break;
                            }
                        }
                        LiveChannelEntity liveChannelEntity2 = (LiveChannelEntity) obj;
                        if (liveChannelEntity2 != null) {
                            ((MainViewModel) coroutineScopeProvider).updateChannelControl(liveChannelEntity2);
                            break;
                        }
                        break;
                    case MOVIE:
                        for (VodMovieEntity vodMovieEntity2 : mainUiState.movies) {
                            if (ComposeSupport.areEqual(vodMovieEntity2.getStreamId(), userMediaControlEntity.getTargetId())) {
                                obj = vodMovieEntity2;
                                break;
                            }
                        }
                        VodMovieEntity vodMovieEntity3 = (VodMovieEntity) obj;
                        if (vodMovieEntity3 != null) {
                            ((MainViewModel) coroutineScopeProvider).updateMovieState(vodMovieEntity3);
                            break;
                        }
                        break;
                    case SERIES:
                        for (SeriesEntity seriesEntity : mainUiState.seriesList) {
                            if (ComposeSupport.areEqual(seriesEntity.getSeriesId(), userMediaControlEntity.getTargetId())) {
                                obj = seriesEntity;
                                break;
                            }
                        }
                        SeriesEntity seriesEntity2 = (SeriesEntity) obj;
                        if (seriesEntity2 != null) {
                            ((MainViewModel) coroutineScopeProvider).updateSeriesState(seriesEntity2);
                            break;
                        }
                        break;
                    // Live, VOD and series categories all go to updateCategoryControl; only the
                    // list searched differs.
                    case LIVE_CATEGORY:
                        for (MediaCategoryEntity mediaCategoryEntity : mainUiState.liveCategories) {
                            if (ComposeSupport.areEqual(mediaCategoryEntity.getCategoryId(), userMediaControlEntity.getTargetId())) {
                                obj = mediaCategoryEntity;
                                break;
                            }
                        }
                        MediaCategoryEntity mediaCategoryEntity2 = (MediaCategoryEntity) obj;
                        if (mediaCategoryEntity2 != null) {
                            ((MainViewModel) coroutineScopeProvider).updateCategoryControl(mediaCategoryEntity2);
                            break;
                        }
                        break;
                    case VOD_CATEGORY:
                        for (MediaCategoryEntity mediaCategoryEntity3 : mainUiState.vodCategories) {
                            if (ComposeSupport.areEqual(mediaCategoryEntity3.getCategoryId(), userMediaControlEntity.getTargetId())) {
                                obj = mediaCategoryEntity3;
                                break;
                            }
                        }
                        MediaCategoryEntity mediaCategoryEntity4 = (MediaCategoryEntity) obj;
                        if (mediaCategoryEntity4 != null) {
                            ((MainViewModel) coroutineScopeProvider).updateCategoryControl(mediaCategoryEntity4);
                            break;
                        }
                        break;
                    case SERIES_CATEGORY:
                        for (MediaCategoryEntity mediaCategoryEntity5 : mainUiState.seriesCategories) {
                            if (ComposeSupport.areEqual(mediaCategoryEntity5.getCategoryId(), userMediaControlEntity.getTargetId())) {
                                obj = mediaCategoryEntity5;
                                break;
                            }
                        }
                        MediaCategoryEntity mediaCategoryEntity6 = (MediaCategoryEntity) obj;
                        if (mediaCategoryEntity6 != null) {
                            ((MainViewModel) coroutineScopeProvider).updateCategoryControl(mediaCategoryEntity6);
                            break;
                        }
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            case 3:
                coroutineScopeProvider = (MainViewModel) this.controller;
                SelsaRaUiState mainUiState1 = (SelsaRaUiState) this.state;
                // The dialog receives the playlist's locked flag and name, plus a
                // PlaybackActionDispatcher tagged 14 that holds the view model, the playlist and
                // the UI state for the follow-up action.
                PlaylistEntity playlistEntity = (PlaylistEntity) this.payload;
                ((MainViewModel) coroutineScopeProvider).showCallbackDialog(playlistEntity.isLocked(), playlistEntity.getName(), new PlaybackActionDispatcher(coroutineScopeProvider, playlistEntity, mainUiState1, 14));
                return Unit.INSTANCE;
            // Reached for any kind other than 0 to 3. The series uid is written to the
            // MutableState in state before the favorite is toggled.
            default:
                ((MutableState) this.state).setValue(((SeriesEntity) this.payload).getUid());
                ((MainViewModel) this.controller).toggleSeriesFavorite((SeriesEntity) this.payload);
                return Unit.INSTANCE;
        }
    }
}
