package app.core;

import com.selsara.app.data.model.PlaybackRequest;
import com.selsara.app.data.model.StreamTelemetry;

/**
 * Handles a press during playback. An active loading phase is advanced first. Otherwise a set flag
 * is cleared, which uses up this press. Only after both checks does the press resume by id, or
 * save progress and move on.
 */
public final class PlaybackAction
implements ClickHandler {
    public final boolean resumeFromId;
    public final PlaybackRequest playbackRequest;
    public final PlayerController viewState;
    public final StateHolder loadingState;
    public final StateHolder pendingState;
    public final StateHolder flagState;
    public final ObservableLong scope;
    public final StateHolder idState;
    public final Callback job;
    public final StateHolder progressCallbackState;
    public final StateHolder nextAction;

    public PlaybackAction(boolean bl, PlaybackRequest playbackRequest, PlayerController playerController, StateHolder stateHolder, StateHolder stateHolder2, StateHolder stateHolder3, ObservableLong observableLong, StateHolder stateHolder4, Callback callback, StateHolder stateHolder5, StateHolder stateHolder6) {
        this.resumeFromId = bl;
        this.playbackRequest = playbackRequest;
        this.viewState = playerController;
        this.loadingState = stateHolder;
        this.pendingState = stateHolder2;
        this.flagState = stateHolder3;
        this.scope = observableLong;
        this.idState = stateHolder4;
        this.job = callback;
        this.progressCallbackState = stateHolder5;
        this.nextAction = stateHolder6;
    }

    @Override
    public final Object invoke() {
        Callback callback = this.job;
        Object object = this.loadingState.getValue();
        StateHolder stateHolder = this.flagState;
        if (object != PlaybackPhase.NONE) {
            PlayerUi.advanceState(this.loadingState, this.pendingState, stateHolder, this.scope);
        } else if (((Boolean)stateHolder.getValue()).booleanValue()) {
            // Only clears the flag. Neither the id path nor the progress path runs on this press.
            stateHolder.setValue(Boolean.FALSE);
        } else {
            if (this.resumeFromId) {
                String string = this.playbackRequest.getId();
                // The id must be stored before the callback runs, so the callback can read it.
                this.idState.setValue(string);
                try {
                    Callback.execute(callback);
                }
                catch (Throwable throwable) {
                    // A failure from the callback is turned into a failure result that is not
                    // used, so it never reaches the caller.
                    ResultHelper.createFailure(throwable);
                }
            } else {
                StreamTelemetry telemetry = (StreamTelemetry)this.viewState.telemetryState.getValue();
                // Progress is saved only for non-live streams with a real position and duration.
                // For example, 0 ms watched or an unknown 0 duration saves nothing.
                if (!this.playbackRequest.isLive() && telemetry.getCurrentPositionMs() > 0L && telemetry.getDurationMs() > 0L) {
                    TriFunction progressCallback = (TriFunction)this.progressCallbackState.getValue();
                    if (progressCallback != null) {
                        progressCallback.invoke(this.playbackRequest, telemetry.getCurrentPositionMs(), telemetry.getDurationMs());
                    }
                }
                ((ClickHandler)this.nextAction.getValue()).invoke();
            }
        }
        return UnitValue.INSTANCE;
    }
}
